package valdatix.mobile.fstlib.viewmodel

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.ViewModel
import app.dao.AppDao
import app.dao.DbDevice
import app.models.BleDevice
import app.sensor.ConnectionState
import app.sensor.ScanState
import ble.BleCommandSender
import ble.BleConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class IS400ViewModel(
    private val repository: AppDao
) : ViewModel() {

    var dbDevice: DbDevice? = null

    lateinit var device: BluetoothDevice

    private val _connectionState =
        MutableStateFlow<ConnectionState>(ConnectionState.Disconnected())
    val connectionStateFlow: StateFlow<ConnectionState> = _connectionState.asStateFlow()

    private var mode: ScanState = ScanState.Scanning

    private var _busyFlow = MutableStateFlow(false)
    var busyFlow: StateFlow<Boolean> = _busyFlow.asStateFlow()

    private val data = BleDevice()
    /**
     * Built on first use, and every handler is bound to this view model instance.
     */
    private val config by lazy {
        BleConfig().apply {
            onDisconnect = IS400DisconnectHandler(this@IS400ViewModel)
            onCharacteristicChanged = IS400CharacteristicHandler(this@IS400ViewModel)
            onWrite = ::WriteLogger2
            onMtuChanged = ::MtuChangeLogger
            onStatus = IgnoreCharacteristicHandler
            onEnableNotifications = ::EnableNotificationsLogger2
            onDisableNotifications = ::DisableNotificationsLogger2
        }
    }

    /**
     * Disconnects only while mode is Scanning. The config is installed first so that disconnect
     * callbacks reach this view model's handlers. In that mode, device must already be set, or the
     * lateinit access throws.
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
}
