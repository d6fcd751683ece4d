package app.ble

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.sensor.ScanState2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The add-sensor screen's scan: the connect screen's scan narrowed to the serial patterns the
 * screen was opened with (its "allowedDevice" argument). A finished scan leaves Stopped, which
 * that screen reads as "scanning stopped".
 */
class BleViewModel(application: Application) : ConnectDeviceViewModel(application) {
    private val allowedPatterns = MutableStateFlow<List<Regex>>(emptyList())

    override val finishedState: ScanState2 = ScanState2.Stopped.INSTANCE

    /** The found devices whose names match one of the allowed patterns (all when none is set). */
    val sensors: StateFlow<List<Pair<android.bluetooth.le.ScanResult, String>>> =
        combine(getDevices(), allowedPatterns) { list, patterns ->
            if (patterns.isEmpty()) list
            else list.filter { entry -> patterns.any { it.matches(entry.first.device.name ?: "") } }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The list follows the scan while it runs. */
    val sensorListEnabled: StateFlow<Boolean> get() = isScanning

    val scanState: StateFlow<ScanState2>
        @JvmName("scanStateFlow") get() = getScanState()

    /** Takes the allowed serial patterns and starts scanning for them. */
    fun setAllowedDevices(patterns: Array<String>) {
        allowedPatterns.value = patterns.map { Regex(it) }
        startScan()
    }

    /** The scanning snackbar's stop action. */
    fun onAddSensorClicked() = stopScan()
}
