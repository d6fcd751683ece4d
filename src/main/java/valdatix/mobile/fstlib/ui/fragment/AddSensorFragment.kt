/*
 * Lets the user pick a scanned Bluetooth sensor and returns its device name to the previous
 * navigation destination. When the view is created, it builds two snackbars and asks for Bluetooth
 * to be enabled or for location permissions. It then mirrors the view model's scan state into the
 * refresh spinner and the snackbars. Sensor lists flow from the view model into the adapter
 * through a filter that combines the chip selections in selectedSerials with the search text.
 * Tapping a result stops the scan, saves the name under "selectedDeviceSN" in the previous back
 * stack entry, and pops back.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ScanAdapter
import app.ble.BleViewModel
import app.callback.AsyncCallbackDispatcher
import app.callback.CompositeListener
import base.BaseBindingFragment
import app.sensor.ScanState2
import app.sensor.populateFilterChips
import app.ui.ToolbarClickDispatcher
import app.ui.listeners.ViewClickListener
import app.ui2.AddSensorListener
import ble.BluetoothHelper as BlePermissions
import com.google.android.material.snackbar.Snackbar
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.flow.collectLatest
import app.binding.ConnectDeviceBinding as FstFragmentConnectDeviceBinding

class AddSensorFragment : BaseBindingFragment<FstFragmentConnectDeviceBinding>(FstFragmentConnectDeviceBinding::inflate) {

    val viewModel: BleViewModel by viewModels()
    private lateinit var adapter: ScanAdapter

    /**
     * Keyed by the second element of each sensor pair. A key is added as true the first time it is
     * seen and is kept until an empty sensor list clears the map.
     */
    private val selectedSerials = HashMap<String, Boolean>()

    private lateinit var snackbarScanning: Snackbar

    private lateinit var snackbarStopScanning: Snackbar

    companion object {
        const val initialIndex = 0
    }


    /**
     * Both launchers are created in property initializers because registerForActivityResult has to
     * be called before the fragment is created.
     */
    private var enableBluetoothLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AddSensorListener(this)
    )

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        AsyncCallbackDispatcher(this, 14)
    )

    override fun onDestroyView() {
        // The snackbars are only assigned in onViewCreated, so these checks avoid an
        // UninitializedPropertyAccessException if that method never ran.
        if (::snackbarScanning.isInitialized) snackbarScanning.dismiss()
        if (::snackbarStopScanning.isInitialized) snackbarStopScanning.dismiss()
        // Stops the scan so that it does not keep running after the list leaves the screen.
        viewModel.stopScan()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        snackbarScanning = Snackbar.make(binding.root, getString(R.string.fst_scanning_in_progress), Snackbar.LENGTH_INDEFINITE).apply {
            setAction(getString(R.string.fst_stop), ViewClickListener(this@AddSensorFragment, 3))
            setActionTextColor(android.graphics.Color.WHITE)
            setTextColor(android.graphics.Color.BLACK)
            setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.fst_button))
        }

        snackbarStopScanning = Snackbar.make(binding.root, getString(R.string.fst_scanning_stopped), 0).apply {
            setActionTextColor(android.graphics.Color.WHITE)
            setTextColor(android.graphics.Color.BLACK)
        }

        binding.refreshLayout.setOnRefreshListener(AddSensorListener(this))

        requestLocationPermission()

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.scanState.collect { state ->
                when (state) {
                    ScanState2.Started.INSTANCE -> {
                        binding.refreshLayout.post {
                            binding.refreshLayout.isRefreshing = true
                        }
                        snackbarScanning.show()
                    }
                    ScanState2.Stopped.INSTANCE -> {
                        binding.refreshLayout.post {
                            binding.refreshLayout.isRefreshing = false
                        }
                        snackbarStopScanning.show()
                    }

                    // A failure changes nothing, so the spinner and the snackbar stay as the last
                    // Started or Stopped state left them.
                    ScanState2.Failed.INSTANCE -> {

                    }
                }
            }
        }

        // The scan is stopped before navigating back, so no further results arrive for a screen
        // that is being popped.
        adapter = ScanAdapter { result ->
            viewModel.stopScan()
            findNavController().previousBackStackEntry?.savedStateHandle?.set("selectedDeviceSN", result.device.name)
            findNavController().popBackStack()
        }
        binding.deviceList.addItemDecoration(
            DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        )
        binding.deviceList.adapter = adapter

        // Collection pauses while the fragment is not resumed. collectLatest cancels an unfinished
        // block when a newer list arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.sensors.collectLatest { filteredSensors ->
                if(viewModel.sensorListEnabled.value == false)
                    return@collectLatest
                // Clearing on an empty list means serials from a later scan start out selected
                // again.
                if (filteredSensors.isEmpty()) {
                    selectedSerials.clear()
                }
                // Example: if the first list has serials A and B, both map to true. If the next
                // list has A and C, only C is added, and B stays in the map.
                filteredSensors.forEach { sensor ->
                    if (!selectedSerials.containsKey(sensor.second)) {
                        selectedSerials[sensor.second] = true
                    }
                }
                // The chip callback refilters with viewModel.sensors.value instead of
                // filteredSensors, so it uses whatever list is current when a chip is toggled.
                populateFilterChips(selectedSerials, requireContext(), binding.chipGroup) {
                    adapter.applyFilter(viewModel.sensors.value, selectedSerials, binding.searchLayout.editText?.text.toString())
                }
                adapter.applyFilter(filteredSensors, selectedSerials, binding.searchLayout.editText?.text.toString())
            }
        }


        binding.searchLayout.setEndIconOnClickListener(ToolbarClickDispatcher(this, 3))
        binding.searchLayout.isEndIconVisible = false
        // Watches for a string stored under this key in this destination's saved state, for as
        // long as the view exists.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("QR_CODE_SCANNED_SERIAL_NUMBER")?.observe(viewLifecycleOwner, CompositeListener(this, 16))

        binding.searchLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each edit refilters the current sensor list using the whole new text together with
            // the chip selections.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.applyFilter(
                    viewModel.sensors.value,
                    selectedSerials,
                    s.toString()
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Only one request is made per call: either Bluetooth enabling when the adapter is off, or
     * fine and coarse location together when it is on.
     */
    fun requestLocationPermission() {
        if (!BlePermissions.isBluetoothEnabled()) {
            BlePermissions.requestEnableBluetooth(enableBluetoothLauncher)
        } else {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }
}
