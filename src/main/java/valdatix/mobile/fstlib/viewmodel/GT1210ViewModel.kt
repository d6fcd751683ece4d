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
import app.ui2.ChannelEntity
import app.ui2.DeviceEntity
import app.ui2.DeviceRepository
import app.ui2.SlotEntity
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
import app.sensor.SerialNumberState
import model.SlotStatus
import model.StatusEvent
import app.sensor.TemperatureState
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
import viewstate.ChannelState
import viewstate.DeviceRecord
import viewstate.DeviceState
import viewstate.SlotState

/**
 * Lint's Bluetooth permission check is suppressed for the whole class, so callers must already
 * hold the Bluetooth permissions before any connected-mode method runs.
 */
@SuppressLint("MissingPermission")
class GT1210ViewModel(application: Application, private val repository: DeviceRepository): AndroidViewModel(application) {

    private val state = DeviceState()
    var isWriting = false
    lateinit var device : BluetoothDevice
    var serialHandler: SerialHandler? = null
    private val statusState = MutableStateFlow<StatusEvent>(StatusEvent.Idle())
    var connectionMode : ConnectionMode = ConnectionMode.ACTIVE
    val statusFlow = statusState.asStateFlow()
    var busyState = MutableStateFlow(false)
    var busyFlow = busyState.asStateFlow()
    var selectedSlot : SlotState? = null
    var activeChannel: ChannelState? = null
    var deviceEntity: DeviceEntity? = null
    /**
     * Created on first use and shared by image lookup and deletion, so the folder exists before
     * any file path is built from it.
     */
    private val imagesDir : Lazy<File> = lazy {
        val obj = File( application.filesDir, "Images" )
        if (obj.exists().not())
            obj.mkdir()
        obj
    }

    private val installReportsDir : Lazy<File> = lazy {
        val obj = File( application.filesDir, "InstallReports" )
        if (obj.exists().not())
            obj.mkdir()
        obj
    }

    private val bleCallbacks : Lazy<GattCallbacks> = lazy {
        val result = GattCallbacks()
        result.onMtuChanged = MtuChangedHandler(this@GT1210ViewModel)
        result.onDisconnected = DisconnectedHandler(this@GT1210ViewModel)
        result.onCharacteristicChanged = CharacteristicChangedHandler(this@GT1210ViewModel)
        result.onCharacteristicWrite = WriteCharacteristicLogger
        result.onNotifyEnabled = EnableNotifyLogger
        result.onNotifyDisabled = DisableNotifyLogger
        result.onDeviceDataChanged = GT1210CharacteristicChangedHandler(this@GT1210ViewModel)
        result
    }

    /**
     * Only ACTIVE mode registers callbacks and connects. The isInitialized check is needed because
     * device is lateinit and a view model can be cleared before any device is assigned.
     */
    override fun onCleared() {
        if (connectionMode == ConnectionMode.ACTIVE) {
            BleManager.unregisterCallbacks(bleCallbacks.value)
            if (::device.isInitialized)
                BleManager.disconnect(device)
        }
    }
    private val scanningState = MutableStateFlow<Boolean>(false)
    val scanningFlow = scanningState.asStateFlow()

    /**
     * With a DS or TS label and exactly one channel, that channel is always a thermistor.
     * Otherwise channel 0 is DS1200 and every other index is a thermistor.
     */
    fun assignChannelType(index: Int) {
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

    fun assignSerialToSlot( slot: SlotState, serialNumber: String, onDuplicate: (String) -> Unit) {
        // Only slots showing BATTERY_PRESENT or DOOR_OPEN count as holding a serial. Re-entering a
        // serial the target slot already holds is also reported as a duplicate.
        if (state.slots.value.any{( it.status.value is SlotStatus.BATTERY_PRESENT || it.status.value is SlotStatus.DOOR_OPEN) && it.serialNumber == serialNumber}) {
            onDuplicate(serialNumber)
            return
        }
        when(connectionMode ) {
            ConnectionMode.OFFLINE -> {
                slot.serialNumber = serialNumber
                // In offline mode an empty serial empties the slot, and any other serial fills it
                // with three zero readings.
                slot._status.value = if( serialNumber.isEmpty()) SlotStatus.DOOR_CLOSED else SlotStatus.BATTERY_PRESENT
                slot._readings.value = Readings.Values(intArrayOf(0, 0, 0))
            }
            else -> serialHandler?.assignSerial(slot, serialNumber)
        }
    }
    fun assignSerialToChannel(channel: ChannelState, serialNumber: String, onDuplicate: (String) -> Unit) {
        if ( state.channels.any{(it.status.value is SlotStatus.BATTERY_PRESENT || it.status.value is SlotStatus.DOOR_OPEN) &&
                    (it.serialNumber.value as SerialNumberState.SERIAL_NUMBER).value == serialNumber}
        ) {
            onDuplicate(serialNumber)
            return
        }
        channel.type = if(serialNumber.isTs1200Serial()) ChannelType.TYPE_TS1200 else ChannelType.TYPE_DS1200
        // DOOR_OPEN marks the channel as pending until the device replies. Offline mode overwrites
        // it at once with BATTERY_PRESENT.
        channel._status.value =  SlotStatus.DOOR_OPEN
        when (connectionMode ) {
            // offline mode fills the channel with simulated readings
            ConnectionMode.OFFLINE ->  {
                channel.type = if (serialNumber.isTs1200Serial()) ChannelType.TYPE_TS1200 else ChannelType.TYPE_DS1200
                channel._serialNumber.value = SerialNumberState.SERIAL_NUMBER(serialNumber)
                channel._status.value =  SlotStatus.BATTERY_PRESENT
                channel._modelNumber.value = ModelNumberState.MODEL_NUMBER(if (channel.type is ChannelType.TYPE_DS1200 ) "DS1200-2001A" else "TS1200-2001A")
                channel._mcu.value = McuState.MCU(if (channel.type is ChannelType.TYPE_DS1200) "DS101085" else "TS101085")
                // Simulated values: battery is 0 to 100 inclusive, and thermistor temperature
                // falls between 30.5 and 40.5 in whole steps.
                channel._batteryLevel.value = BatteryLevel.Known((0..100).random())
                channel._appVersion.value = AppVersionState.GT1210_APP_VERSION("1.1.0")
                channel._temperature.value = if (channel.type is ChannelType.TYPE_DS1200 ) TemperatureState.NO_TEMPERATURE_SENSOR else TemperatureState.THERMISTOR_TEMPERATURE((30..40).random() + 0.5)
            }
            else -> {
                // The serial is stored locally right after the write is queued, without waiting
                // for the device to confirm it.
                BleManager.writeCharacteristic(device, channel.characteristic ,serialNumber.toDeviceCommand().toByteArray(Charsets.UTF_8))
                channel._serialNumber.value = SerialNumberState.SERIAL_NUMBER(serialNumber)
            }
        }
    }
    fun getImageFileName(): String {
        // The image and report names share one stem of label plus formatted timestamp, so both
        // files of a device pair up. A null label appears as the text "null".
        return state.label + " " + state.deviceId.formatTimestamp() + ".jpg"
    }

    fun getReportFileName(): String {
        return state.label + " " + state.deviceId.formatTimestamp() + ".xml"
    }
    /**
     * Offline records always count as an active session.
     */
    fun isSessionActive(): Boolean = connectionMode is ConnectionMode.OFFLINE || state.session != null

    fun loadFromRecord( x: DeviceRecord  ) {

        // Switching to OFFLINE first makes every later write in this view model update local state
        // instead of reaching Bluetooth.
        connectionMode = ConnectionMode.OFFLINE

        when( val entity = x.device) {
            null -> {}
            else ->  {
                with(entity) {

                    state.deviceId = id
                    note?.let { setTextValue(it, state._note) }
                    label?.let { state.label = it }

                    appVersion?.let { state._appVersion.value = AppVersionState.GT1210_APP_VERSION(it) }
                    modelNumber?.let { state._modelNumber.value = ModelNumberState.MODEL_NUMBER(it) }
                    mcu?.let { state._mcu.value = McuState.MCU(it) }

                    bootVersion?.let { state._bootVersion.value = BootVersionState.BOOT_VERSION(it) }
                    batteryLevel?.let { state._batteryLevel.value = BatteryLevel.Known(it) }

                    // A stored locationSource implies every other install field is present. Any of
                    // them being null throws here.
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
                    sensorType?.let {
                        state._sensorInfo.value = SensorInfo.Installed(
                            sensorTime!!,
                            sensorReading!!,
                            sensorEnabled!!,
                            sensorEnabled!!,
                            toSensorType(it)
                        )
                    }
                    // This must follow the label and deviceId assignments, because the image file
                    // name is built from them.
                    updateInstallReportState()

                }
            }
        }

        state.channels.clear()

        when ( val channelEntities = x.channels) {
            null -> {}
            else -> {
                // The channel layout is rebuilt from the label. A DS or TS label with exactly one
                // stored channel gets one channel. A single-channel label gets one DS1200 channel.
                // Anything else gets four.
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

                // Stored channels are matched by position, so a record with more channels than the
                // layout built above throws IndexOutOfBounds. A blank serial leaves that channel
                // at its defaults.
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
                           // A stored thermistor reading takes precedence over the
                           // hasTemperatureSensor flag set just above.
                           if( myCh.temperature != null)
                               _temperature.value = TemperatureState.THERMISTOR_TEMPERATURE( myCh.temperature as Double)
                       }
                    }
                }
            }
        }

        // Always exactly four slots, indexed 0 to 3. A record with more than four stored slots
        // would fail on the index lookup below.
        state.slots.value = ArrayList()
        (0..3).forEach {
            val entity = SlotState(index = it)
            state.slots.value = state.slots.value + entity
        }

        when( val slotEntities = x.slots) {
          null -> {}
          else -> {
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
        // Signals observers that the record has finished loading.
        statusState.value = StatusEvent.Success(null)
    }

    fun updateInstallReportState() {
        val stateFile = File(getImagesDir(), getImageFileName())
        if (stateFile.exists())
            state.imageState.value = ImageState.Available(stateFile)
        else
            state.imageState.value = ImageState.Missing
    }

    fun getState(): DeviceState = state
    fun getImagesDir(): File = imagesDir.value

    fun writeStringToDevice(stringToWrite: String){
        if (connectionMode == ConnectionMode.OFFLINE) {
            // Offline, the text only becomes the local note.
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
            // The write is followed by a read of the same characteristic, so the device's answer
            // reaches the characteristic callbacks. Without a command characteristic nothing is
            // sent.
            BleManager.readCharacteristic(device, characteristic)
        }
    }
    suspend fun storeDeviceInDB(){
        // The mode check comes first, so the lateinit device is only touched in ACTIVE mode. Test
        // devices are never persisted.
        if (connectionMode != ConnectionMode.ACTIVE || device.isTestDevice()) return
        with(state) {
            val deviceEntityLocal = DeviceEntity(deviceId)
            deviceEntityLocal.note =  if (note.value is TextValue.Entered) (note.value as TextValue.Entered).text else null
            deviceEntityLocal.label = label
            deviceEntityLocal.batteryLevel =  if (batteryLevel.value is BatteryLevel.Known) (batteryLevel.value as BatteryLevel.Known).percent else null
            deviceEntityLocal.bootVersion =  if (bootVersion.value is BootVersionState.BOOT_VERSION) (bootVersion.value as BootVersionState.BOOT_VERSION).value else null
            deviceEntityLocal.extraInfo = null
            deviceEntityLocal.extraNote = null
            if (installInfo.value is InstallInfo.Recorded) {
                val install = (installInfo.value as InstallInfo.Recorded)
                deviceEntityLocal.installTime = install.timestamp
                deviceEntityLocal.locationSource = fromLocationSource(install.source)
                deviceEntityLocal.latitude = install.latitude
                deviceEntityLocal.longitude = install.longitude
                deviceEntityLocal.accuracy = install.accuracy
                deviceEntityLocal.locationName = install.locationName
                deviceEntityLocal.altitude = install.altitude
            }
            if (sensorInfo.value is SensorInfo.Installed) {
                val sensor = (sensorInfo.value as SensorInfo.Installed)
                deviceEntityLocal.sensorType = fromSensorType(sensor.type)
                deviceEntityLocal.sensorTime = sensor.time
                deviceEntityLocal.sensorReading = sensor.reading
                deviceEntityLocal.sensorEnabled = sensor.enabled
            }
            deviceEntityLocal.modelNumber = if (modelNumber.value is ModelNumberState.MODEL_NUMBER) (modelNumber.value as ModelNumberState.MODEL_NUMBER).value else null
            deviceEntityLocal.mcu = if (mcu.value is McuState.MCU) (mcu.value as McuState.MCU).value else null
            deviceEntityLocal.appVersion = if (appVersion.value is AppVersionState.GT1210_APP_VERSION) (appVersion.value as AppVersionState.GT1210_APP_VERSION).value else null
            // The device row is inserted before its channels and slots, which refer to it through
            // deviceId.
            repository.insertDevices(deviceEntityLocal)

            // Every channel gets a row, even an empty one that holds only deviceId, so stored
            // positions line up with the layout rebuilt by loadFromRecord.
            channels.forEach { ch ->
                val chEntity = ChannelEntity()
                chEntity.deviceId = deviceId
                if (ch.status.value == SlotStatus.BATTERY_PRESENT) {
                    chEntity.modelNumber = (ch.modelNumber.value as? ModelNumberState.MODEL_NUMBER)?.value
                    chEntity.mcu = (ch.mcu.value as? McuState.MCU)?.value
                    chEntity.appVersion = (ch.appVersion.value as? AppVersionState.GT1210_APP_VERSION)?.value
                    chEntity.serialNumber = (ch.serialNumber.value as? SerialNumberState.SERIAL_NUMBER)?.value
                    chEntity.batteryLevel = (ch.batteryLevel.value as? BatteryLevel.Known)?.percent
                    when (val temperature = ch.temperature.value) {
                        TemperatureState.NO_TEMPERATURE_SENSOR -> chEntity.hasTemperatureSensor = false
                        TemperatureState.DS1200_TEMPERATURE -> chEntity.hasTemperatureSensor = true
                        is TemperatureState.THERMISTOR_TEMPERATURE -> chEntity.temperature = temperature.value
                        // NOT_READ leaves both temperature fields null, so a reload keeps the
                        // channel's default temperature state.
                        TemperatureState.NOT_READ -> {}
                    }
                }
                repository.insertChannels(chEntity)
            }
            // As with channels, all four slots are stored by position, and empty slots carry only
            // deviceId.
            slots.value.forEach { slot ->
                val slotEntity = SlotEntity()
                slotEntity.deviceId = deviceId
                if (slot.status.value == SlotStatus.BATTERY_PRESENT) {
                    slotEntity.serialNumber = slot.serialNumber
                    slotEntity.note =
                        (slot.note.value as? TextValue.Entered)?.text
                    slotEntity.readings = (slot.readings.value as? Readings.Values)?.data
                }
                repository.insertSlots(slotEntity)
            }
        }

    }
    fun sendBytes(argBytes: ByteArray) {
        if( connectionMode == ConnectionMode.OFFLINE)
            // Offline there is no link, so the request is only flagged on the state.
            state.writeRequested.value = true
        else {
            // Set before the write so that the write callback sees the flag already raised.
            isWriting = true
            BleManager.writeCharacteristic(device, state.dataCharacteristic, argBytes)
        }
    }
    suspend fun deleteDbDevice() {
       // The image name comes from the current label and deviceId. These must still match the
       // record being deleted. When deviceEntity is null, only the image is removed.
       val installImage = File(getImagesDir(), getImageFileName())
       if (installImage.exists()) installImage.delete()
        deviceEntity?.let{repository.deleteDevice(it )}
    }
}
