package app.ble

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.sensor.ConnectionState
import app.sensor.ScanState2
import app.sensor.getSensorName
import ble.BleCommandSender
import ble.BleConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The connect screen's Bluetooth LE scan and connection state. A scan runs for [SCAN_PERIOD_MS]
 * (or until [stopScan]) and lists each device whose name has the form of a serial number (four
 * letters, nine digits), paired with its family label, which the filter chips show. The
 * connection state follows BleCommandSender's events from the moment a connection is asked for.
 */
@SuppressLint("MissingPermission")
open class ConnectDeviceViewModel(application: Application) : AndroidViewModel(application) {
    private val devices = MutableStateFlow<List<Pair<ScanResult, String>>>(emptyList())
    private val scanStates = MutableStateFlow<ScanState2>(ScanState2.Stopped.INSTANCE)
    private var scanTimeout: Job? = null

    @JvmField
    val isScanning = MutableStateFlow(false)

    /** The connection state; the cancel button writes it directly. */
    @JvmField
    val status = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected())

    /** True while a connection attempt is under way. */
    @JvmField
    val connecting: StateFlow<Boolean> = status.map { it is ConnectionState.Connecting }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The state a finished scan leaves: the connect screen reads Failed as "scanning stopped". */
    protected open val finishedState: ScanState2 = ScanState2.Failed.INSTANCE

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) = add(result)

        override fun onBatchScanResults(results: MutableList<ScanResult>) = results.forEach(::add)

        override fun onScanFailed(errorCode: Int) = stopScan()
    }

    private val bleConfig = BleConfig().apply {
        onConnected = { gatt -> status.value = ConnectionState.Connected(gatt.device); Unit }
        onConnectionFailed = { device, code -> status.value = ConnectionState.FailedToConnect(device, code); Unit }
        onDisconnected = { status.value = ConnectionState.Disconnected(); Unit }
    }

    /** The devices found by the current (or last) scan with their family labels, in order found. */
    fun getDevices(): StateFlow<List<Pair<ScanResult, String>>> = devices

    fun getScanState(): StateFlow<ScanState2> = scanStates

    fun getConnectionState(): StateFlow<ConnectionState> = status

    /**
     * Sets the connection state. Connecting starts listening to the Bluetooth layer; a device that
     * is already connected counts as connected at once, since no new connection event will come.
     */
    fun setConnectionState(state: ConnectionState) {
        if (state is ConnectionState.Connecting) {
            BleCommandSender.setConfig(bleConfig)
            if (BleCommandSender.isConnected(state.device)) {
                status.value = ConnectionState.Connected(state.device)
                return
            }
        }
        status.value = state
    }

    /** Starts a scan with an empty list, unless one is running or there is no Bluetooth LE. */
    fun startScan() {
        if (isScanning.value) return
        val scanner = BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner ?: return
        isScanning.value = true
        devices.value = emptyList()
        scanStates.value = ScanState2.Started.INSTANCE
        scanner.startScan(scanCallback)
        scanTimeout = viewModelScope.launch {
            delay(SCAN_PERIOD_MS)
            stopScan()
        }
    }

    fun stopScan() {
        if (!isScanning.value) return
        scanTimeout?.cancel()
        BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
        isScanning.value = false
        scanStates.value = finishedState
    }

    override fun onCleared() {
        stopScan()
        BleCommandSender.unregisterCallbacks(bleConfig)
    }

    /** A later result for a device already listed replaces the earlier one in its place. */
    private fun add(result: ScanResult) {
        if (!isScanning.value) return
        val name = result.device.name ?: return
        if (!SERIAL_NAME.matches(name)) return
        val entry = Pair(result, getSensorName(getApplication(), name))
        val list = devices.value
        val index = list.indexOfFirst { it.first.device.address == result.device.address }
        devices.value = if (index < 0) list + entry else list.toMutableList().also { it[index] = entry }
    }

    companion object {
        const val SCAN_PERIOD_MS = 10_000L
        private val SERIAL_NAME = Regex("^[A-Z]{4}[0-9]{9}$")
    }
}
