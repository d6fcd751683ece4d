package valdatix.mobile.fstlib.viewmodel

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import androidx.lifecycle.ViewModel
import app.dao.AppDao
import app.dao.DbDevice
import app.models.Sensor
import app.sensor.ConnectionState
import app.sensor.LabelState
import app.sensor.ScanState
import app.sensor.trimNullChars
import app.sensor.uuidToUpper
import ble.BleCommandSender
import ble.BleConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SensorViewModel(
    val repository: AppDao
) : ViewModel() {

    var dbDevice: DbDevice? = null

    lateinit var device: BluetoothDevice

    @JvmField val connectionState =
        MutableStateFlow<ConnectionState>(ConnectionState.Disconnected())
    val connectionStateFlow: StateFlow<ConnectionState> = connectionState.asStateFlow()

    var mode: ScanState = ScanState.Scanning

    /**
     * Created once, so getSensorState always returns the same instance.
     */
    private val sensorState = Sensor()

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
            onWrite = WriteLogger.INSTANCE
            onMtuChanged = MtuUpdatedLogger.INSTANCE
            onStatus = SensorStatusHandler(this@SensorViewModel)
            onEnableNotifications = EnableNotificationsLogger.INSTANCE
            onDisableNotifications = DisableNotificationsLogger.INSTANCE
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
            repository.deleteDevice(it)
        }
    }

    /**
     * Starts a live session with a connected sensor: the view model's callbacks take the device's
     * events, each discovered characteristic goes to its slot of the sensor state (B label, C serial
     * number, F firmware revision, G battery level, I door or temperature value, J model number), and
     * their values are read and then followed. D and E take the binary output write and read
     * characteristics, which the connection check writes to.
     */
    fun subscribe(device: BluetoothDevice) {
        this.device = device
        BleCommandSender.configure(config)
        val sensor = getSensorState()
        characteristics.forEach {
            when (it.uuid.uuidToUpper()) {
                "29820001-6BA6-11E6-8B77-86F30CA893D3" -> sensor.characteristicB = it
                "00002A25-0000-1000-8000-00805F9B34FB" -> sensor.characteristicC = it
                "B3020003-6F0C-11E6-8B77-86F30CA893D3" -> sensor.characteristicD = it
                "B3020005-6F0C-11E6-8B77-86F30CA893D3" -> sensor.characteristicE = it
                "00002A26-0000-1000-8000-00805F9B34FB" -> sensor.characteristicF = it
                "00002A19-0000-1000-8000-00805F9B34FB" -> sensor.characteristicG = it
                "789D0005-B015-11E6-80F5-76304DEC7EB7" -> sensor.characteristicI = it
                "00002A24-0000-1000-8000-00805F9B34FB" -> sensor.characteristicJ = it
            }
        }
        listOf(sensor.characteristicB, sensor.characteristicC, sensor.characteristicF, sensor.characteristicG,
            sensor.characteristicI, sensor.characteristicJ).forEach { BleCommandSender.subscribe(device, it) }
    }

    /**
     * Writes the label, NUL-terminated, to the sensor and reads it back, so the screen shows what the
     * device stored. A demo sensor (Failed) has no device: its label is only shown.
     */
    fun sendLabelToDevice(label: String) {
        if (mode == ScanState.Failed) {
            getSensorState().temperatureEvents.value = LabelState.Labeled(label)
            return
        }
        val characteristic = getSensorState().characteristicB ?: return
        BleCommandSender.writeCharacteristic(device, characteristic, label.trimNullChars().toByteArray(Charsets.UTF_8))
        BleCommandSender.readCharacteristic(device, characteristic)
    }

    fun getSensorState(): Sensor {
        return sensorState
    }
}
