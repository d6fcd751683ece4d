/*
 * Opens the GT1210 gateway screen in one of three modes, chosen by intent extras: a stored record
 * shown read-only, a demo device, or a live Bluetooth device. In live mode it sorts the discovered
 * GATT services by UUID into per-kind lists. It then wires characteristics into the view model's
 * state: the first two hub services describe the gateway, and each further hub service is one
 * channel, paired by list position with its sensor, battery, I/O, camera and temperature services.
 * It then sets notification state, sends an opening command and reports Connected, hosts the
 * navigation graph, and reacts to connection events with dialogs and countdown timers. Private
 * extension properties at the end give the state's generic characteristic slots the names the
 * discovery code uses.
 */
package valdatix.mobile.fstlib.ui.activity

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattService
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.ui.GT1210BaseActivity
import app.ui.TitleUpdateListener
import ble.BleCommandSender
import ble.BleConfig
import ble.SerialHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valdatix.iot.mobile.fst.R
import app.dao.DeviceSummary
import databinding.ActivityGt1210Binding
import app.ble.BleCodes
import app.ble.UuidSet
import app.ble.GT1210HistoryLoader
import app.ble.GT1210TimerOffJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.models.DemoDevice
import app.models.Sensor
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel
import app.sensor.ConnectionState
import app.sensor.ScanState
import android.bluetooth.BluetoothGattCharacteristic
import app.models.BleDevice
import app.sensor.showReadOnlyHistorySnackbar
import app.sensor.uuidToUpper

/**
 * Keeps the device's serial number and one countdown timer shared by the Disconnecting and
 * Initializing handlers; connection and characteristic state live in the view model.
 */
class GT1210MainActivity : GT1210BaseActivity() {
    /**
     * Assigned in every onCreate branch: from the stored record, the demo record or the raw
     * Bluetooth name. The !! on each source throws if that value is null.
     */
    lateinit var serialNumber: String
    /**
     * Obtained through viewModels, so the view model and jobs launched in its viewModelScope
     * outlive a configuration change of this activity.
     */
    private val viewModel by viewModels<GT1210ViewModel>()
    lateinit var binding: ActivityGt1210Binding
    /**
     * Both handlers that start a timer cancel the previous one first, so a replaced timer does not
     * fire.
     */
    private var timer: CountDownTimer? = null
    override fun onBackPressed() {
        // super runs once stopSession has completed, so finishing the activity cannot cancel
        // the save.
        lifecycleScope.launch {
            viewModel.stopSession()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGt1210Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extras are checked in order, so an intent carrying both a stored record and a demo
        // device opens the stored record.
        when {
            intent.hasExtra("EXTRA_DB_DEVICE") -> {
                // The cast throws ClassCastException if the extra has another type, and
                // serialNumber!! throws if the record has no serial number.
                val record = intent.getSerializableExtra("EXTRA_DB_DEVICE") as DeviceSummary
                serialNumber = record.serialNumber!!
                // With no Bluetooth device in this mode, the serial number doubles as the
                // displayed device name.
                viewModel.state.deviceName = serialNumber
                viewModel.connectionMode = ScanState.Paired
                // Idle rather than Connecting, because this branch opens no GATT connection and
                // only loads stored history.
                viewModel.statusState.value = ConnectionState.Idle.INSTANCE
                // The loader runs in viewModelScope, so it keeps going if the activity is
                // recreated while the history loads.
                viewModel.viewModelScope.launch { GT1210HistoryLoader(viewModel, record).invokeSuspend() }
                showReadOnlyHistorySnackbar(binding.root, this)

            }

            intent.hasExtra("EXTRA_DEMO_DEVICE") -> {
                val demoDevice =
                    intent.getSerializableExtra("EXTRA_DEMO_DEVICE") as DemoDevice
                serialNumber = demoDevice.entityDevice?.serial!!
                // The demo record fills the view model's state directly; no services are
                // discovered and no status is set in this branch.
                viewModel.loadFromRecord(demoDevice)

            }

            else -> run {
                // A live start requires the BluetoothDevice extra; without it, error() throws
                // IllegalStateException and onCreate fails.
                val bluetoothDevice =
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                        ?: error("Missing BluetoothDevice!")
                // serialNumber keeps the raw name, while the displayed name set below has its NUL
                // characters removed; a device without a name throws here at the !!.
                serialNumber = bluetoothDevice.name!!
                viewModel.device = bluetoothDevice

                // Connecting is published before discovery starts; the end of this block replaces
                // it with Connected, or the catch replaces it with Disconnected.
                viewModel.statusState.value =
                    ConnectionState.Connecting(viewModel.requireDevice())
                viewModel.state.deviceName = bluetoothDevice.name.replace("\u0000", "")
                // BleCommandSender is initialised before servicesOf, subscribe and sendCommand are
                // used below; the cast throws if the callbacks are not a BleConfig.
                BleCommandSender.init(viewModel.bleCallbacks.value as BleConfig)

                // A kind of service can occur once per channel, so each kind gets a list, and a
                // service's position in its list ties it to a channel.
                val hubServiceList = arrayListOf<BluetoothGattService>()
                val sensorSevicesList = arrayListOf<BluetoothGattService>()
                val batteryServiceList = arrayListOf<BluetoothGattService>()
                val assetConfigList = arrayListOf<BluetoothGattService>()
                val cameraServiceList = arrayListOf<BluetoothGattService>()
                val temperatureServiceList = arrayListOf<BluetoothGattService>()
                val bleToOtaList = arrayListOf<BluetoothGattService>()
                // These two services are kept singly, so a later service with the same UUID
                // overwrites an earlier one.
                var lockStatusService: BluetoothGattService? = null
                var produceTypeService: BluetoothGattService? = null
                // Any exception while wiring, such as an index past the end of one of the lists,
                // aborts the live setup and reports Disconnected.
                try {
                    // Sort the discovered GATT services by their UUID
                    for (gattService in BleCommandSender.servicesOf(viewModel.requireDevice())
                        ?: emptyList()) {
                        // Matching uses the upper-cased UUID string, so every literal compared
                        // here must be written in upper case.
                        when (gattService.uuid.uuidToUpper()) {
                            "1B5B0000-7F09-480B-AFAA-A66D46890A4C" -> {
                                bleToOtaList.add(gattService)
                            }
                            "F2120000-5F00-11E6-8B77-86F30CA893D3" -> {
                                cameraServiceList.add(gattService)
                            }
                            "EA9E0000-6EFE-11E6-8B77-86F30CA893D3" -> {
                                sensorSevicesList.add(gattService)
                            }
                            "789D0000-B015-11E6-80F5-76304DEC7EB7" -> {
                                temperatureServiceList.add(gattService)
                            }
                            "B3020000-6F0C-11E6-8B77-86F30CA893D3" -> {
                                assetConfigList.add(gattService)
                            }
                            "29820000-6BA6-11E6-8B77-86F30CA893D3" -> {
                                hubServiceList.add(gattService)
                            }
                            "C9AF0000-6BD9-11E6-8B77-86F30CA893D3" -> {
                                lockStatusService = gattService
                            }
                            "10270000-6EBE-11E6-8B77-86F30CA893D3" -> {
                                produceTypeService = gattService
                            }
                            "02880000-3C94-4148-2919-1CA840E8A77E" -> {
                                // This service supplies the command and response characteristics
                                // that SerialHandler uses.
                                for (characteristic in gattService.characteristics) {
                                    when (characteristic.uuid.uuidToUpper()) {
                                        "02880001-3C94-4148-2919-1CA840E8A77E" -> {
                                            viewModel.state.serialCommandCharacteristic = characteristic
                                        }

                                        "02880002-3C94-4148-2919-1CA840E8A77E" -> {
                                            viewModel.state.serialResponseCharacteristic =
                                                characteristic
                                        }
                                    }
                                }
                                // Without a command characteristic, continue moves to the next
                                // service and no SerialHandler is created, though the response
                                // characteristic may already be set.
                                val sendCmdCharacteristic =
                                    viewModel.state.serialCommandCharacteristic ?: continue
                                // The sensor list is emptied before SerialHandler receives it, so
                                // the handler starts with no entries.
                                viewModel.state.sensors.value = arrayListOf()

                                viewModel.serialHandler =
                                    SerialHandler(
                                        viewModel.requireDevice(),
                                        sendCmdCharacteristic,
                                        viewModel.state.sensors
                                    )
                            }
                            "0000180F-0000-1000-8000-00805F9B34FB" -> {
                                batteryServiceList.add(gattService)
                            }

                        }
                    }
                    // A device without the gateway's two hub services is not a gateway this screen serves.
                    if (hubServiceList.size < 2) viewModel.reportNotCompatible()
                    // Checked only when a second hub service exists: if that service exposes no
                    // characteristics, scanningState is set to true.
                    if (!hubServiceList.isEmpty() && hubServiceList.size >= 2 && hubServiceList[1].characteristics.isEmpty()) {
                        viewModel.scanningState.value = true
                    }

                    // One Sensor is created per sensor service, so the channel count follows
                    // sensorSevicesList. With three sensor services, for example, cargoCameras
                    // holds indices 0 to 2. Clearing first keeps a repeated setup from adding
                    // duplicates.
                    viewModel.state.cargoCameras.clear()
                    for (service in sensorSevicesList) {
                        viewModel.state.cargoCameras.add(Sensor())
                    }
                    // Battery service 0 is the gateway's own, and its battery-level characteristic
                    // is taken here. With no battery service, index 0 throws and the catch reports
                    // Disconnected.
                    for (ch in batteryServiceList[0].characteristics) {
                        if (ch.uuid.uuidToUpper() == "00002A19-0000-1000-8000-00805F9B34FB") {
                            viewModel.state.batteryLevelCharacteristic = ch
                        }
                    }

                    // The first two hub services belong to the device itself, the rest to its sensors
                    var index2 = 0
                    // index counts every hub service, while index2 counts only those from position
                    // 2 on. So hub service 2 is channel 0, hub service 3 is channel 1, and so on.
                    for ((index, svc) in hubServiceList.withIndex()) {
                        when (index) {
                            0 -> {
                                for (ch in svc.characteristics) {
                                    // In hub 0 this UUID becomes the gateway's firmware-revision
                                    // slot; the same UUID goes to the software-version slot in hub
                                    // 1 and to the history slot in a channel hub.
                                    if (ch.uuid.uuidToUpper() == BleCodes.UUID_CAMERA_CHAR_HISTORY) {
                                        viewModel.state.firmwareRevisionStringCharacteristic = ch
                                    }
                                }
                            }
                            1 -> {
                                for (ch in svc.characteristics) {
                                    when (ch.uuid.uuidToUpper()) {
                                        // Hub 1 and every channel hub share these characteristic
                                        // UUIDs; the state slot a characteristic lands in depends
                                        // only on its hub's position.
                                        BleCodes.UUID_CAMERA_CHAR -> {
                                            viewModel.state.serialNumberStringCharacteristic = ch
                                        }
                                        "29820001-6BA6-11E6-8B77-86F30CA893D3" -> {
                                            viewModel.state.labelOrAssetCharacteristic = ch
                                        }
                                        BleCodes.UUID_CAMERA_CHAR_HISTORY -> {
                                            viewModel.state.softwareVersionCharacteristic = ch
                                        }
                                        BleCodes.UUID_CAMERA_TRIGGER_EVENT_CHAR -> {
                                            viewModel.state.hardwareVersionCharacteristic = ch
                                        }
                                        UuidSet.MODEL_NUMBER_UUID -> {
                                            viewModel.state.modelCharacteristic = ch
                                        }
                                        BleCodes.UUID_SOFTWARE_REVISION_STRING -> {
                                            viewModel.otaState.softwareRevisionCharacteristic = ch
                                        }
                                    }
                                }
                                // The lock, product and OTA services are wired only while hub 1 is
                                // handled, so they stay unwired when fewer than two hub services
                                // exist.
                                if (lockStatusService != null) {
                                    for (ch in lockStatusService.characteristics ?: emptyList()) {
                                        when (ch.uuid.uuidToUpper()) {
                                            "C9AF0001-6BD9-11E6-8B77-86F30CA893D3" -> {
                                                viewModel.state.serialNumberCharacteristic = ch
                                            }
                                            "C9AF0002-6BD9-11E6-8B77-86F30CA893D3" -> {
                                                viewModel.state.powerCharacteristic = ch
                                            }
                                        }
                                    }
                                }
                                if (produceTypeService != null) {
                                    for (ch in produceTypeService.characteristics ?: emptyList()) {
                                        when (ch.uuid.uuidToUpper()) {
                                            "10270003-6EBE-11E6-8B77-86F30CA893D3" -> {
                                                viewModel.state.productCommandReceiveCharacteristic = ch
                                            }
                                            "10270004-6EBE-11E6-8B77-86F30CA893D3" -> {
                                            }
                                            "10270001-6EBE-11E6-8B77-86F30CA893D3" -> {
                                                viewModel.otaState.commandSendCharacteristic = ch
                                            }
                                            "10270002-6EBE-11E6-8B77-86F30CA893D3" -> {
                                                viewModel.otaState.otaSendCharacteristic = ch

                                            }
                                        }
                                    }
                                }
                                if (bleToOtaList.isNotEmpty()) {
                                    // If several OTA services were found, only the first is used.
                                    val ota2023Service = bleToOtaList.first()
                                    for (ch in ota2023Service.characteristics ?: emptyList()) {
                                        when (ch.uuid.uuidToUpper()) {
                                            "1B5B0001-7F09-480B-AFAA-A66D46890A4C" -> {
                                                viewModel.otaState.otaSend2023Characteristic = ch

                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                                // Throws IndexOutOfBoundsException when there are more channel
                                // hubs than sensor services, and the outer catch turns that into
                                // Disconnected.
                                val cam = viewModel.state.cargoCameras[index2]
                                viewModel.initSensor(index2)
                                for (ch in svc.characteristics) {
                                    when (ch.uuid.uuidToUpper()) {
                                        BleCodes.UUID_CAMERA_CHAR -> {
                                            cam.cameraCharacteristic = ch
                                        }
                                        "29820001-6BA6-11E6-8B77-86F30CA893D3" -> {
                                            cam.configCharacteristic = ch
                                        }
                                        BleCodes.UUID_CAMERA_CHAR_HISTORY -> {
                                            cam.historyCharacteristic = ch
                                        }
                                        BleCodes.UUID_CAMERA_TRIGGER_EVENT_CHAR -> {
                                            cam.triggerEventCharacteristic = ch
                                        }
                                        BleCodes.UUID_CAMERA_BATTERY_LEVEL_CHAR -> {
                                            cam.cameraBatteryLevelCharacteristic = ch
                                        }
                                    }
                                }
                                // Each bounds check lets a channel lack that kind of service; the
                                // channel's characteristics for that kind then stay unset.
                                if (index2 < sensorSevicesList.size) {
                                    sensorSevicesList[index2].characteristics.forEach {
                                        when (it.uuid.uuidToUpper()) {
                                            "EA9E0001-6EFE-11E6-8B77-86F30CA893D3" -> {
                                                cam.firstLineMeasurementCharacteristic = it
                                            }
                                            "EA9E0002-6EFE-11E6-8B77-86F30CA893D3" -> {
                                                cam.secondLineMeasurementCharacteristic = it
                                            }
                                        }
                                    }
                                }
                                // Battery lists are offset by one because service 0 is the
                                // gateway's: channel 0 uses battery service 1, and channel 1 uses
                                // 2. With a single battery service, getOrNull(index2 + 1) is null
                                // for every channel, so no channel gets a battery-level
                                // characteristic.
                                if (batteryServiceList.size == 1) {
                                    batteryServiceList.getOrNull(index2 + 1)?.characteristics?.forEach {
                                        when (it.uuid.uuidToUpper()) {
                                            "00002A19-0000-1000-8000-00805F9B34FB" -> {
                                                cam.batteryLevelCharacteristic = it
                                            }
                                        }
                                    }
                                } else if (index2 + 1 < batteryServiceList.size) {
                                    batteryServiceList[index2 + 1].characteristics.forEach {
                                        when (it.uuid.uuidToUpper()) {
                                            "00002A19-0000-1000-8000-00805F9B34FB" -> {
                                                cam.batteryLevelCharacteristic = it
                                            }
                                        }
                                    }
                                }
                                if (index2 < assetConfigList.size) {
                                    assetConfigList[index2].characteristics.forEach {
                                        when (it.uuid.uuidToUpper()) {
                                            "B3020003-6F0C-11E6-8B77-86F30CA893D3" -> {
                                                cam.binaryOutputWriteCharacteristic = it
                                            }
                                            "B3020005-6F0C-11E6-8B77-86F30CA893D3" -> {
                                                cam.binaryOutputReadCharacteristic = it
                                            }
                                        }
                                    }
                                }
                                if (index2 < cameraServiceList.size) {
                                    cameraServiceList[index2].characteristics.forEach {
                                        when (it.uuid.uuidToUpper()) {
                                            "F2120006-5F00-11E6-8B77-86F30CA893D3" -> {
                                                cam.binaryInputCharacteristic = it
                                            }
                                        }
                                    }
                                    // Temperature services are looked up only for channels that
                                    // also have a camera service at the same index.
                                    try {
                                        temperatureServiceList[index2].characteristics.forEach {
                                            when (it.uuid.uuidToUpper()) {
                                                "789D0005-B015-11E6-80F5-76304DEC7EB7" -> {
                                                    cam.analogCharacteristic = it
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // A missing temperature service is ignored
                                    }
                                }
                                // Incremented only in the channel branch, so it stays in step with
                                // the cargoCameras entries.
                                index2++
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Printing the trace keeps the failure visible in the log before the status
                    // changes.
                    e.printStackTrace()
                    viewModel.statusState.value = ConnectionState.Disconnected()
                    // This leaves only the live branch: no subscriptions or command are sent, but
                    // the navigation and event collectors below are still set up.
                    return@run
                }
                // Reached only after discovery succeeds. The gateway's characteristics from hubs 0
                // and 1, plus its battery level, are subscribed, and any that discovery did not
                // find are passed as null.
                BleCommandSender.subscribe(
                    viewModel.requireDevice(),
                    viewModel.state.modelCharacteristic
                )
                BleCommandSender.subscribe(
                    viewModel.requireDevice(),
                    viewModel.state.hardwareVersionCharacteristic
                )
                BleCommandSender.subscribe(
                    viewModel.requireDevice(),
                    viewModel.state.softwareVersionCharacteristic
                )
                BleCommandSender.subscribe(
                    viewModel.requireDevice(),
                    viewModel.state.labelOrAssetCharacteristic
                )
                BleCommandSender.subscribe(
                    viewModel.requireDevice(),
                    viewModel.state.serialNumberStringCharacteristic
                )
                BleCommandSender.subscribe(
                    viewModel.requireDevice(),
                    viewModel.state.firmwareRevisionStringCharacteristic
                )
                BleCommandSender.subscribe(
                    viewModel.requireDevice(),
                    viewModel.state.buttonCharacteristic
                )
                BleCommandSender.subscribe(
                    viewModel.requireDevice(),
                    viewModel.state.batteryLevelCharacteristic
                )
                // Notifications are turned off for the lock-service characteristics, the signal
                // slot and the serial response, and then for each channel's notify slot.
                BleCommandSender.disableNotify(
                    viewModel.requireDevice(),
                    viewModel.state.serialNumberCharacteristic
                )
                BleCommandSender.disableNotify(
                    viewModel.requireDevice(),
                    viewModel.state.powerCharacteristic
                )
                BleCommandSender.disableNotify(
                    viewModel.requireDevice(),
                    viewModel.state.signalCharacteristic
                )
                BleCommandSender.disableNotify(
                    viewModel.requireDevice(),
                    viewModel.state.serialResponseCharacteristic
                )
                for (camera in viewModel.state.cargoCameras) {
                    BleCommandSender.disableNotify(
                        viewModel.requireDevice(),
                        camera.notifyCharacteristic
                    )
                }

                // The command is sent after the gateway subscriptions and before the per-channel
                // subscriptions below.
                BleCommandSender.sendCommand(
                    viewModel.requireDevice(),
                    161
                )
                // Each channel's own characteristics are read once; its serial number decides which
                // reading (door or temperature) the handler then follows.
                for (sensor in viewModel.state.cargoCameras) {
                    // Through the aliases at the end of the file, these five are the channel hub's
                    // camera, config, trigger-event, history and camera battery-level
                    // characteristics.
                    for (characteristic in listOf(sensor.serialNumberCharacteristic, sensor.temperatureCharacteristic,
                        sensor.tankCharacteristic, sensor.sensorCharacteristic, sensor.alarmCharacteristic)) {
                        BleCommandSender.subscribe(viewModel.requireDevice(), characteristic)
                    }
                }
                // The connected flag and the Connected status are set last, and only on the
                // success path.
                viewModel.state.isConnected.value = true
                viewModel.statusState.value = ConnectionState.Connected(viewModel.requireDevice())

            }
        }

        // The toolbar must be the support action bar before setupActionBarWithNavController, which
        // drives that action bar's title and Up button.
        setSupportActionBar(binding.toolbar.toolbar)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.findNavController()

        // The graph is set for all three start modes, after the branch above has filled the view
        // model.
        navController.setGraph(R.navigation.fst_nav_graph_gt1210, null)
        val hostNavController = navHostFragment.navController
        // No top-level destinations are given, so the Up arrow also shows on the start
        // destination; onSupportNavigateUp handles Up from there.
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        setupActionBarWithNavController(
            hostNavController, appBarConfiguration
        )
        // launchWhenStarted suspends collection while the activity is stopped, so these dialogs
        // are not shown in the background.
        lifecycleScope.launchWhenStarted {
            viewModel.connectionEvents.collect { connectionState ->
                when (connectionState) {
                    is ConnectionState.Disconnected -> {
                        // Cancelling first stops a pending restart or shipping-mode timer from
                        // firing after the disconnect.
                        timer?.cancel()
                        // The dialog cannot be dismissed, so its OK button, which finishes the
                        // activity, is the only way out.
                        MaterialAlertDialogBuilder(this@GT1210MainActivity)
                            .setTitle(R.string.fst_disconnected)
                            .setMessage(connectionState.message)
                            .setNegativeButton(android.R.string.ok) { _, _ -> finish() }
                            .setCancelable(false)
                            .show()
                    }
                    is ConnectionState.Connecting, is ConnectionState.Connected -> {
                    }
                    ConnectionState.Disconnecting.INSTANCE -> {
                        // Only this timer's onFinish hides the loading view again; the Connecting
                        // and Connected branches leave it as it is.
                        binding.loadingView.visibility = View.VISIBLE
                        // Give up waiting for the restart after 75 seconds
                        timer?.cancel()
                        timer = object : CountDownTimer(75000L, 1000L) {
                            override fun onTick(millisUntilFinished: Long) {}

                            override fun onFinish() {
                                binding.loadingView.visibility = View.GONE
                                Toast.makeText(
                                    applicationContext,
                                    getString(R.string.fst_restart_failed_message),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                        timer?.start()
                    }
                    ConnectionState.Initializing.INSTANCE -> {
                        timer?.cancel()
                        // 300000 ms is five minutes, ticking each second with no work per tick.
                        // When it runs out, GT1210TimerOffJob is launched in viewModelScope and a
                        // shipping-mode timeout dialog is shown.
                        timer = object : CountDownTimer(300000L, 1000L) {
                            override fun onTick(millisUntilFinished: Long) {}

                            override fun onFinish() {
                                viewModel.viewModelScope.launch { GT1210TimerOffJob(viewModel).invokeSuspend() }
                                MaterialAlertDialogBuilder(this@GT1210MainActivity)
                                    .setTitle(R.string.fst_shipping_mode_title)
                                    .setMessage(getString(R.string.fst_shipping_mode_timeout_msg))
                                    .setPositiveButton(R.string.fst_ok) { _, _ -> }
                                    .show()
                            }
                        }
                        timer?.start()
                    }
                    else -> {
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            // Only true navigates to the not-compatible screen; false is ignored.
            viewModel.notCompatibleEvents.collect{ isGoBack ->
                if(isGoBack){
                    hostNavController.navigate(R.id.fst_action_gt1210fragment_to_fst_devicenotcompatiblefragment,null)
                }
            }
        }

        hostNavController.addOnDestinationChangedListener(TitleUpdateListener(this, 1))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up first goes to the nav controller, then to super. If neither moves, onBackPressed
        // stops the session and leaves. true is returned in every case.
        val navigatedUp = findNavController(binding.navHostFragment.id).navigateUp() || super.onSupportNavigateUp()
        if(!navigatedUp)
        {
            onBackPressed()
        }
        return true
    }

    override fun onDestroy() {
        // Cancelled before super, so no onFinish callback runs against a destroyed activity.
        timer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * The names this activity's service discovery gives the state's characteristic slots: the
 * gateway's serial channel (command, response), its lock service (state, power), the product
 * command characteristic and, for each channel, the characteristics of its hub, sensor, battery,
 * I/O and camera services.
 */
private var BleDevice.deviceName: String?
    get() = label
    set(value) { label = value }
/**
 * Resolves to cargoCameraList, the list SerialHandler receives; discovery creates the channel
 * Sensor objects in cargoCameras instead.
 */
private val BleDevice.sensors get() = cargoCameraList
/**
 * The serial command characteristic is stored in writeCharacteristic, and SerialHandler is built
 * with it.
 */
private var BleDevice.serialCommandCharacteristic: BluetoothGattCharacteristic?
    get() = writeCharacteristic
    set(value) { writeCharacteristic = value }
/**
 * Stored in notifyCharacteristic; after discovery sets it, the activity disables its
 * notifications.
 */
private var BleDevice.serialResponseCharacteristic: BluetoothGattCharacteristic?
    get() = notifyCharacteristic
    set(value) { notifyCharacteristic = value }
/**
 * The lock service's first characteristic is stored in readCharacteristic; here it is only passed
 * to disableNotify.
 */
private var BleDevice.serialNumberCharacteristic: BluetoothGattCharacteristic?
    get() = readCharacteristic
    set(value) { readCharacteristic = value }
/**
 * The lock service's second characteristic is stored in indicateCharacteristic and is likewise
 * only passed to disableNotify here.
 */
private var BleDevice.powerCharacteristic: BluetoothGattCharacteristic?
    get() = indicateCharacteristic
    set(value) { indicateCharacteristic = value }
/**
 * The product service's receive characteristic goes into dataCharacteristic; this activity only
 * assigns it.
 */
private var BleDevice.productCommandReceiveCharacteristic: BluetoothGattCharacteristic?
    get() = dataCharacteristic
    set(value) { dataCharacteristic = value }
/**
 * Read-only: discovery does not set statusCharacteristic, and the activity only passes it to
 * disableNotify.
 */
private val BleDevice.signalCharacteristic: BluetoothGattCharacteristic? get() = statusCharacteristic
/**
 * The activity collects statusFlow under this name while writing statusState directly during
 * setup.
 */
private val GT1210ViewModel.connectionEvents get() = statusFlow

/**
 * The channel hub's camera characteristic is stored in serialNumberCharacteristic, the first of
 * the five slots subscribed per channel.
 */
private var Sensor.cameraCharacteristic: BluetoothGattCharacteristic?
    get() = serialNumberCharacteristic
    set(value) { serialNumberCharacteristic = value }
/**
 * The config characteristic, shared by UUID with hub 1's label slot, goes into
 * temperatureCharacteristic and is subscribed per channel.
 */
private var Sensor.configCharacteristic: BluetoothGattCharacteristic?
    get() = temperatureCharacteristic
    set(value) { temperatureCharacteristic = value }
/**
 * The history characteristic goes into sensorCharacteristic and is subscribed per channel.
 */
private var Sensor.historyCharacteristic: BluetoothGattCharacteristic?
    get() = sensorCharacteristic
    set(value) { sensorCharacteristic = value }
/**
 * The trigger-event characteristic goes into tankCharacteristic and is subscribed per channel.
 */
private var Sensor.triggerEventCharacteristic: BluetoothGattCharacteristic?
    get() = tankCharacteristic
    set(value) { tankCharacteristic = value }
/**
 * The camera battery-level characteristic goes into alarmCharacteristic, the last of the five
 * slots subscribed per channel.
 */
private var Sensor.cameraBatteryLevelCharacteristic: BluetoothGattCharacteristic?
    get() = alarmCharacteristic
    set(value) { alarmCharacteristic = value }
/**
 * The per-channel battery level from the offset battery service goes into ignoredCharacteristic,
 * which is not among the slots subscribed after discovery.
 */
private var Sensor.batteryLevelCharacteristic: BluetoothGattCharacteristic?
    get() = ignoredCharacteristic
    set(value) { ignoredCharacteristic = value }
/**
 * The camera service's input characteristic is stored in digitalCharacteristic; this activity
 * neither subscribes nor disables it.
 */
private var Sensor.binaryInputCharacteristic: BluetoothGattCharacteristic?
    get() = digitalCharacteristic
    set(value) { digitalCharacteristic = value }
/**
 * Sensor-service measurements fill characteristicB and, below, characteristicC, and are only
 * stored here.
 */
private var Sensor.firstLineMeasurementCharacteristic: BluetoothGattCharacteristic?
    get() = characteristicB
    set(value) { characteristicB = value }
private var Sensor.secondLineMeasurementCharacteristic: BluetoothGattCharacteristic?
    get() = characteristicC
    set(value) { characteristicC = value }
/**
 * The I/O service's write and read characteristics fill characteristicD and characteristicE and
 * are only stored here.
 */
private var Sensor.binaryOutputWriteCharacteristic: BluetoothGattCharacteristic?
    get() = characteristicD
    set(value) { characteristicD = value }
private var Sensor.binaryOutputReadCharacteristic: BluetoothGattCharacteristic?
    get() = characteristicE
    set(value) { characteristicE = value }
/**
 * Nothing in this activity assigns characteristicF; it is only passed to disableNotify for each
 * channel.
 */
private val Sensor.notifyCharacteristic: BluetoothGattCharacteristic? get() = characteristicF
