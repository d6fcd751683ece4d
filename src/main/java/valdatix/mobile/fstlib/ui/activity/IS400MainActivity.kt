/*
 * Hosts one IS400 device session and picks its setup from the launching intent: a stored history
 * summary loaded without Bluetooth, a demo device whose stored fields prefill the view model's
 * config, or a live BluetoothDevice whose GATT services are sorted by UUID so their
 * characteristics can be stored in the config and subscribed. After that branch, onCreate wires
 * the toolbar to the IS400 navigation graph and collects the view model's connection state to
 * drive a disconnect dialog, a restart spinner and an initializing timeout. Back presses save scan
 * sessions to the repository before leaving, and onDestroy cancels the initializing timers kept in
 * a list.
 */
package valdatix.mobile.fstlib.ui.activity

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattService
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.ble.IS400HistoryLoader
import app.ble.setTimerOff
import app.ble.UuidSet
import app.binding.MainBinding
import app.dao.DbDevice
import app.dao.DeviceSummary
import app.models.DemoDevice
import app.sensor.ConnectionState
import app.sensor.DeviceConnection
import app.sensor.FirmwareVersionState
import app.sensor.LabelState
import app.sensor.ModelState
import app.sensor.ScanState
import app.sensor.showReadOnlyHistorySnackbar
import app.sensor.uuidToUpper
import app.ui.ActivityTitleListener
import app.ui.BaseActivity
import app.ui.LabelHelper
import ble.BleCommandSender
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.launch
import valdatix.mobile.fstlib.viewmodel.IS400ViewModel

/**
 * IS400 device session host.
 *
 * ## Launch contracts
 *
 * | Intent extra                    | Behaviour |
 * |---------------------------------|-----------|
 * | `EXTRA_DB_DEVICE` (History)     | No BLE connection; loads the stored device and shows the history SnackBar |
 * | `EXTRA_DEMO_DEVICE` (Demo)      | `Failed` mode + `Connected(null)`, pre-populated from the stored entity |
 * | `BluetoothDevice.EXTRA_DEVICE`  | Scan path: discover services, pick characteristics, subscribe |
 *
 * ## BLE characteristic routing
 *
 * | Service UUID                     | Characteristic UUID              | Assigned to                  |
 * |----------------------------------|----------------------------------|------------------------------|
 * | `29820000-6ba6-…` (device desc.) | `29820001-6ba6-…` Label          | `config.labelOrAssetCharacteristic` |
 * | `29820000-6ba6-…`                | Model Number                     | `config.modelCharacteristic`        |
 * | `29820000-6ba6-…`                | Serial Number                    | `config.serialNumberStringCharacteristic` |
 * | `29820000-6ba6-…`                | Firmware Revision                | `config.firmwareRevisionStringCharacteristic` |
 * | `180F` (Battery Service)         | `2A19` Battery Level             | `config.batteryLevelCharacteristic` |
 * | `B3020000-6f0c-…` (Binary Output)| `B3020005-6f0c-…`                | `config.powerCharacteristic` |
 * | `1B5B0000-7f09-…` (Factory)      | `1B5B0001-7f09-…`                | `config.factoryCharacteristic` |
 *
 * ## Navigation graph
 *
 * `fst_nav_graph_is400`, set on the nav host at creation.
 *
 * @see IS400ViewModel         device-session ViewModel
 */
class IS400MainActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned first thing in onCreate; toolbar, restartProgress and navContainer are all read
     * through it later, so nothing may touch it before inflation.
     */
    lateinit var binding: MainBinding
    /**
     * The view model outlives configuration changes, so a recreated activity runs the launch
     * branch again against the same instance and its existing state.
     */
    private val viewModel: IS400ViewModel by viewModels()
    /**
     * Holds only the timers started for the Initializing state, so onDestroy can cancel them
     * before their onFinish builds a dialog on a finished activity.
     */
    private val initializingTimers = mutableListOf<CountDownTimer>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Launch contract.
        when {
            // History is checked first, so an intent carrying both the history and demo extras
            // takes this branch; the Bluetooth extra is read only when neither is present.
            intent.hasExtra("EXTRA_DB_DEVICE") -> {
                // History entry: no BLE connection.
                val summary = intent.getSerializableExtra("EXTRA_DB_DEVICE") as DeviceSummary
                // Any mode other than Scanning makes onBackPressed skip the repository save, so a
                // history session is never written back.
                viewModel.mode = ScanState.Paired
                // Idle falls into the collector's else branch, so no dialog or timer starts for a
                // history session.
                viewModel.connectionStateMutable.value = ConnectionState.Idle.INSTANCE
                // The loader runs in viewModelScope rather than lifecycleScope, so it keeps
                // filling the config across a rotation.
                viewModel.viewModelScope.launch { IS400HistoryLoader(viewModel, summary).invokeSuspend() }
                showReadOnlyHistorySnackbar(binding.root, this)
            }
            intent.hasExtra("EXTRA_DEMO_DEVICE") -> {
                // Demo entry: Failed mode + Connected(null).
                val demo = intent.getSerializableExtra("EXTRA_DEMO_DEVICE") as DemoDevice
                // Failed mode also keeps onBackPressed from saving the demo session.
                viewModel.mode = ScanState.Failed
                // Pre-populate DeviceConfig from the DbDevice entity so label, model, firmware
                // revision and battery level are available in Device Info immediately.
                demo.entityDevice?.let { db ->
                    viewModel.config.createdAt = db.id
                    // Each stored field that is null is skipped and leaves the config's current
                    // value; the stored id has already become createdAt, the same value
                    // onBackPressed uses as the DbDevice key.
                    db.name?.let { LabelHelper.updateLabel(it, viewModel.config.labelState) }
                    // The stored serial goes into config.label, which onBackPressed reads back as
                    // the serial, while the display name lives in labelState.
                    db.serial?.let { viewModel.config.label = it }
                    db.firmwareVersion?.let {
                        viewModel.config.firmwareVersionState.value = FirmwareVersionState.Known(it)
                    }
                    db.model?.let {
                        viewModel.config.modelState.value = ModelState.Known(it)
                    }
                    db.batteryLevel?.let {
                        // Only a stored battery level marks the device connection as Connected;
                        // without one that state keeps its default.
                        viewModel.config.deviceConnectionState.value = DeviceConnection.Connected(it)
                    }
                }
                // Connected carries no BluetoothDevice here, and the collector treats Connected as
                // a no-op, so the demo runs without any Bluetooth link.
                viewModel.connectionStateMutable.value = ConnectionState.Connected(null)
            }
            else -> {
                // Standard scan path.
                val bluetoothDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    ?: throw IllegalStateException("Missing BluetoothDevice!")
                // Must be set before getServices and the subscribe calls below, which all read
                // viewModel.device.
                viewModel.device = bluetoothDevice
                viewModel.connectionStateMutable.value = ConnectionState.Connected(bluetoothDevice)
                bluetoothDevice.name?.let { viewModel.config.label = it.replace("\u0000", "") }
                // Configured before any getServices or subscribe call in this branch uses the
                // sender.
                BleCommandSender.configure(viewModel.bridgeConfig.value)

                // Sort the discovered services by UUID, then assign characteristic references to DeviceConfig.
                val deviceDescriptorServices = ArrayList<BluetoothGattService>()
                val batteryServices          = ArrayList<BluetoothGattService>()
                val binaryOutputServices     = ArrayList<BluetoothGattService>()
                val factoryServices          = ArrayList<BluetoothGattService>()
                // A null service list skips the loop and leaves all four lists empty; services
                // matching none of the four upper-case literals are ignored.
                BleCommandSender.getServices(viewModel.device)?.forEach { bluetoothGattService ->
                    when (bluetoothGattService.uuid.uuidToUpper()) {
                        "1B5B0000-7F09-480B-AFAA-A66D46890A4C" -> factoryServices.add(bluetoothGattService)
                        "B3020000-6F0C-11E6-8B77-86F30CA893D3" -> binaryOutputServices.add(bluetoothGattService)
                        "29820000-6BA6-11E6-8B77-86F30CA893D3" -> deviceDescriptorServices.add(bluetoothGattService)
                        "0000180F-0000-1000-8000-00805F9B34FB" -> batteryServices.add(bluetoothGattService)
                    }
                }
                // Only the first service of each kind is read; if the device exposed none,
                // indexing [0] throws IndexOutOfBoundsException and onCreate stops here.
                deviceDescriptorServices[0].characteristics.forEach { bluetoothGattCharacteristic ->
                    when (bluetoothGattCharacteristic.uuid.uuidToUpper()) {
                        "29820001-6BA6-11E6-8B77-86F30CA893D3" ->
                            viewModel.config.labelOrAssetCharacteristic = bluetoothGattCharacteristic
                        UuidSet.MODEL_NUMBER_UUID      -> viewModel.config.modelCharacteristic = bluetoothGattCharacteristic
                        UuidSet.SERIAL_NUMBER_UUID     -> viewModel.config.serialNumberStringCharacteristic = bluetoothGattCharacteristic
                        UuidSet.FIRMWARE_REVISION_UUID -> viewModel.config.firmwareRevisionStringCharacteristic = bluetoothGattCharacteristic
                    }
                }
                // The battery level characteristic is the only one taken from the battery service.
                batteryServices[0].characteristics.forEach { bluetoothGattCharacteristic ->
                    when (bluetoothGattCharacteristic.uuid.uuidToUpper()) {
                        "00002A19-0000-1000-8000-00805F9B34FB" ->
                            viewModel.config.batteryLevelCharacteristic = bluetoothGattCharacteristic
                    }
                }
                // The power characteristic is stored for later writes and is not among the
                // subscriptions below.
                binaryOutputServices[0].characteristics.forEach { bluetoothGattCharacteristic ->
                    when (bluetoothGattCharacteristic.uuid.uuidToUpper()) {
                        "B3020005-6F0C-11E6-8B77-86F30CA893D3" ->
                            viewModel.config.powerCharacteristic = bluetoothGattCharacteristic
                    }
                }
                // Factory/Manufacturing characteristic.
                factoryServices[0].characteristics.forEach { bluetoothGattCharacteristic ->
                    when (bluetoothGattCharacteristic.uuid.uuidToUpper()) {
                        "1B5B0001-7F09-480B-AFAA-A66D46890A4C" ->
                            viewModel.config.factoryCharacteristic = bluetoothGattCharacteristic
                    }
                }

                // Register for live-data notifications.
                viewModel.config.batteryLevelCharacteristic?.let { BleCommandSender.subscribe(viewModel.device, it) }
                // Any characteristic absent from its service stays null and its subscription is
                // skipped; power and factory characteristics are stored but not subscribed here.
                viewModel.config.labelOrAssetCharacteristic?.let {
                    BleCommandSender.subscribe(viewModel.device, it)
                }
                viewModel.config.modelCharacteristic?.let {
                    BleCommandSender.subscribe(viewModel.device, it)
                }
                viewModel.config.serialNumberStringCharacteristic?.let {
                    BleCommandSender.subscribe(viewModel.device, it)
                }
                viewModel.config.firmwareRevisionStringCharacteristic?.let {
                    BleCommandSender.subscribe(viewModel.device, it)
                }
            }
        }

        // The toolbar has to be the action bar before setupActionBarWithNavController can drive
        // its title and Up button.
        setSupportActionBar(binding.toolbar.toolbar)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.navContainer) as NavHostFragment
        // The graph is set in code here, after the branch above has filled the view model that its
        // fragments read.
        navHostFragment.findNavController().setGraph(R.navigation.fst_nav_graph_is400, null)
        val navController = navHostFragment.navController
        // With no top-level destinations listed, the toolbar shows Up on every destination; Up at
        // the start destination falls through to onSupportNavigateUp's back-press path.
        NavigationUI.setupActionBarWithNavController(this, navController, AppBarConfiguration.Builder().build())

        // Observe connection state for dialogs and restart/initializing flows.
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted pauses this collection while the activity is below STARTED, so
            // dialogs and timers are only started while it is visible.
            viewModel.connectionStateFlow.collect { state ->
                when (state) {
                    is ConnectionState.Disconnected -> {
                        // The dialog cannot be cancelled and its only button finishes the activity
                        // directly, so this exit does not pass through onBackPressed's save.
                        MaterialAlertDialogBuilder(this@IS400MainActivity, 0).apply {
                            setTitle(R.string.fst_disconnected)
                            setMessage(state.message)
                            setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                            setCancelable(false)
                            show()
                        }
                    }
                    is ConnectionState.Connected, is ConnectionState.Connecting -> Unit
                    // Shows the restart spinner and treats the restart as failed after 75_000 ms;
                    // with a 1_000 ms interval that is about 75 empty ticks before onFinish hides
                    // the spinner and shows the toast.
                    ConnectionState.Disconnecting.INSTANCE -> {
                        binding.restartProgress.visibility = android.view.View.VISIBLE
                        object : CountDownTimer(75_000L, 1_000L) {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onFinish() {
                                binding.restartProgress.visibility = android.view.View.GONE
                                Toast.makeText(applicationContext,
                                    getString(R.string.fst_restart_failed_message),
                                    Toast.LENGTH_LONG).show()
                            }
                        }.start()
                    }
                    ConnectionState.Initializing.INSTANCE -> {
                        // After 60 s in this state it turns the timer off through the view model
                        // and tells the user; each Initializing emission starts its own timer, and
                        // all of them are kept for onDestroy.
                        object : CountDownTimer(60_000L, 1_000L) {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onFinish() {
                                viewModel.viewModelScope.launch {
                                    viewModel.setTimerOff()
                                }
                                MaterialAlertDialogBuilder(this@IS400MainActivity, 0).apply {
                                    setTitle(R.string.fst_shipping_mode_title)
                                    setMessage(getString(R.string.fst_shipping_mode_timeout_msg))
                                    // The neutral button only dismisses the dialog.
                                    setNeutralButton(R.string.fst_ok, NoOpClickListener)
                                    show()
                                }
                            }
                        }.start().also { initializingTimers.add(it) }
                    }
                    else -> Unit
                }
            }
        }

        // Added after the graph is set, so the listener also sees later destination changes.
        navController.addOnDestinationChangedListener(
            ActivityTitleListener(this, 1)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, binding.navContainer.id)
        // The result is true in every case; onBackPressed, with its save, runs only when both
        // navigateUp and super.onSupportNavigateUp return false.
        return navController.navigateUp() || super.onSupportNavigateUp() || { onBackPressed(); true }.invoke() || true
    }

    override fun onBackPressed() {
        // Persist the session on back-press for scan-path sessions.
        lifecycleScope.launch {
            // Only Scanning sessions are saved; onCreate sets Paired for history and Failed for
            // demo, so those never reach the repository here.
            if (viewModel.mode == ScanState.Scanning) {
                val c      = viewModel.config
                val device = DbDevice(c.createdAt).apply {
                    // Each field is taken only from the matching known state, e.g. a label state
                    // that is not Labeled stores a null name; the same holds for battery, model
                    // and firmware.
                    name            = (c.labelStateFlow.value as? LabelState.Labeled)?.label
                    serial          = c.label
                    batteryLevel    = (c.deviceConnectionStateFlow.value as? DeviceConnection.Connected)?.batteryLevel
                    model           = (c.modelStateFlow.value as? ModelState.Known)?.model
                    firmwareVersion = (c.firmwareVersionStateFlow.value as? FirmwareVersionState.Known)?.version
                }
                // Inserts a one-element array holding just this session's device.
                viewModel.repository.insertDevices(Array(1) { device })
            }
            // Runs after the save above completes, so finishing the activity cannot cancel it.
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Cancels every initializing timer first so none fires after destruction, then empties the
        // list before the framework tears down.
        initializingTimers.forEach { it.cancel() }
        initializingTimers.clear()
        super.onDestroy()
    }
}
