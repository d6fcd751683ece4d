package valdatix.mobile.fstlib.viewmodel

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ble.setTimerOn
import app.dao.AppDao
import app.dao.DbDevice
import app.models.BleDevice
import app.sensor.ConnectionState
import app.sensor.ScanState
import ble.BleCommand
import ble.BleCommandSender
import ble.BleConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class IS400ViewModel(
    val repository: AppDao
) : ViewModel() {

    var dbDevice: DbDevice? = null

    lateinit var device: BluetoothDevice

    @JvmField val connectionStateMutable =
        MutableStateFlow<ConnectionState>(ConnectionState.Disconnected())
    val connectionStateFlow: StateFlow<ConnectionState> = connectionStateMutable.asStateFlow()

    var mode: ScanState = ScanState.Scanning

    val busy = MutableStateFlow(false)
    var busyFlow: StateFlow<Boolean> = busy.asStateFlow()

    @JvmField val config = BleDevice()
    /**
     * Built on first use, and every handler is bound to this view model instance.
     */
    val bridgeConfig = lazy {
        BleConfig().apply {
            onDisconnect = IS400DisconnectHandler(this@IS400ViewModel)
            onCharacteristicChanged = IS400CharacteristicHandler(this@IS400ViewModel)
            onWrite = ::WriteLogger2
            onMtuChanged = ::MtuChangeLogger
            onStatus = IgnoreCharacteristicHandler
            onEnableNotifications = EnableNotificationsLogger2.INSTANCE
            onDisableNotifications = DisableNotificationsLogger2.INSTANCE
        }
    }

    /**
     * Disconnects only while mode is Scanning. The config is installed first so that disconnect
     * callbacks reach this view model's handlers. In that mode, device must already be set, or the
     * lateinit access throws.
     */
    override fun onCleared() {
        if (mode == ScanState.Scanning) {
            BleCommandSender.setConfig(bridgeConfig.value)
            BleCommandSender.disconnect(device)
        }
    }

    /**
     * Writes a command to the factory characteristic and waits for the device in Initializing
     * (IS400MainActivity times that wait out), marked busy. Without a factory characteristic (demo
     * and history sessions have none) nothing happens.
     */
    fun sendCommand(command: ByteArray) {
        val characteristic = config.factoryCharacteristic ?: return
        BleCommandSender.writeCharacteristic(device, characteristic, command)
        connectionStateMutable.value = ConnectionState.Initializing.INSTANCE
        setTimerOnDevice()
    }

    /** Marks the session busy until setTimerOff clears it. */
    fun setTimerOnDevice() {
        viewModelScope.launch { setTimerOn() }
    }

    /** Sends the shipping-mode (timers off) command in the default mode 0, as ShippingModeIs400Fragment does. */
    fun setShippingMode() {
        sendCommand(BleCommand().createTimeOffCommand(0))
    }

    /**
     * Does nothing when dbDevice is null.
     */
    suspend fun deleteDbDevice() {
        dbDevice?.let {
            repository.deleteDevice(it)
        }
    }
}
