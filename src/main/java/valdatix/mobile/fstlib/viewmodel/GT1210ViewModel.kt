/*
 * Holds the state of one GT1210 gateway, with its sensor channels and four camera slots, for the
 * screens, and runs it in one of two modes picked by connectionMode. In ACTIVE mode, user actions
 * become writes and reads through BleCommandSender on the connected device, and the GATT callbacks
 * built here feed results back. In OFFLINE mode, loadFromRecord fills the same state from a stored
 * demo record, and the serial and write actions fill simulated values instead of touching
 * Bluetooth. stopSession writes the live state back as one device row followed by one row per
 * channel and per slot. The file-private extensions at the end give the shared classes the names
 * this view model uses.
 */
package valdatix.mobile.fstlib.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.AndroidViewModel
import ble.BleCommandSender as BleManager
import ble.BleConfig as GattCallbacks
import ble.SerialHandler
import converters.fromLocationSource
import converters.fromSensorType
import converters.toLocationSource
import converters.toSensorType
import app.dao.Sensor as ChannelEntity
import app.dao.DbDevice as DeviceEntity
import app.dao.AppDao as DeviceRepository
import app.dao.EntityCargoCamera as SlotEntity
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.AppVersionState
import model.BatteryLevel
import model.BootVersionState
import model.ChannelType
import model.ConnectionMode
import model.ImageState
import model.InstallInfo
import model.McuState
import model.ModelNumberState
import model.Readings
import model.SensorInfo
import model.SerialNumberState
import model.SlotStatus
import model.StatusEvent
import model.TemperatureState
import model.TextValue
import model.formatTimestamp
import model.isDs1200Serial
import model.isDsLabel
import model.isSingleChannelLabel
import model.isTestDevice
import model.isTs1200Serial
import model.isTsLabel
import model.resolveLocation
import model.toDeviceCommand
import util.setTextValue
import app.models.Sensor as ChannelState
import app.models.DemoDevice as DeviceRecord
import app.models.BleDevice as DeviceState
import app.models.CargoCamera as SlotState
import app.sensor.ButtonState
import app.sensor.ConnectionState
import app.sensor.DeviceConnection
import app.sensor.FirmwareVersionState
import app.sensor.FlashConfigState
import app.sensor.GpsFix
import app.sensor.LabelState
import app.sensor.ModelState
import app.sensor.OperationState
import app.sensor.ProtocolVersionState
import app.sensor.ScanState
import app.sensor.SdkVersionState
import app.sensor.Telemetry
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import app.sensor.PhotoState

/**
 * Every BLE call below branches on connectionMode first, so code added here must decide what
 * OFFLINE does instead of assuming a connected device.
 */
@SuppressLint("MissingPermission")
class GT1210ViewModel(application: Application, val repository: DeviceRepository): AndroidViewModel(application) {

    /**
     * The single state object the screens observe; the extension properties at the end of the file
     * read and write it.
     */
    @JvmField val state = DeviceState()
    /**
     * Set by sendCommand before each write on the data characteristic.
     */
    var isWriting = false
    /**
     * lateinit: any ACTIVE-mode path that touches it before assignment throws, which is why
     * onCleared checks isInitialized.
     */
    lateinit var device : BluetoothDevice
    @JvmField var serialHandler: SerialHandler? = null
    /**
     * Starts as Idle; loadFromRecord sets Success(null) once the offline state is fully built.
     */
    @JvmField val statusState = MutableStateFlow<ConnectionState>(StatusEvent.Idle())
    /**
     * Defaults to ACTIVE; loadFromRecord switches it to OFFLINE, and that value then steers the
     * serial, write, command and save paths.
     */
    @JvmField var connectionMode : ScanState = ConnectionMode.ACTIVE
    val statusFlow = statusState.asStateFlow()
    var busyState = MutableStateFlow(false)
    var busyFlow = busyState.asStateFlow()
    @JvmField var selectedSlot : SlotState? = null
    var activeChannel: ChannelState? = null
    var deviceEntity: DeviceEntity? = null
    /**
     * Created under the app's private files directory on first access and reused afterwards; image
     * file names come from getImageFileName.
     */
    private val imagesDir : Lazy<File> = lazy {
        val obj = File( application.filesDir, "Images" )
        if (obj.exists().not())
            obj.mkdir()
        obj
    }

    /**
     * Same lazy create-on-first-use pattern as imagesDir, for the report files.
     */
    val installReportsDir : Lazy<File> = lazy {
        val obj = File( application.filesDir, "InstallReports" )
        if (obj.exists().not())
            obj.mkdir()
        obj
    }

    /**
     * Lazy so one callback object exists per view model; that same instance is handed to
     * unregisterCallbacks in onCleared. The handlers receive this view model so they can update
     * its state.
     */
    val bleCallbacks : Lazy<GattCallbacks> = lazy {
        val result = GattCallbacks()
        result.onMtuChanged = MtuChangedHandler(this@GT1210ViewModel)
        result.onDisconnected = DisconnectedHandler(this@GT1210ViewModel)
        result.onCharacteristicChanged = CharacteristicChangedHandler(this@GT1210ViewModel)
        result.onCharacteristicWrite = WriteCharacteristicLogger.INSTANCE
        result.onNotifyEnabled = EnableNotificationsLogger.INSTANCE
        result.onNotifyDisabled = DisableNotificationsLogger.INSTANCE
        result.onDeviceDataChanged = GT1210CharacteristicChangedHandler(this@GT1210ViewModel)
        result
    }

    /**
     * Only ACTIVE mode registered BLE callbacks, so offline sessions skip the teardown. Reading
     * bleCallbacks.value creates the callbacks if they were never built.
     */
    override fun onCleared() {
        if (connectionMode == ConnectionMode.ACTIVE) {
            BleManager.unregisterCallbacks(bleCallbacks.value)
            // device is lateinit and may never have been set, for example if the screen closed
            // before a connection.
            if (::device.isInitialized)
                BleManager.disconnect(device)
        }
    }
    val scanningState = MutableStateFlow<Boolean>(false)
    val scanningFlow = scanningState.asStateFlow()

    /**
     * Picks a channel's type by position: a DS or TS label with exactly one channel makes that
     * channel a thermistor; otherwise index 0 becomes DS1200 and every other index a thermistor.
     * With four channels, index 0 gives TYPE_DS1200 and index 2 gives TYPE_THERMISTOR.
     */
    fun initSensor(index: Int) {
        when {
            state.label?.isDsLabel() == true || state.label?.isTsLabel() == true -> {
                if (state.channels.size == 1) {
                    state.channels[index].changeType(ChannelType.TYPE_THERMISTOR)
                    return
                }
            }
        }
        state.channels[index].changeType(if(index == 0) ChannelType.TYPE_DS1200 else ChannelType.TYPE_THERMISTOR)
    }

    /**
     * Rejects a serial already held by any slot whose status is Off or Ready, reporting it through
     * onDuplicate and changing nothing.
     */
    fun checkCargoCameraSerial( slot: SlotState, serialNumber: String, onDuplicate: (String) -> Unit) {
        if (state.slots.value.any{( it.status.value is OperationState.Off || it.status.value is OperationState.Ready) && it.serialNumber == serialNumber}) {
            onDuplicate(serialNumber)
            return
        }
        when(connectionMode ) {
            // Offline simulation: an empty serial marks the slot DOOR_CLOSED, any other serial
            // BATTERY_PRESENT, and readings start as three zeros.
            ConnectionMode.OFFLINE -> {
                slot.serialNumber = serialNumber
                slot._status.value = if( serialNumber.isEmpty()) SlotStatus.DOOR_CLOSED else SlotStatus.BATTERY_PRESENT
                slot._readings.value = Readings.Values(intArrayOf(0, 0, 0))
            }
            else -> serialHandler?.assignSerial(slot, serialNumber)
        }
    }
    /**
     * Same duplicate rule as for camera slots, matched against channels whose serial state is
     * Known.
     */
    fun checkSensorSerial(channel: ChannelState, serialNumber: String, onDuplicate: (String) -> Unit) {
        if ( state.channels.any{(it.status.value is OperationState.Off || it.status.value is OperationState.Ready) &&
                    (it.serialNumber.value as? app.sensor.SerialNumberState.Known)?.serialNumber == serialNumber}
        ) {
            onDuplicate(serialNumber)
            return
        }
        // The type is decided from the serial alone, and the status goes to DOOR_OPEN before
        // either mode's branch runs.
        channel.type = if(serialNumber.isTs1200Serial()) ChannelType.TYPE_TS1200 else ChannelType.TYPE_DS1200
        channel._status.value =  SlotStatus.DOOR_OPEN
        when (connectionMode ) {
            // offline mode fills the channel with simulated readings
            ConnectionMode.OFFLINE ->  {
                channel.type = if (serialNumber.isTs1200Serial()) ChannelType.TYPE_TS1200 else ChannelType.TYPE_DS1200
                channel._serialNumber.value = SerialNumberState.SERIAL_NUMBER(serialNumber)
                channel._status.value =  SlotStatus.BATTERY_PRESENT
                // Model and MCU strings depend on whether the type is ButtonState.Pressed.
                channel._modelNumber.value = ModelNumberState.MODEL_NUMBER(if (channel.type is ButtonState.Pressed ) "DS1200-2001A" else "TS1200-2001A")
                channel._mcu.value = McuState.MCU(if (channel.type is ButtonState.Pressed) "DS101085" else "TS101085")
                // Random battery 0 to 100, and for non-Pressed types a temperature from 30.5 to
                // 40.5 (an integer 30..40 plus 0.5).
                channel._batteryLevel.value = BatteryLevel.Known((0..100).random())
                channel._appVersion.value = AppVersionState.GT1210_APP_VERSION("1.1.0")
                channel._temperature.value = if (channel.type is ButtonState.Pressed ) TemperatureState.NO_TEMPERATURE_SENSOR else TemperatureState.THERMISTOR_TEMPERATURE((30..40).random() + 0.5)
            }
            else -> {
                // The serial is sent as a device command, UTF-8 encoded, on this channel's own
                // characteristic, and recorded locally right after the write is queued; the
                // channel stays DOOR_OPEN here.
                BleManager.writeCharacteristic(device, channel.characteristic ,serialNumber.toDeviceCommand().toByteArray(Charsets.UTF_8))
                channel._serialNumber.value = SerialNumberState.SERIAL_NUMBER(serialNumber)
            }
        }
    }
    /**
     * The image and the report for one device share the base name label plus formatted deviceId
     * and differ only in extension.
     */
    fun getImageFileName(): String {
        return state.label + " " + state.deviceId.formatTimestamp() + ".jpg"
    }

    fun getReportFileName(): String {
        return state.label + " " + state.deviceId.formatTimestamp() + ".xml"
    }
    /**
     * True when connectionMode is ScanState.Failed or the device state reports a connection.
     */
    fun isSessionActive(): Boolean = connectionMode is ScanState.Failed || state.isConnected.value

    /**
     * Rebuilds the whole device state from a stored record and switches to OFFLINE first, so later
     * calls take their simulated paths.
     */
    fun loadFromRecord( x: DeviceRecord  ) {

        connectionMode = ConnectionMode.OFFLINE

        when( val entity = x.device) {
            null -> {}
            else ->  {
                with(entity) {

                    // deviceId and label are set before updateInstallReportState runs below,
                    // because the image file name is built from them.
                    state.deviceId = id
                    note?.let { setTextValue(it, state._note) }
                    serial?.let { state.label = it }

                    appVersion?.let { state._appVersion.value = AppVersionState.GT1210_APP_VERSION(it) }
                    modelNumber?.let { state._modelNumber.value = ModelNumberState.MODEL_NUMBER(it) }
                    mcu?.let { state._mcu.value = McuState.MCU(it) }

                    bootVersion?.let { state._bootVersion.value = BootVersionState.BOOT_VERSION(it) }
                    batteryLevel?.let { state._batteryLevel.value = BatteryLevel.Known(it) }

                    // A record with locationSource set must also carry time, latitude, longitude,
                    // accuracy and altitude, or the !! operators throw; locationName alone may be
                    // null.
                    if(locationSource != null) {
                        val location = getApplication<Application>().resolveLocation(
                            latitude!!,
                            longitude!!
                        )

                        state._installInfo.value = InstallInfo.Recorded(
                            installTime!!,
                            toLocationSource(locationSource!!),
                            latitude!!,
                            longitude!!,
                            accuracy!!,
                            locationName,
                            altitude!!,
                            location.first,
                            location.second
                        )
                    }
                    // A stored sensor type also requires sensorTime, sensorReading and
                    // sensorEnabled to be non-null.
                    sensorType?.let {
                        state._sensorInfo.value = SensorInfo.Installed(
                            sensorTime!!,
                            sensorReading!!,
                            sensorEnabled!!,
                            sensorEnabled!!,
                            toSensorType(it)
                        )
                    }
                    updateInstallReportState()

                }
            }
        }

        // Channels are rebuilt from scratch even when the record has no channel list, in which
        // case none are added.
        state.channels.clear()

        when ( val channelEntities = x.channels) {
            null -> {}
            else -> {
                // A DS or TS label with exactly one stored channel gets one channel; otherwise a
                // single-channel label gets one DS1200 channel and any other label four. For
                // example, a non-single-channel label with two stored rows still gets four
                // channels.
                if (state.label?.isDsLabel() == true || state.label?.isTsLabel() == true) {
                    if (channelEntities.size == 1) {
                        state.channels.add(ChannelState())
                    }
                }
                if (state.channels.isEmpty()) {
                    when {
                        state.label?.isSingleChannelLabel() == true -> {
                            val singleChannel = ChannelState().apply {
                                type = ChannelType.TYPE_DS1200
                            }
                            state.channels.add(singleChannel)
                        }
                        else -> {
                            (1..4).forEach { _ ->
                                state.channels.add(ChannelState())
                            }
                        }
                    }
                }

                // Stored row idx fills channel idx, so the row count must not exceed the channels
                // built above. Rows with a null or blank serial leave their channel at defaults.
                channelEntities.forEachIndexed {idx, myCh ->
                    with( state.channels[idx]) {
                       if (myCh.serialNumber != null && !myCh.serialNumber!!.isBlank()) {
                           type  = if (myCh.serialNumber?.isDs1200Serial() == true) ChannelType.TYPE_DS1200 else ChannelType.TYPE_TS1200
                           _status.value = SlotStatus.BATTERY_PRESENT

                           if(myCh.modelNumber != null)
                               _modelNumber.value = ModelNumberState.MODEL_NUMBER(myCh.modelNumber as String)
                           if(myCh.mcu != null)
                               _mcu.value = McuState.MCU(myCh.mcu as String)
                           if(myCh.serialNumber != null) {
                               type = if ((myCh.serialNumber as String).isTs1200Serial()) ChannelType.TYPE_TS1200 else ChannelType.TYPE_DS1200
                               _serialNumber.value = SerialNumberState.SERIAL_NUMBER(myCh.serialNumber as String)
                           }
                           if(myCh.batteryLevel != null)
                               _batteryLevel.value = BatteryLevel.Known( myCh.batteryLevel as Int)
                           if(myCh.appVersion != null)
                                _appVersion.value = AppVersionState.GT1210_APP_VERSION( myCh.appVersion as String)

                           if(myCh.hasTemperatureSensor != null)
                               _temperature.value = if( myCh.hasTemperatureSensor as Boolean) TemperatureState.DS1200_TEMPERATURE else TemperatureState.NO_TEMPERATURE_SENSOR
                           // When a row has both fields, the temperature value wins over the
                           // sensor flag because it is assigned last.
                           if( myCh.temperature != null)
                               _temperature.value = TemperatureState.THERMISTOR_TEMPERATURE( myCh.temperature as Double)
                       }
                    }
                }
            }
        }

        // Slots are always rebuilt as exactly four, indexes 0 to 3; each + builds a new list that
        // is assigned to the flow.
        state.slots.value = ArrayList()
        (0..3).forEach {
            val entity = SlotState(index = it)
            state.slots.value = state.slots.value + entity
        }

        when( val slotEntities = x.slots) {
          null -> {}
          else -> {
              // Stored slot idx fills slot idx; only rows with a non-blank serial restore status,
              // serial, note and readings.
              slotEntities.forEachIndexed {idx, myBat ->
                  with(state.slots.value[idx]) {
                      if (myBat.serialNumber != null && !(myBat.serialNumber as String).isBlank()) {
                          _status.value = SlotStatus.BATTERY_PRESENT
                          serialNumber = myBat.serialNumber
                          if (myBat.note != null)
                              setTextValue(myBat.note as String, _note)
                          if (myBat.readings != null)
                              _readings.value = Readings.Values(myBat.readings as IntArray)
                      }
                  }
              }
          }
        }
        statusState.value = StatusEvent.Success(null)
    }

    /**
     * Points imageState at the install photo if that file exists, else Missing; call it again
     * whenever the label, deviceId or photo changes.
     */
    fun updateInstallReportState() {
        val stateFile = File(getImagesDir(), getImageFileName())
        if (stateFile.exists())
            state.imageState.value = ImageState.Available(stateFile)
        else
            state.imageState.value = ImageState.Missing
    }

    fun getState(): DeviceState = state
    fun getImagesDir(): File = imagesDir.value

    /**
     * Offline, the text becomes the device note. Live, it goes out as a command and the same
     * characteristic is read straight after; without a command characteristic nothing happens.
     */
    fun writeStringToDevice(stringToWrite: String){
        if (connectionMode == ConnectionMode.OFFLINE) {
            setTextValue(stringToWrite, state._note)
            return
        }
        val characteristic = state.commandCharacteristic
        if (characteristic != null) {
            BleManager.writeCharacteristic(
                device,
                characteristic,
                stringToWrite.toDeviceCommand().toByteArray(Charsets.UTF_8)
            )
            BleManager.readCharacteristic(device, characteristic)
        }
    }
    /**
     * Saves only for an ACTIVE session on a device that is not a test device. The device row is
     * inserted before the channel and slot rows, which all carry the same deviceId.
     */
    suspend fun stopSession(){
        if (connectionMode != ConnectionMode.ACTIVE || device.isTestDevice()) return
        with(state) {
            val deviceEntityLocal = DeviceEntity(deviceId)
            // Each field is stored only when its flow holds the known subtype; any other state
            // stores null.
            deviceEntityLocal.note =  if (note.value is LabelState.Labeled) (note.value as LabelState.Labeled).label else null
            deviceEntityLocal.serial = label
            deviceEntityLocal.batteryLevel =  if (batteryLevel.value is DeviceConnection.Connected) (batteryLevel.value as DeviceConnection.Connected).batteryLevel else null
            deviceEntityLocal.bootVersion =  if (bootVersion.value is SdkVersionState.Known) (bootVersion.value as SdkVersionState.Known).version else null
            deviceEntityLocal.extraInfo = null
            deviceEntityLocal.extraNote = null
            // Location columns are written only for this subtype, matching loadFromRecord, which
            // restores location only when locationSource is set.
            if (installInfo.value is GpsFix.Fix) {
                val install = (installInfo.value as GpsFix.Fix)
                deviceEntityLocal.installTime = install.timestamp
                deviceEntityLocal.locationSource = fromLocationSource(install.source)
                deviceEntityLocal.latitude = install.latitude
                deviceEntityLocal.longitude = install.longitude
                deviceEntityLocal.accuracy = install.accuracy
                deviceEntityLocal.locationName = install.locationName
                deviceEntityLocal.altitude = install.altitude
            }
            if (sensorInfo.value is Telemetry.Status) {
                val sensor = (sensorInfo.value as Telemetry.Status)
                deviceEntityLocal.sensorType = fromSensorType(sensor.type)
                deviceEntityLocal.sensorTime = sensor.time
                deviceEntityLocal.sensorReading = sensor.reading
                deviceEntityLocal.sensorEnabled = sensor.enabled
            }
            deviceEntityLocal.modelNumber = if (modelNumber.value is ModelState.Known) (modelNumber.value as ModelState.Known).model else null
            deviceEntityLocal.mcu = if (mcu.value is ProtocolVersionState.Known) (mcu.value as ProtocolVersionState.Known).version else null
            deviceEntityLocal.appVersion = if (appVersion.value is FirmwareVersionState.Known) (appVersion.value as FirmwareVersionState.Known).version else null
            repository.insertDevices(deviceEntityLocal)

            // Every channel gets a row, even an empty one; only BATTERY_PRESENT channels carry
            // their readings.
            channels.forEach { ch ->
                val chEntity = ChannelEntity()
                chEntity.deviceId = deviceId
                if (ch.status.value == SlotStatus.BATTERY_PRESENT) {
                    chEntity.modelNumber = (ch.modelNumber.value as? ModelState.Known)?.model
                    chEntity.mcu = (ch.mcu.value as? ProtocolVersionState.Known)?.version
                    chEntity.appVersion = (ch.appVersion.value as? FirmwareVersionState.Known)?.version
                    chEntity.serialNumber = (ch.serialNumber.value as? app.sensor.SerialNumberState.Known)?.serialNumber
                    chEntity.batteryLevel = (ch.batteryLevel.value as? DeviceConnection.Connected)?.batteryLevel
                    // Inverse of loadFromRecord: NO_TEMPERATURE_SENSOR stores false,
                    // DS1200_TEMPERATURE true, a measured temperature its Celsius value, and
                    // NOT_READ nothing.
                    when (val temperature = ch.temperature.value) {
                        TemperatureState.NO_TEMPERATURE_SENSOR -> chEntity.hasTemperatureSensor = false
                        TemperatureState.DS1200_TEMPERATURE -> chEntity.hasTemperatureSensor = true
                        is app.sensor.TemperatureState.Temperature -> chEntity.temperature = temperature.temperatureInCelsius
                        TemperatureState.NOT_READ -> {}
                    }
                }
                repository.insertChannels(chEntity)
            }
            // Same rule for slots: one row per slot, with details only when a battery is present.
            slots.value.forEach { slot ->
                val slotEntity = SlotEntity()
                slotEntity.deviceId = deviceId
                if (slot.status.value == SlotStatus.BATTERY_PRESENT) {
                    slotEntity.serialNumber = slot.serialNumber
                    slotEntity.note =
                        (slot.note.value as? LabelState.Labeled)?.label
                    slotEntity.readings = (slot.readings.value as? FlashConfigState.Connected)?.config
                }
                repository.insertSlots(slotEntity)
            }
        }

    }
    /**
     * Offline, the request is only flagged on the state; live, the bytes go unchanged to the data
     * characteristic.
     */
    fun sendCommand(argBytes: ByteArray) {
        if( connectionMode == ConnectionMode.OFFLINE)
            state.writeRequested.value = true
        else {
            isWriting = true
            BleManager.writeCharacteristic(device, state.dataCharacteristic, argBytes)
        }
    }
    /**
     * Removes the install photo first, then the stored device row, and the row only when
     * deviceEntity is set.
     */
    suspend fun deleteDbDevice() {
       val installImage = File(getImagesDir(), getImageFileName())
       if (installImage.exists()) installImage.delete()
        deviceEntity?.let{repository.deleteDevice(it )}
    }

    /** The connected device; only a live session has one. */
    fun requireDevice(): BluetoothDevice = device

    /** The gateway's firmware-update characteristics. */
    val otaState = OtaCharacteristics()

    /**
     * Conflated: reports made before anyone collects collapse into one pending value.
     */
    private val notCompatibleState = Channel<Boolean>(Channel.CONFLATED)

    /**
     * true when the connected device turns out not to be a gateway this app can serve. The event is
     * kept until it is collected: the screen reports it while it reads the services in onCreate,
     * before it starts collecting.
     */
    val notCompatibleEvents = notCompatibleState.receiveAsFlow()

    /**
     * trySend does not suspend; on this conflated channel a new value replaces one still pending.
     */
    fun reportNotCompatible() {
        notCompatibleState.trySend(true)
    }

    /** Shipping mode was asked for: the screen shows it as activated (GT1210TimerOnJob). */
    fun resetTimerInAnotherCoroutine() {
        // Runs in viewModelScope, so the job is cancelled when the view model is cleared.
        viewModelScope.launch { app.ble.GT1210TimerOnJob(this@GT1210ViewModel).invokeSuspend() }
    }

    /** Shipping mode is not active (yet): the screen offers it again. */
    fun turnTimersOff() {
        // busyFlow exposes this value read-only to the screen.
        busyState.value = false
    }

    /** The photo just taken becomes the install photo the report attaches. */
    fun setPhotoAvailable(context: Context, photo: File) {
        // The target is the install image name, so copying over it replaces an older photo; a
        // photo that already is that file is not copied onto itself.
        val installImage = File(getImagesDir(), getImageFileName())
        if (photo != installImage) photo.copyTo(installImage, overwrite = true)
        updateInstallReportState()
    }
}

/*
 * This view model's code names the members of the shared classes its own way. These file-private
 * properties map each name onto the member that holds the value: the device state is a BleDevice,
 * a channel a Sensor, a camera slot a CargoCamera; a stored record is a DbDevice with its sensor
 * and camera rows, and a demo record a DemoDevice.
 */
private var DeviceState.deviceId: Long
    get() = createdAt
    set(value) { createdAt = value }
/**
 * A mutable list: loadFromRecord clears and refills it in place.
 */
private val DeviceState.channels: MutableList<ChannelState> get() = cargoCameras
/**
 * Read and replaced through .value, never changed in place, as loadFromRecord and the duplicate
 * checks do.
 */
private val DeviceState.slots get() = cargoCameraList
private val DeviceState._note get() = labelState
private val DeviceState.note get() = labelStateFlow
private val DeviceState._appVersion get() = firmwareVersionState
private val DeviceState.appVersion get() = firmwareVersionStateFlow
private val DeviceState._bootVersion get() = sdkVersionState
private val DeviceState.bootVersion get() = sdkVersionStateFlow
private val DeviceState._mcu get() = protocolVersionState
private val DeviceState.mcu get() = protocolVersionStateFlow
private val DeviceState._modelNumber get() = modelState
private val DeviceState.modelNumber get() = modelStateFlow
private val DeviceState._batteryLevel get() = deviceConnectionState
private val DeviceState.batteryLevel get() = deviceConnectionStateFlow
private val DeviceState._installInfo get() = gpsFixState
private val DeviceState.installInfo get() = gpsFixStateFlow
private val DeviceState._sensorInfo get() = telemetry
private val DeviceState.sensorInfo get() = telemetryFlow
private val DeviceState.imageState get() = photoState
/**
 * Nullable: writeStringToDevice skips the write and the read when it is null.
 */
private val DeviceState.commandCharacteristic: BluetoothGattCharacteristic? get() = labelOrAssetCharacteristic
/**
 * Set to true by sendCommand in offline mode instead of a Bluetooth write.
 */
private val DeviceState.writeRequested get() = isBusy

/**
 * Reading or assigning type reads or assigns the channel's state directly; changeType below does
 * the same.
 */
private var ChannelState.type: ButtonState
    get() = state
    set(value) { state = value }
private fun ChannelState.changeType(type: ButtonState) { state = type }
/**
 * Non-null, so checkSensorSerial can write to it without a check.
 */
private val ChannelState.characteristic: BluetoothGattCharacteristic get() = serialNumberCharacteristic
private val ChannelState._status get() = configEvents
private val ChannelState.status get() = configEventsFlow
private val ChannelState._serialNumber get() = statusEvents
private val ChannelState.serialNumber get() = statusEventsFlow
private val ChannelState._modelNumber get() = fuelEvents
private val ChannelState.modelNumber get() = fuelEventsFlow
private val ChannelState._mcu get() = tankEvents
private val ChannelState.mcu get() = tankEventsFlow
private val ChannelState._batteryLevel get() = alarmEvents
private val ChannelState.batteryLevel get() = alarmEventsFlow
private val ChannelState._appVersion get() = sensorEvents
private val ChannelState.appVersion get() = sensorEventsFlow
private val ChannelState._temperature get() = diagnosticEvents
private val ChannelState.temperature get() = diagnosticEventsFlow

private val SlotState._status get() = operationState
private val SlotState.status get() = operationStateFlow
private val SlotState._readings get() = flashConfigState
private val SlotState.readings get() = flashConfigStateFlow
private val SlotState._note get() = labelState
private val SlotState.note get() = labelStateFlow

/**
 * Each part of a record may be null, and loadFromRecord skips a null part entirely.
 */
private val DeviceRecord.device: DeviceEntity? get() = entityDevice
private val DeviceRecord.channels: List<ChannelEntity>? get() = sensors
private val DeviceRecord.slots: List<SlotEntity>? get() = cameras

/**
 * These mappings serve both directions: stopSession writes through them and loadFromRecord reads
 * through them, so changing one changes what a saved record restores into.
 */
private var DeviceEntity.note: String?
    get() = name
    set(value) { name = value }
private var DeviceEntity.appVersion: String?
    get() = hardwareVersion
    set(value) { hardwareVersion = value }
private var DeviceEntity.bootVersion: String?
    get() = firmwareVersion
    set(value) { firmwareVersion = value }
private var DeviceEntity.mcu: String?
    get() = partNumber
    set(value) { partNumber = value }
private var DeviceEntity.modelNumber: String?
    get() = model
    set(value) { model = value }
private var DeviceEntity.extraInfo: Boolean?
    get() = active
    set(value) { active = value }
private var DeviceEntity.extraNote: Double?
    get() = temperature
    set(value) { temperature = value }
private var DeviceEntity.installTime: Long?
    get() = locationTime
    set(value) { locationTime = value }
private var DeviceEntity.locationSource: Int?
    get() = fixType
    set(value) { fixType = value }
private var DeviceEntity.locationName: String?
    get() = speed
    set(value) { speed = value }
private var DeviceEntity.sensorType: Int?
    get() = status
    set(value) { status = value }
private var DeviceEntity.sensorTime: Long?
    get() = statusTime
    set(value) { statusTime = value }
private var DeviceEntity.sensorReading: Double?
    get() = internalTemperature
    set(value) { internalTemperature = value }
private var DeviceEntity.sensorEnabled: Boolean?
    get() = charging
    set(value) { charging = value }

/**
 * Builds a channel row with 0 as its first argument and every other argument null; stopSession
 * then sets deviceId and, for occupied channels, the details.
 */
private fun ChannelEntity() = ChannelEntity(0, null, null, null, null, null, null, null, null)
private var ChannelEntity.modelNumber: String?
    get() = model
    set(value) { model = value }
private var ChannelEntity.mcu: String?
    get() = partNumber
    set(value) { partNumber = value }
private var ChannelEntity.appVersion: String?
    get() = firmwareVersion
    set(value) { firmwareVersion = value }
private var ChannelEntity.hasTemperatureSensor: Boolean?
    get() = active
    set(value) { active = value }

/**
 * Same pattern for a slot row: 0 first, the rest null until stopSession fills them.
 */
private fun SlotEntity() = SlotEntity(0, null, null, null, null)
private var SlotEntity.note: String?
    get() = label
    set(value) { label = value }
private var SlotEntity.readings: IntArray?
    get() = flashConfiguration
    set(value) { flashConfiguration = value }

/**
 * Read only by stopSession when copying location data into the device row.
 */
private val GpsFix.Fix.timestamp get() = fixTime
private val GpsFix.Fix.source get() = fixType
private val GpsFix.Fix.accuracy get() = dop
private val GpsFix.Fix.locationName get() = heading
private val GpsFix.Fix.altitude get() = speed

/**
 * Read only by stopSession when copying sensor data into the device row.
 */
private val Telemetry.Status.type get() = status
private val Telemetry.Status.reading get() = temperature
private val Telemetry.Status.enabled get() = cargoSensorError

/**
 * Each wrapper inserts a single entity by wrapping it in a one-element array for the repository's
 * array-based insert.
 */
private suspend fun DeviceRepository.insertDevices(device: DeviceEntity) = insertDevices(arrayOf(device))
private suspend fun DeviceRepository.insertChannels(channel: ChannelEntity) = insertSensors(arrayOf(channel))
private suspend fun DeviceRepository.insertSlots(slot: SlotEntity) = insertCameras(arrayOf(slot))
