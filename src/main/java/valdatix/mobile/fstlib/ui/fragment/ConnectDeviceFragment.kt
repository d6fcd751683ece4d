/*
 * Shows a list of nearby Bluetooth devices, lets the user pick one to connect to, and then opens
 * the screen that matches the connected device. The view model owns the scan, the device list, the
 * scan state and the connection state. The fragment collects each of these as a flow and switches
 * layouts, snackbars and dialogs to match. Permission and Bluetooth-enable requests begin at the
 * end of onViewCreated, and scanning starts in onResume only once Bluetooth, GPS and the
 * permissions are all in place. A tap on a device stops the scan and moves the connection state to
 * Connecting. The Connected state then chooses the next activity from the device name.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapters.ScanAdapter
import base.BaseBindingFragment
import ble.BleCommandSender
import ble.BluetoothHelper as BleUtils
import ble.ConnectCommand
import app.ui.DialogClickListener
import app.callback.AsyncCallbackDispatcher
import app.ui.listeners.ViewClickListener
import app.ui2.ConnectDeviceCancelListener
import app.ui2.ConnectDeviceClickListener
import app.ui2.ConnectDeviceListener
import app.ui2.ConnectDeviceResultObserver
import app.sensor.ConnectionState
import app.sensor.ScanState2
import app.sensor.isEwADevice
import app.sensor.isEwBDevice
import app.sensor.isKnownSensorDevice
import app.sensor.populateFilterChips
import app.ble.ConnectDeviceViewModel as BleViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.TimeUnit
import app.binding.ConnectDeviceBinding as FstFragmentConnectDeviceBinding
import valdatix.mobile.fstlib.ui.activity.CT3500MainActivity
import valdatix.mobile.fstlib.ui.activity.GT1210MainActivity
import valdatix.mobile.fstlib.ui.activity.IS400MainActivity
import valdatix.mobile.fstlib.ui.activity.PtMainActivity
import valdatix.mobile.fstlib.ui.activity.SensorActivity

/**
 * The binding inflater passed to the base class creates the view binding that every method here
 * reads through binding.
 */
class ConnectDeviceFragment : BaseBindingFragment<FstFragmentConnectDeviceBinding>(FstFragmentConnectDeviceBinding::inflate) {
    private lateinit var adapter: ScanAdapter
    private lateinit var snackbarScanning: Snackbar
    private lateinit var snackbarStopScanning: Snackbar
    /**
     * Scoped to the activity, so the scan and connection state outlive this fragment's view and
     * are shared with anything else in the same activity.
     */
    val viewModel: BleViewModel by activityViewModels()
    /**
     * Set on every Connecting state and kept as a public field with no getter, so code outside
     * this class can read which device a cancel acts on.
     */
    @JvmField var deviceToCancel: BluetoothDevice? = null
    /**
     * Reset to false on each Connecting state. While it is true, the failure dialog and the
     * Connected routing are both skipped.
     */
    @JvmField var connectionFailureShown = false
    /**
     * Maps the second component of each device entry to whether its filter chip is checked. It
     * feeds both the chips and every adapter filter call, so checked choices carry over between
     * list updates.
     */
    private val checkedAddresses = HashMap<String, Boolean>()

    // Register activity result for enabling Bluetooth
    @JvmField var enableBluetoothLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ConnectDeviceListener(this)
        )

    // Register activity result for location permissions
    @JvmField val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            AsyncCallbackDispatcher(this, 16)
        )

    // Register activity result for Bluetooth permissions
    private val bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ConnectDeviceResultObserver(this)
        )


    /**
     * The snackbars are assigned only after a scan state arrives, so the isInitialized checks
     * prevent an exception when the view dies before any scan event. The scan is stopped so it
     * does not run with no list on screen.
     */
    override fun onDestroyView() {
        if (::snackbarScanning.isInitialized) snackbarScanning.dismiss()
        if (::snackbarStopScanning.isInitialized) snackbarStopScanning.dismiss()
        viewModel.stopScan()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pull-to-refresh
        binding.refreshLayout.setOnRefreshListener(ConnectDeviceListener(this))


        // Setup RecyclerView
        binding.deviceList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        // A tap counts only while a scan is running; when scanning has stopped the tap does
        // nothing. The scan is stopped before connecting, and the Connecting state is set whether
        // or not a connect command was sent.
        adapter =
            ScanAdapter { result ->
                val device = result.device
                if (viewModel.isScanning.value) {
                    viewModel.stopScan()
                    val application = viewModel.getApplication<Application>()
                    if (BleCommandSender.isConnected(device)) {
                        device.address
                    } else {
                        BleCommandSender.send(ConnectCommand(device, application.applicationContext))
                    }
                    viewModel.setConnectionState(
                        ConnectionState.Connecting(
                            device
                        )
                    )
                }
            }
        binding.deviceList.adapter = adapter

        // Observe devices
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collected only while the view is at least STARTED, and collectLatest drops the work
            // for an older list when a newer one arrives.
            viewModel.getDevices().collectLatest { devices ->
                // Show or hide search layout first
                binding.tilSearch.visibility =
                    if (!devices.isEmpty()) View.VISIBLE else View.GONE
                // The search field and chips are shown or hidden before the scanning check, so
                // they follow the list even after scanning stops.
                binding.hsChips.visibility = if (!devices.isEmpty()) View.VISIBLE else View.GONE
                // Once scanning has stopped, later list emissions no longer touch the chips, the
                // filter or the layouts.
                if (!viewModel.isScanning.value) return@collectLatest
                // An empty list while scanning clears all chip choices, so devices found
                // afterwards start checked again.
                if (devices.isEmpty()) {
                    checkedAddresses.clear()
                }

                // Preserve current selection state from existing devices
                for (device in devices) {
                    // Only unseen keys are added, defaulting to checked. A key already present
                    // keeps the choice the user made.
                    if (!checkedAddresses.containsKey(device.second)) {
                        checkedAddresses[device.second] = true
                    }
                }
                // Build chips from the device labels
                populateFilterChips(checkedAddresses, requireContext(), binding.chipGroup) {
                    adapter.applyFilter(
                        viewModel.getDevices().value,
                        checkedAddresses,
                        binding.tilSearch.editText?.text.toString()
                    )
                }
                // Applies the filter at once for this emission, combining chip choices with the
                // current search text.
                adapter.applyFilter(
                    devices,
                    checkedAddresses,
                    binding.tilSearch.editText?.text.toString()
                )

                // Show devices or scanning layout
                if (!devices.isEmpty()) {
                    // A non-empty list while scanning swaps to the device layout and may bring up
                    // the survey card.
                    binding.layoutConnectDevice.visibility = View.VISIBLE
                    binding.layoutNoDeviceFound.visibility = View.GONE
                    binding.layoutScanDevices.visibility = View.GONE

                    checkSurveyPrompt()
                }
            }
        }

        // Observe scan state
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collected only while STARTED. Each state is compared by identity with the singleton
            // INSTANCE objects, and any other state is ignored here.
            viewModel.getScanState().collect { state ->
                if (state == ScanState2.Started.INSTANCE) {
                    // The refreshing flag is set through post, which queues the change on the
                    // view's message queue instead of applying it in the middle of collection.
                    binding.refreshLayout.post{binding.refreshLayout.isRefreshing = true}
                    val snackbar = Snackbar.make(
                        binding.root, getString(R.string.fst_scanning_in_progress),
                        Snackbar.LENGTH_INDEFINITE
                    )
                    // The action only asks the view model to stop. A Failed or Stopped state then
                    // updates the indicator and layouts.
                    snackbar.setAction(
                        getString(R.string.fst_stop)
                    ) { v: View? -> viewModel.stopScan() }
                    snackbar.setActionTextColor(Color.WHITE)
                    snackbar.setTextColor(Color.BLACK)
                    snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.fst_button))
                    // Kept in a field so onDestroyView can dismiss this indefinite snackbar.
                    snackbarScanning = snackbar
                    snackbarScanning.show()
                } else if (state == ScanState2.Failed.INSTANCE) {
                    binding.refreshLayout.post{binding.refreshLayout.isRefreshing = false}
                    // When the back stack entry holds a scanned serial number, no new snackbar is
                    // built. One stored by an earlier failure is still shown by the check below.
                    if (findNavController().currentBackStackEntry
                            ?.savedStateHandle
                            ?.contains("QR_CODE_SCANNED_SERIAL_NUMBER") != true
                    ) {
                        val snackbar: Snackbar = Snackbar.make(
                            binding.root,
                            getString(R.string.fst_scanning_stopped),
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.setActionTextColor(Color.WHITE)
                        snackbar.setTextColor(Color.BLACK)
                        snackbarStopScanning = snackbar
                    }
                    if (::snackbarStopScanning.isInitialized) {
                        snackbarStopScanning.show()
                    }

                    // The no-device layout appears only when nothing was found. A failure after
                    // devices appeared keeps the list visible.
                    if (viewModel.getDevices().value.isEmpty()) {
                        binding.layoutNoDeviceFound.visibility = View.VISIBLE
                        binding.layoutConnectDevice.visibility = View.GONE
                        binding.layoutScanDevices.visibility = View.GONE
                        binding.surveyBinding.surveyCard.visibility = View.GONE
                    }
                } else if (state == ScanState2.Stopped.INSTANCE) {
                    // Stopped returns to the layout that offers a new scan and checks the survey
                    // prompt again.
                    binding.refreshLayout.post{binding.refreshLayout.isRefreshing = false}
                        binding.layoutScanDevices.visibility = View.VISIBLE
                        binding.layoutConnectDevice.visibility = View.GONE
                        binding.layoutNoDeviceFound.visibility = View.GONE
                        checkSurveyPrompt()
                }
            }
        }

        // Observe connection state
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched with launch rather than launchWhenStarted, so connection changes are
            // handled for the whole life of the view, even while it is stopped.
            viewModel.getConnectionState().collect { state ->
                if (state is ConnectionState.Disconnected) {
                    // Pull-to-refresh is turned off during Connecting and turned back on by every
                    // other state, so a new scan cannot begin during a connection attempt.
                    binding.refreshLayout.isEnabled = true
                    // A Disconnected state with a blank message hides the connecting layout
                    // silently. The failure dialog's OK button sends exactly that kind of state.
                    if (!state.message.isBlank()) {
                        val snackbar = Snackbar.make(
                            binding.root,
                            state.message,
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.setActionTextColor(Color.WHITE)
                        snackbar.setTextColor(Color.BLACK)
                        snackbar.show()
                    }
                    binding.connectingBinding.connectingLayout.visibility = View.GONE
                } else if (state is ConnectionState.Connecting) {
                    binding.refreshLayout.isEnabled = false
                    binding.connectingBinding.connectingLayout.visibility = View.VISIBLE
                    // Shows the name of the device being connected, and stores it for cancel
                    // handling, in the same step.
                    binding.connectingBinding.deviceName.text = state.device.name
                    deviceToCancel = state.device
                    connectionFailureShown = false
                } else if (state is ConnectionState.FailedToConnect) {
                    binding.refreshLayout.isEnabled = true
                    binding.connectingBinding.connectingLayout.visibility = View.GONE
                    if (!connectionFailureShown) {
                        // The dialog cannot be dismissed without OK. OK sets Disconnected, which
                        // hides the connecting layout and re-enables refresh through the branch
                        // above.
                        MaterialAlertDialogBuilder(requireActivity())
                            .setTitle(getString(R.string.fst_connection_failed))
                            .setMessage(
                                getString(
                                    R.string.fst_connection_failed_message,
                                    state.device.name
                                )
                            )
                            .setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                                viewModel.setConnectionState(
                                    ConnectionState.Disconnected()
                                )
                            })
                            .setCancelable(false)
                            .show()
                    }
                } else if (state is ConnectionState.Connected) {
                    binding.refreshLayout.isEnabled = true
                    // With a null device, the activity choice is skipped and only the connecting
                    // layout is hidden.
                    if (!connectionFailureShown) {
                        val device = state.device
                        if (device != null) {
                            // A null name becomes empty text, which matches none of the patterns.
                            // Routing then relies only on the extension checks.
                            val name = device.name?:""
                            // The first matching test chooses the activity, so order matters. For
                            // example, JQGA123456789 fails the GT1210 patterns because G is not in
                            // ABCE, and it reaches CT3500MainActivity. GARA123456789 fails [A-Q]
                            // for its third character and reaches PtMainActivity.
                            if(device.isEwADevice() || device.isEwBDevice()){
                                val intent =
                                    (Intent(
                                        requireActivity(),
                                        SensorActivity::class.java
                                    ))
                                intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                                startActivity(intent)
                            } else if (name.matches("^EW[D][A-Z]([0-9]){9}\$".toRegex())) {
                                val intent =
                                    (Intent(
                                        requireActivity(),
                                        IS400MainActivity::class.java
                                    ))
                                intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                                startActivity(intent)
                            } else if (name.matches("^[F][A-Z][BC][A-Z]([0-9]){9}\$".toRegex())
                                || name.matches("^[F][A-Z][AD][A-Z]([0-9]){9}\$".toRegex())
                                || name.matches("^[B][A][A][B]([0-9]){9}\$".toRegex())
                                || name.matches("^[CDGNO][A-Z][A-Q][A-Z]([0-9]){9}\$".toRegex())
                                || name.matches("^[J][A-Z][ABCE][AB]([0-9]){9}\$".toRegex())
                                || name.matches("^[F][CS][F][ABCD]([0-9]){9}\$".toRegex())
                                || device.isKnownSensorDevice()
                            ) {
                                // This branch also takes any device for which isKnownSensorDevice
                                // is true, whatever its name, unless an earlier branch already
                                // matched it.
                                val intent =
                                    (Intent(
                                        requireActivity(),
                                        GT1210MainActivity::class.java
                                    ))
                                intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                                startActivity(intent)
                            } else if (name.matches("^[GNO][A-Z][RS][A-Z]([0-9]){9}\$".toRegex())) {
                                val intent =
                                    Intent(requireActivity(), PtMainActivity::class.java)
                                intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                                startActivity(intent)
                            } else if (name.matches("^[J][QSTU][G][AB]([0-9]){9}\$".toRegex())) {
                                val intent =
                                    (Intent(
                                        requireActivity(),
                                        CT3500MainActivity::class.java
                                    ))
                                intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                                startActivity(intent)
                            }
                        }
                        binding.connectingBinding.connectingLayout.visibility = View.GONE
                    }
                } else {
                    // Any other connection state only re-enables pull-to-refresh.
                    binding.refreshLayout.isEnabled = true
                }
            }
        }


        binding.tilSearch.setEndIconOnClickListener(ConnectDeviceClickListener(this, 0))

        // Checked once when the view is created. The serial-number live data is observed only if
        // the key already exists at that point.
        val stopState =
            findNavController().currentBackStackEntry?.savedStateHandle
                ?.contains("QR_CODE_SCANNED_SERIAL_NUMBER") == true
        if (stopState) {
            findNavController().currentBackStackEntry?.savedStateHandle
                ?.getLiveData<String?>("QR_CODE_SCANNED_SERIAL_NUMBER")
                ?.observe(
                    viewLifecycleOwner,
                    ConnectDeviceResultObserver(this)
                )
        }
        // Refilters on every keystroke, using the current device list and the current chip
        // choices.
        binding.tilSearch.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.applyFilter(viewModel.getDevices().value, checkedAddresses, s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.surveyBinding.surveyButton.setOnClickListener(ViewClickListener(this, 8))
        (binding.connectingBinding.connectingButton as Button).setOnClickListener(ConnectDeviceCancelListener(this, 0))
        // Runs last, after all collectors and listeners are in place, so results that arrive
        // through the launchers find a ready view.
        this.requestPermissions()
    }

    /**
     * The Bluetooth permission constants only exist from API 31. Every use of them is guarded by
     * an SDK_INT check against S.
     */
    @SuppressLint("InlinedApi")
    fun requestPermissions() {
        // If Bluetooth is not enabled, request the Bluetooth permissions or ask to enable it
        if (!BleUtils.isBluetoothEnabled()) {
            // From API 31 the connect and scan permissions must be granted first. Once they are,
            // the request to enable Bluetooth follows. Older versions ask to enable Bluetooth
            // straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.BLUETOOTH_SCAN
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    bluetoothPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN
                        )
                    )
                } else {
                    BleUtils.requestEnableBluetooth(enableBluetoothLauncher)
                }
            } else {
                BleUtils.requestEnableBluetooth(enableBluetoothLauncher)
            }
            // With Bluetooth off, location permissions are not requested on this call.
            return
        }

        // Without fine location, a non-cancelable explanation dialog is shown first. Its OK
        // handler takes over from there.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(getString(R.string.fst_permission_dialog_title))
                .setMessage(getString(R.string.fst_location_dialog))
                .setPositiveButton(
                    android.R.string.ok,
                    DialogClickListener(this, 1)
                )
                .setCancelable(false)
                .show()
        } else {
            // With fine location already granted, the full set is still requested, so the
            // Bluetooth permissions on API 31 and later and coarse location are covered.
            // Permissions that are already granted come back at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                locationPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                )
            } else {
                locationPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        }
    }

    /**
     * A stored time of 0 means there is no timestamp, and the card is shown. For any other value,
     * days are whole days truncated down. A value stored 100 days ago gives 100, so the card
     * shows. A value 90 days and 23 hours old gives 90, so it does not, because the test is
     * strictly greater than 90.
     */
    fun checkSurveyPrompt() {
        val sharedPref = requireContext().getSharedPreferences(
            "key.fst.preferences",
            Context.MODE_PRIVATE
        )
        val surveyTimeMs =
            sharedPref!!.getLong("key.survey.time.preferences", 0L)

        if (surveyTimeMs != 0L) {
            val surveyDate = Date(surveyTimeMs)
            val currentDate = Date(System.currentTimeMillis())
            val diff = currentDate.time - surveyDate.time
            val days = TimeUnit.MILLISECONDS.toDays(diff).toInt()
            if (days > 90) {
                binding.surveyBinding.surveyCard.visibility = View.VISIBLE
                val sharedPrefs = requireContext().getSharedPreferences(
                    "key.fst.preferences",
                    Context.MODE_PRIVATE
                )
                // Writes 0 back after showing the card, so later calls take the else branch and
                // show the card again.
                sharedPrefs.edit().putLong("key.survey.time.preferences", 0L).apply()
            }
        } else {
            binding.surveyBinding.surveyCard.visibility = View.VISIBLE
        }
    }

    /**
     * Scanning starts on each resume, but only when Bluetooth is on, the GPS provider is enabled
     * and every required permission is granted. Otherwise nothing happens until a later resume.
     */
    override fun onResume() {
        super.onResume()
        if (BleUtils.isBluetoothEnabled() && isLocationEnabled(requireContext())) {
            // From API 31 all four permissions are needed. Below that, fine and coarse location
            // are enough.
            val hasPermissions =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.BLUETOOTH_SCAN
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                }

            if (hasPermissions) {
                viewModel.startScan()
            }
        }
    }

    /**
     * Only the GPS provider is checked, so a device with network location but GPS off counts as
     * disabled, and no scan starts.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Attaches the survey layout's click handler when the binding is created, before onViewCreated
     * sets up everything else.
     */
    override fun onBindingCreated(binding: FstFragmentConnectDeviceBinding) {
        this.binding.surveyBinding.surveyLayout.setOnClickListener(ConnectDeviceClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_INDEX = 0
        // The value the listener classes read under this name.
        const val DEFAULT_STATE = 0
    }
}
