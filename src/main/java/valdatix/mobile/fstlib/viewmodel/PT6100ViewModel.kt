/*
 * Holds one PT6100 session for the screens: a PtEntity UI state, connection and busy flows, and
 * the settings used to detect changes. start takes over a live device, fills the UI state with the
 * device's characteristics and asks for the status; handleResponse later merges the parsed status
 * into that same state. showDemo instead loads stored state in Failed mode. That mode decides
 * whether writeToDevice talks to the device or only edits the state, and whether onCleared
 * disconnects. In Scanning mode, start must run before writeToDevice, because device is set only
 * there.
 */
package valdatix.mobile.fstlib.viewmodel

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.widget.RadioButton
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.dao.PtEntity
import app.models.DemoDevice
import app.sensor.uuidToUpper
import app.models.ConfigurationModel
import app.models.FuelConfigurationModel
import app.sensor.ConnectionState
import app.sensor.ScanState
import app.sensor.formatTime as formatTimeDefaulted
import app.sensor.trimNullChars
import app.ui.CaptureUtils
import ble.BleCommandSender
import ble.BleConfig
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PT6100ViewModel(
    application: Application
) : AndroidViewModel(application) {

    // Current configuration settings.
    var settings: ConfigurationModel? = null
    var statusData: FuelConfigurationModel? = null

    // The initial values of [settings], used to detect changed settings.
    var previousSettings: ConfigurationModel? = null

    var dirty = false


    /**
     * Set only by start, so in demo sessions it stays uninitialized; onCleared checks for that.
     */
    lateinit var device: BluetoothDevice
    /**
     * Stays Disconnected until start or showDemo sets Connected; the demo passes a null device.
     */
    @JvmField val connectionState =
        MutableStateFlow<ConnectionState>(ConnectionState.Disconnected())

    /**
     * Scanning means a live device and Failed means a demo session; it is also the default, so a
     * model can be in Scanning without start having run.
     */
    var mode: ScanState = ScanState.Scanning
    val connectionStateFlow: StateFlow<ConnectionState> = connectionState.asStateFlow()

    /**
     * Each update assigns a new copy rather than editing fields in place, so collectors of
     * uiStateFlow receive it; start replaces it with a fresh PtEntity.
     */
    @JvmField val _uiState = MutableStateFlow(PtEntity())
    val uiStateFlow: StateFlow<PtEntity> = _uiState.asStateFlow()

    var busy = MutableStateFlow(false)
    var busyFlow: StateFlow<Boolean> = busy.asStateFlow()

    /**
     * Default PT6100 configuration.
     */
    var defaults = ConfigurationModel()

    /**
     * Starts as "Save"; ConfigurationLoadingCoroutine emits the localized loading text into it.
     */
    var saveLabel: MutableStateFlow<String> = MutableStateFlow("Save")
    var saveLabelFlow: StateFlow<String> = saveLabel.asStateFlow()

    var confirmed = MutableStateFlow(false)
    var confirmedFlow: StateFlow<Boolean> = confirmed.asStateFlow()

    /**
     * Set to true by every checkSettingChanged call; as a StateFlow it conflates, so repeated true
     * values reach collectors only once.
     */
    var _connectedFlow = MutableStateFlow(false)
    var connectedFlow: StateFlow<Boolean> = _connectedFlow.asStateFlow()

    /**
     * Mapped results, indicating whether a setting is different to the initial values.
     */
    var matchResults: HashMap<Int, Boolean> = HashMap()

    /**
     * Built on first use, in start or onCleared; each handler gets this model so BLE callbacks can
     * update its state.
     */
    private val config by lazy {
        BleConfig().apply {
            onDisconnect = DisconnectHandler(this@PT6100ViewModel)
            onCharacteristicChanged = CharacteristicChangedHandler2(this@PT6100ViewModel)
            onWrite = WriteLogger3.INSTANCE
            onMtuChanged = MtuChangedHandler2(this@PT6100ViewModel)
            onStatus = PT6100StatusHandler(this@PT6100ViewModel)
            onEnableNotifications = EnabledNotificationsLogger.INSTANCE
            onDisableNotifications = DisabledNotificationsLogger.INSTANCE
        }
    }

    /**
     * Only live sessions disconnect; this model's callbacks are installed again first, so its
     * handlers receive the resulting events.
     */
    override fun onCleared() {
        if (mode == ScanState.Scanning) {
            BleCommandSender.setConfig(config)

            // Because mode defaults to Scanning, a model cleared before start would otherwise read
            // an unset lateinit and throw.
            if (::device.isInitialized) {
                BleCommandSender.disconnect(device)
            }
        }
    }

    /**
     * Parses the status notification at fixed offsets and merges it into the UI state. It ignores
     * the response if it is null, shorter than 112 bytes or has the wrong header. Multi-byte
     * fields are little-endian.
     */
    fun handleResponse(response: ByteArray?) {
        response ?: return
        // The last field read, the zone table name, ends at offset 111, so 112 bytes are required.
        if (response.size < 112) return

        // Only responses starting with 03 00 80 carry the device status.
        if (response[0] != 0x03.toByte() || response[1] != 0x00.toByte() || response[2] != 0x80.toByte()) return

        // Single bytes stay signed, so toInt turns 0xC8 into -56 rather than 200.
        val dosirakReset = response[3]
        // Bytes 4 to 23 are decoded as ASCII; unlike the zone table name, NUL padding is kept
        // here.
        val deviceId = String(response.copyOfRange(4, 24), charset = Charsets.US_ASCII)
        // Two bytes, low byte first: 0x34 then 0x12 gives 0x1234, which is 4660.
        val iccid =
            ByteBuffer.wrap(response.copyOfRange(24, 26)).order(ByteOrder.LITTLE_ENDIAN).short
        val flashFS = response[26]
        val fwMajor = response[27]
        val fwMinor = response[28]
        val bMonitorBoot = response[29]
        val fSeconds = response[30]
        val heaterTemp = response[31]
        val mcuId = response[32]
        // Ranges are given as start and end, where end equals the next field's offset, so each
        // covers two bytes; for example, 33 to 35 is followed by cellStructure at 35.
        val mcuRev = CaptureUtils.readShort(response, 33, 35, ByteOrder.LITTLE_ENDIAN)
        val cellStructure = response[35]
        val cellType1 = response[36]
        val cellType2 = response[37]
        val cellType3 = response[38]
        val cellType4 = response[39]
        val ntcOptions = response[40]
        val bottomNTC = response[41]
        val topNTC = response[42]
        val modemFW = CaptureUtils.readShort(response, 43, 45, ByteOrder.LITTLE_ENDIAN)
        val mfcModel = response[45]
        val mfcMainFW = CaptureUtils.readShort(response, 46, 48, ByteOrder.LITTLE_ENDIAN)
        val mfcLowerFW = response[48]
        val voltageOff = CaptureUtils.readShort(response, 49, 51, ByteOrder.LITTLE_ENDIAN)
        val voltageOn = CaptureUtils.readShort(response, 51, 53, ByteOrder.LITTLE_ENDIAN)
        val maxSlope = CaptureUtils.readShort(response, 53, 55, ByteOrder.LITTLE_ENDIAN)
        val minSlope = CaptureUtils.readShort(response, 55, 57, ByteOrder.LITTLE_ENDIAN)
        val shutOffBottom = response[57]
        // Four bytes at 58 to 61, read as a little-endian Int.
        val dosirakToFull =
            ByteBuffer.wrap(response.copyOfRange(58, 62)).order(ByteOrder.LITTLE_ENDIAN).int
        val heaterStatus = response[62]
        val shutOffTopLarge = CaptureUtils.readShort(response, 63, 65, ByteOrder.LITTLE_ENDIAN)
        val shutOffTopSmall = response[65]
        val overSpeed = response[66]
        val noGoZone = response[67]
        // Not taken from the response: the current asset ID is carried over, so a status update
        // does not replace a label the user wrote.
        val deviceAssetId = uiStateFlow.value.assetID
        // Bytes 68 to 87 are not read; parsing resumes at 88.
        val firmwareMapIndex = response[88]
        val offOnPositionDifferenceThreshold =
            CaptureUtils.readShort(response, 89, 91, ByteOrder.LITTLE_ENDIAN)
        val noGoZoneTimeSeconds = response[91]
        val batteryCurrentRatio1 = response[92]
        val batteryCurrentRatio2 = response[93]
        val batteryCurrentRatio3 = response[94]
        val batteryCurrentRatio4 = response[95]
        val voltageAdjustmentCoefficient = response[96]
        // Fifteen bytes at 97 to 111, with every NUL removed, so a short name padded with zeros
        // comes out unpadded.
        val zoneTableFileName =
            String(response.copyOfRange(97, 112), charset = Charsets.US_ASCII).replace("\u0000", "")

        // Fields not listed keep their current values, including the characteristics found by
        // start. pollRate receives the parsed device ID, and deviceId receives the parse time
        // formatted by formatTime.
        val updatedPtModel = _uiState.value.copy(
            pollRate = deviceId,
            deviceId = formatTimeDefaulted(Date().time),
            bmonitorVersion = bMonitorBoot.toInt(),
            FSVersion = fSeconds.toInt(),
            flashFreeSpace = flashFS.toInt(),
            fwMajor = fwMajor.toInt(),
            fwMinor = fwMinor.toInt(),
            heaterTemp = heaterTemp.toInt(),
            mcuFW = mcuId.toInt(),
            iccid = iccid.toInt(),
            voltageWarning1 = bottomNTC.toInt(),
            heaterStatus = heaterStatus.toInt(),
            cellStructure = cellStructure.toInt(),
            cellType1 = cellType1.toInt(),
            cellType2 = cellType2.toInt(),
            cellType3 = cellType3.toInt(),
            cellType4 = cellType4.toInt(),
            ntcOptions = ntcOptions.toInt(),
            topNTC = topNTC.toInt(),
            cellPar1 = mcuRev.toInt(),
            cellPar2 = shutOffBottom.toInt(),
            cellPar3 = dosirakToFull.toInt(),
            cellPar4 = shutOffTopLarge.toInt(),
            cellPar5 = shutOffTopSmall.toInt(),
            cellPar6 = overSpeed.toInt(),
            cellPar8 = noGoZone.toInt(),
            cellPar9 = modemFW.toInt(),
            cellPar10 = mfcModel.toInt(),
            cellPar11 = mfcMainFW.toInt(),
            cellPar12 = mfcLowerFW.toInt(),
            cellPar13 = voltageOff.toInt(),
            cellPar14 = voltageOn.toInt(),
            cellPar15 = maxSlope.toInt(),
            cellPar16 = minSlope.toInt(),
            assetID = deviceAssetId,
            md5 = offOnPositionDifferenceThreshold.toInt(),
            powerControl = firmwareMapIndex.toInt(),
            compartment = noGoZoneTimeSeconds.toInt(),
            ride = batteryCurrentRatio1.toInt(),
            cellDimTable = batteryCurrentRatio2.toInt(),
            firmwareMapFileName = batteryCurrentRatio3.toInt(),
            predictSuspension = batteryCurrentRatio4.toInt(),
            miJack = voltageAdjustmentCoefficient.toInt(),
            zoneTableFileName = zoneTableFileName
        )

        _uiState.value = updatedPtModel
    }


    /**
     * Compares one setting, chosen by t from 1 to 9, with previousSettings. Any other t gives
     * false. A null settings gives false and records nothing. If previousSettings is null, the
     * result is true unless the current value is also null.
     */
    fun checkSettingChanged(t: Int): Boolean {
        var result = false
        settings?.let {
            val last = previousSettings

            when (t) {
                1 -> result = last?.fuelModel != it.fuelModel
                2 -> result = last?.temperatureModel != it.temperatureModel
                3 -> result = last?.doorModel != it.doorModel
                4 -> result = last?.flowMeterModel != it.flowMeterModel
                5 -> result = last?.compartment != it.compartment
                6 -> result = last?.powerControl != it.powerControl
                7 -> result = last?.miJack != it.miJack
                8 -> result = last?.st2100 != it.st2100
                9 -> result = last?.microlessMode != it.microlessMode
            }

            // The result is stored and _connectedFlow set inside a viewModelScope coroutine, so
            // the map may be updated only after this call returns.
            viewModelScope.launch {
                matchResults[t] = result
                _connectedFlow.emit(true)
            }
        }

        return result
    }

    /**
     * In a demo (Failed) session, only the asset ID in the UI state changes. In a live session,
     * the label is written, with NUL characters trimmed and encoded as UTF-8, to the label
     * characteristic found by start. The write is skipped if that characteristic was not found.
     */
    fun writeToDevice(stringToWrite: String) {
        if (mode == ScanState.Failed) {
            val newUiState = _uiState.value.copy(
                assetID = stringToWrite,
            )
            _uiState.value = newUiState
            return
        }
        uiStateFlow.value.labelOrAssetCharacteristic?.let { characteristic ->
            val bytesToWrite = stringToWrite.trimNullChars().toByteArray()
            BleCommandSender.writeCharacteristic(
                device,
                characteristic,
                bytesToWrite
            )
            // The read-back makes the device report the stored label to the callbacks.
            BleCommandSender.readCharacteristic(
                device,
                characteristic
            )

        }
    }

    /**
     * Returns the first index whose entry equals selectedString, or -1; for example, ["A","B"] and
     * "B" give 1. A null list throws through the !! operator.
     */
    fun indexOfSelected(list: Array<String>?, selectedString: String): Int {
        val size = list?.size!!

        for (index in 0 until size) {
            if (list[index] == selectedString) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns the index of the first checked button, or -1 if none is checked; with only the third
     * button checked, the result is 2.
     */
    fun checkedIndex(arrayList: ArrayList<RadioButton>): Int {
        for (index in arrayList.indices) {
            if (arrayList[index].isChecked) {
                return index
            }

        }
        return -1
    }

    /**
     * Takes over a connected PT6100: installs this model's callbacks, keeps the device's command,
     * firmware and label characteristics in the UI state, follows them, and asks for a larger MTU.
     * The MTU answer makes MtuChangedHandler2 request the status, which handleResponse reads.
     */
    fun start(device: BluetoothDevice) {
        this.device = device
        // Scanning makes onCleared disconnect this device later.
        mode = ScanState.Scanning
        BleCommandSender.setConfig(config)
        // A device with no known services gives an empty list, so every find below returns null.
        val characteristics = BleCommandSender.servicesOf(device).orEmpty().flatMap { it.characteristics }
        // UUIDs are upper-cased before the comparison, and the first match wins.
        fun find(uuid: String) = characteristics.firstOrNull { it.uuid.uuidToUpper() == uuid }
        // A fresh entity drops any state from an earlier device or demo; the serial number is the
        // advertised device name.
        val state = PtEntity()
        state.serialNumber = device.name
        state.shortMessageTxCharacteristic = find(COMMAND_UUID)
        state.firmwareVersionCharacteristic = find(FIRMWARE_UUID)
        state.labelOrAssetCharacteristic = find(LABEL_UUID)
        _uiState.value = state
        BleCommandSender.subscribe(device, state.shortMessageTxCharacteristic)
        BleCommandSender.subscribe(device, state.firmwareVersionCharacteristic)
        BleCommandSender.subscribe(device, state.labelOrAssetCharacteristic)
        BleCommandSender.sendCommand(device, STATUS_MTU)
        // Connected is reported only after the subscriptions and the MTU request have been issued.
        connectionState.value = ConnectionState.Connected(device)
    }

    /**
     * Shows a demo PT6100: its stored state stands in for the device, and nothing is sent.
     */
    fun showDemo(demo: DemoDevice) {
        // Failed makes writeToDevice only edit local state and makes onCleared skip disconnecting;
        // device stays unset.
        mode = ScanState.Failed
        // A demo without a stored entity leaves the current UI state unchanged.
        demo.entityPt?.let { _uiState.value = it }
        connectionState.value = ConnectionState.Connected(null)
    }

    /**
     * These are compared with upper-cased characteristic UUIDs, so they must stay in upper case.
     */
    companion object {
        /** Command characteristic of the product service: status requests go out, the status comes back. */
        const val COMMAND_UUID = "10270001-6EBE-11E6-8B77-86F30CA893D3"
        /** Firmware revision string (0x2A26). */
        const val FIRMWARE_UUID = "00002A26-0000-1000-8000-00805F9B34FB"
        /** Label (asset ID) of the hub service. */
        const val LABEL_UUID = "29820001-6BA6-11E6-8B77-86F30CA893D3"
        /** Large enough for the 112-byte status in one notification. */
        const val STATUS_MTU = 161
    }
}
