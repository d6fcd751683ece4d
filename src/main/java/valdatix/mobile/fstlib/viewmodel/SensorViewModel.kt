package valdatix.mobile.fstlib.viewmodel

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import androidx.lifecycle.ViewModel
import app.dao.AppDao
import app.dao.DbDevice
import app.models.Sensor
import app.sensor.ConnectionState
import app.sensor.ScanState
import ble.BleCommandSender
import ble.BleConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SensorViewModel(
    private val repository: AppDao
) : ViewModel() {

    var dbDevice: DbDevice? = null

    lateinit var device: BluetoothDevice

    private val _connectionState =
        MutableStateFlow<ConnectionState>(ConnectionState.Disconnected())
    val connectionStateFlow: StateFlow<ConnectionState> = _connectionState.asStateFlow()

    private var mode: ScanState = ScanState.Scanning

    /**
     * Created once, so getSensorState always returns the same instance.
     */
    private val sensorState by lazy { Sensor() }

    /**
     * All services' characteristics are flattened into one list, which is empty when getServices
     * returns null. It is computed on first access and then fixed, so services discovered later
     * are not included. device must be set first.
     */
    private val characteristics by lazy {
        BleCommandSender.getServices(device)?.fold(listOf<BluetoothGattCharacteristic>()) { state, service ->
            state.plus(service.characteristics.orEmpty())
        }.orEmpty()
    }

    private val config by lazy {
        BleConfig().apply {
            onDisconnect = SensorDisconnectHandler(this@SensorViewModel)
            onCharacteristicChanged = SensorCharacteristicHandler(this@SensorViewModel)
            onWrite = ::WriteLogger
            onMtuChanged = ::MtuUpdatedLogger
            onStatus = SensorStatusHandler(this@SensorViewModel)
            onEnableNotifications = ::EnableNotificationsLogger
            onDisableNotifications = ::DisableNotificationsLogger
        }
    }

    /**
     * Same rule as the other view models: disconnects only in Scanning mode, and device must
     * already be set.
     */
    override fun onCleared() {
        if (mode == ScanState.Scanning) {
            BleCommandSender.setConfig(config)
            BleCommandSender.disconnect(device)
        }
    }

    /**
     * Does nothing when dbDevice is null.
     */
    suspend fun deleteDbDevice() {
        dbDevice?.let {
            repository.delete(it)
        }
    }

    fun getSensorState(): Sensor {
        return sensorState
    }
}
