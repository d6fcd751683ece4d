/*
 * Chooses one of three session modes from the intent extras, sets the view model's mode and
 * connection state to match, and works out the toolbar's sensor name before the navigation graph
 * starts. The sensor's readings live in the view model's event flows: a demo fills them from its
 * stored record, and a live session fills them from the device. The collector then watches the
 * connection state for a disconnect with a message. Leaving a live session writes those flows back
 * into a DbDevice record before the activity finishes.
 */
package valdatix.mobile.fstlib.ui.activity

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.ble.setHistoryDevice
import app.binding.SensorBinding
import app.dao.DbDevice
import app.dao.DeviceSummary
import app.models.DemoDevice
import app.sensor.ConnectionState
import app.sensor.DeviceConnection
import app.sensor.FirmwareVersionState
import app.sensor.LabelState
import app.sensor.ScanState
import app.sensor.SerialNumberState
import app.sensor.TemperatureState
import app.sensor.getSensorName
import app.sensor.showReadOnlyHistorySnackbar
import app.ui.SensorBaseActivity
import app.ui.TitleUpdateListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.launch
import valdatix.mobile.fstlib.viewmodel.SensorViewModel

/**
 * Standalone door (EW-A) or temperature (EW-B) sensor session host, opened like IS400MainActivity:
 * `EXTRA_DB_DEVICE` shows a stored record read-only (Paired), `EXTRA_DEMO_DEVICE` a demo sensor
 * without Bluetooth (Failed), and `BluetoothDevice.EXTRA_DEVICE` a connected sensor (Scanning).
 * The sensor graph starts at SensorFragment; the toolbar shows [sensorName] there
 * (TitleUpdateListener).
 */
class SensorActivity : SensorBaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: SensorBinding

    /** The sensor family's name ("Door sensor", "Temperature sensor") from the serial number. */
    lateinit var sensorName: String

    private val viewModel: SensorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SensorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The checks run in order, so a stored record wins over a demo device. A BluetoothDevice
        // is needed only when neither extra is present, and without one the activity throws.
        when {
            intent.hasExtra("EXTRA_DB_DEVICE") -> {
                val summary = intent.getSerializableExtra("EXTRA_DB_DEVICE") as DeviceSummary
                sensorName = getSensorName(this, summary.serialNumber)
                viewModel.mode = ScanState.Paired
                viewModel.connectionState.value = ConnectionState.Idle.INSTANCE
                // setHistoryDevice suspends, so it runs in the view model's scope rather than the
                // activity's.
                viewModel.viewModelScope.launch { viewModel.setHistoryDevice(summary) }
                showReadOnlyHistorySnackbar(binding.root, this)
            }
            intent.hasExtra("EXTRA_DEMO_DEVICE") -> {
                val demo = intent.getSerializableExtra("EXTRA_DEMO_DEVICE") as DemoDevice
                viewModel.mode = ScanState.Failed
                sensorName = getSensorName(this, demo.entityDevice?.serial)
                // A demo without an entityDevice fills no readings, and its name comes from a null
                // serial.
                demo.entityDevice?.let { showStored(it) }
                viewModel.connectionState.value = ConnectionState.Connected(null)
            }
            else -> {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    ?: throw IllegalStateException("Missing BluetoothDevice!")
                // Here the sensor name is derived from the Bluetooth device name, not from a
                // serial number.
                sensorName = getSensorName(this, device.name)
                viewModel.connectionState.value = ConnectionState.Connected(device)
                viewModel.subscribe(device)
            }
        }

        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
        val navController = (supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment).navController
        // The listener is added before setGraph, so the graph's first destination already reaches
        // it.
        navController.addOnDestinationChangedListener(TitleUpdateListener(this, 2))
        navController.setGraph(R.navigation.fst_nav_graph_sensor)

        // launchWhenStarted suspends collection while the activity is stopped. A Disconnected
        // state with an empty message shows no dialog. The dialog cannot be cancelled, and its OK
        // finishes the activity.
        lifecycleScope.launchWhenStarted {
            viewModel.connectionStateFlow.collect { state ->
                if (state is ConnectionState.Disconnected && state.message.isNotEmpty()) {
                    MaterialAlertDialogBuilder(this@SensorActivity).apply {
                        setTitle(R.string.fst_disconnected)
                        setMessage(state.message)
                        setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                        setCancelable(false)
                        show()
                    }
                }
            }
        }
    }

    /** A demo sensor shows its stored values as if the device had sent them. */
    private fun showStored(db: DbDevice) {
        // The flows used here mirror those onBackPressed reads, so a stored record round-trips:
        // for example, name goes into temperatureEvents and is read back from
        // temperatureEventsFlow.
        val sensor = viewModel.getSensorState()
        db.name?.let { sensor.temperatureEvents.value = LabelState.Labeled(it) }
        db.serial?.let { sensor.statusEvents.value = SerialNumberState.Known(it) }
        db.hardwareVersion?.let { sensor.sensorEvents.value = FirmwareVersionState.Known(it) }
        db.batteryLevel?.let { sensor.alarmEvents.value = DeviceConnection.Connected(it) }
        db.active?.let { sensor.diagnosticEvents.value = if (it) TemperatureState.Hot.INSTANCE else TemperatureState.Neutral.INSTANCE }
        // This is written after active, so when a record has both, the temperature reading
        // replaces the Hot or Neutral state.
        db.temperature?.let { sensor.diagnosticEvents.value = TemperatureState.Temperature(it) }
    }

    /** Leaving a live session stores the sensor, so the connection history can reopen it. */
    override fun onBackPressed() {
        lifecycleScope.launch {
            // Only a Scanning session is saved. The stored-record and demo branches set Paired and
            // Failed, so closing them never writes a record.
            if (viewModel.mode == ScanState.Scanning) {
                val sensor = viewModel.getSensorState()
                val record = DbDevice(sensor.connectTimestamp).apply {
                    // Each field is set only when its flow holds the known state, and stays null
                    // otherwise.
                    name = (sensor.temperatureEventsFlow.value as? LabelState.Labeled)?.label
                    serial = (sensor.statusEventsFlow.value as? SerialNumberState.Known)?.serialNumber
                    hardwareVersion = (sensor.sensorEventsFlow.value as? FirmwareVersionState.Known)?.version
                    batteryLevel = (sensor.alarmEventsFlow.value as? DeviceConnection.Connected)?.batteryLevel
                    // A Temperature reading leaves active unset, and a Hot or Neutral state leaves
                    // temperature unset, just as showStored applies them.
                    when (val reading = sensor.diagnosticEventsFlow.value) {
                        is TemperatureState.Hot -> active = true
                        is TemperatureState.Neutral -> active = false
                        is TemperatureState.Temperature -> temperature = reading.temperatureInCelsius
                        else -> Unit
                    }
                }
                // insertDevices takes an array, so the single record is wrapped in a one-element
                // array.
                viewModel.repository.insertDevices(Array(1) { record })
            }
            // Runs after the save above completes, so finishing the activity cannot cancel it.
            super.onBackPressed()
        }
    }
}
