package valdatix.mobile.fstlib.ui.fragment

import app.adapters.Ct3500ListAdapter
import app.adapters.SheetClickListener
import app.adapters.StatusListAdapter
import app.adapters.StatusRowItem as StatusListItem
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.valdatix.iot.mobile.fst.R
import app.navigation.FstTextFormatter
import kotlinx.coroutines.flow.collect
import app.models.CT3500Model
import app.models.UserPreferenceModel
import valdatix.mobile.fstlib.databinding.FstFragmentCt3500Binding
import valdatix.mobile.fstlib.viewmodel.CT3500ViewModel
import valdatix.mobile.fstlib.viewmodel.updateKey
import app.ui.listeners.ItemSelectionDialog
import app.ui2.BottomSheetDismissListener
import app.ui2.SheetClickListener as SheetInputClickListener
import app.sensor.celsiusToFahrenheit

/**
 *
 * This Fragment class handles a comprehensive user interface dedicated to
 * the management and display of **status and configuration** for the **CT3500 device**.
 * It uses three `RecyclerView` instances to organize device information logically:
 * Status, Device Information, and Geo-fence data.
 */
class CT3500Fragment : BaseBindingFragment<FstFragmentCt3500Binding>(FstFragmentCt3500Binding::inflate) {


    /**
     * Assigned in onViewCreated before the collector starts, so the collector never reads it
     * uninitialized.
     */
    internal lateinit var adapterDeviceInfo: Ct3500ListAdapter

    private lateinit var adapterStatus: StatusListAdapter

    private companion object {
        /**
         * Index into pendingEntries used to prefill the asset ID sheet; it relies on the identity
         * row being added first in the collector.
         */
        const val DEFAULT_SELECTION = 0
    }

    private lateinit var adapterGeofence: Ct3500ListAdapter

    /**
     * Scoped to the activity, so the entry lists outlive this fragment's view and keep their old
     * contents when the view is recreated; the collector clears them before refilling.
     */
    val viewModel: CT3500ViewModel by activityViewModels()


    // --- View Setup and Data Observation ---


    /**
     * Called immediately after onCreateView(). This is where the primary UI setup
     * and data observation take place.
     *
     * Key Actions:
     * 1. Initializes and sets up three separate RecyclerViews and their respective adapters:
     * - Status List: Device health metrics.
     * - Device Info List: Static and dynamic configuration (Location, Mode, etc.).
     * - Geofence List: Geofence status and revision.
     * 2. Collects the `deviceStatus` flow from the ViewModel within the lifecycle scope
     * and updates the UI with new data.
     * 3. Handles scanned OCR text results passed back via the Navigation `SavedStateHandle`.
     *
     * The main data processing happens in the collector block, converting the current
     * device status into lists of `CT3500Model` items for the appropriate adapters.
     *
     * @param view The View returned by onCreateView().
     * @param savedInstanceState Standard Bundle object.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapterStatus = StatusListAdapter(
            listener = EmptyItemAction
        )
        binding.rvStatus.adapter = adapterStatus


        // --- Device Information List (Dynamic statuses) ---
        adapterDeviceInfo = Ct3500ListAdapter(requireContext()) { model ->
            when (model.viewType) {
                // The row's viewType doubles as the navigation action id, so the same value
                // selects this branch and is passed to navigate().
                R.id.action_CT3500Fragment_to_locationDetailFragment -> {
                    // The serial number comes from the current state value, not from the clicked
                    // model, so it reflects the latest emission.
                    val bundle = Bundle().apply {
                        putString(
                            "key.devices.location.detail",
                            viewModel.deviceStatus.value.serialNumber
                        )
                    }
                    val action = model.viewType
                    FstTextFormatter.findNavController(this).navigate(action, bundle)
                }

                // 1122 matches the viewType of the identity row added first in pendingEntries, so
                // index DEFAULT_SELECTION prefills the sheet from that row's value; moving another
                // row to the front changes what gets prefilled.
                1122 -> {
                    showAssetIdInput(
                        viewModel.pendingEntries[DEFAULT_SELECTION].value.orEmpty()
                    )
                }

                // 2233 matches the viewType of the reporting interval row; the dialog's current
                // selection is formatted with the same formatMinutes call that fills that row.
                2233 -> {
                    val list = ArrayList(
                        requireContext().resources
                            .getStringArray(R.array.fst_array_reporting_interval)
                            .toList()
                    )
                    ItemSelectionDialog.show(
                        list,
                        requireActivity(),
                        requireContext().resources.getString(R.string.fst_reporting_interval),
                        null,
                        null,
                        requireContext(),
                        viewModel.formatMinutes(
                            requireContext(),
                            viewModel.deviceStatus.value.reportingInterval
                        ),
                        ReportingIntervalCallback(this)
                    )
                }
            }
        }
        binding.rvDeviceInformation.adapter = adapterDeviceInfo



        // Geofence rows have no click behaviour.
        adapterGeofence = Ct3500ListAdapter(requireContext()) {}
        binding.rvGeoFence.adapter = adapterGeofence

        // 🚀 Flow Collection: Observe the state flow from the ViewModel
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Every emission rebuilds all three lists from scratch; without the clears each update
            // would append duplicate rows.
            viewModel.deviceStatus.collect { status ->
                // 1. Update the ViewModel's internal lists based on the new status data.

                // --- 📦 Status List ---
                viewModel.historyEntries.clear()


                // --- 1. Initialize Lists ---

                // The historyEntries list contains the icons/status of key components.
                viewModel.historyEntries.apply {
                    // The status rows are fixed labels and icons added in this order on every
                    // emission; none of them read from the emitted status.
                    add(
                        CT3500Model(
                            "",
                            requireContext().getString(R.string.fst_power_state),
                            R.drawable.fst_icon_power
                        )
                    )
                    add(
                        CT3500Model(
                            "",
                            requireContext().getString(R.string.fst_cell),
                            R.drawable.fst_icon_signal_3_fst
                        )
                    )
                    add(
                        CT3500Model(
                            "",
                            requireContext().getString(R.string.fst_gps),
                            R.drawable.fst_ic_blue_location
                        )
                    )
                    add(
                        CT3500Model(
                            "",
                            requireContext().getString(R.string.fst_rfr_comms),
                            R.drawable.fst_icon_rfr_comms
                        )
                    )
                }

                // Use the latest data from the DeviceStatus flow.
                val data = viewModel.deviceStatus.value

                // --- System Entries (Device Identity, Power Metrics, Settings, Status) ---
                // The identity row keeps the asset ID that the user entered or scanned; until
                // then it shows the default name.
                val identity = viewModel.pendingEntries.firstOrNull { it.viewType == 1122 }?.value ?: "Reefer 13"
                viewModel.pendingEntries.apply {
                    // Must run before the adds so the first row added lands at DEFAULT_SELECTION.
                    clear() // Clear previous state before adding new items

                    // 📟 Device Identity & Summary
                    add(
                        CT3500Model(
                            "",
                            identity,
                            R.drawable.fst_icon_reefer,
                            iconType = 2,
                            viewType = 1122
                        )
                    )
                    add(CT3500Model("", data.serialNumber, R.drawable.fst_icon_sn))

                    // ⚡ Power Metrics (Voltage, Temperature, etc.)
                    add(CT3500Model("", "${data.batteryVoltage} V", R.drawable.fst_ic_battery_85)) // Battery voltage
                    add(
                        CT3500Model(
                            "",
                            formatTemperatureValue(requireContext(), data.temperature), // Temperature
                            R.drawable.fst_icon_temp
                        )
                    )
                    add(CT3500Model("", "${data.voltage} V", R.drawable.fst_icon_voltage)) // Voltage

                    // 💻 Device Type & Status
                    add(
                        CT3500Model(
                            "",
                            requireContext().getString(R.string.fst_ct3500),
                            R.drawable.fst_icon_device_type
                        )
                    )

                    // The viewType here must equal the action id handled in the click branch
                    // above, or tapping the location row does nothing.
                    add(
                        CT3500Model(
                            "",
                            "${data.latitude},${data.longitude}", // Location Coordinates
                            R.drawable.fst_ic_blue_location,
                            iconType = 1,
                            viewType = R.id.action_CT3500Fragment_to_locationDetailFragment
                        )
                    )
                    // A null or unknown mode code shows an empty value.
                    add(
                        CT3500Model(
                            requireContext().getString(R.string.fst_device_mode),
                            deviceModeTextList(data.deviceMode, requireContext()),
                            R.drawable.fst_icon_device_mode,
                            iconType = 1
                        )
                    )

                    // ⏱️ Reporting interval, PTI state and last event
                    add(
                        CT3500Model(
                            requireContext().getString(R.string.fst_reporting_interval),
                            viewModel.formatMinutes(requireContext(), data.reportingInterval),
                            R.drawable.fst_icon_reporting_interval,
                            iconType = 1,
                            viewType = 2233
                        )
                    )
                    add(
                        CT3500Model(
                            requireContext().getString(R.string.fst_pti_state),
                            ptiText(data.ptiState, requireContext()),
                            R.drawable.fst_icon_pti_state
                        )
                    )
                    add(
                        CT3500Model(
                            requireContext().getString(R.string.fst_last_event),
                            data.lastEvent,
                            R.drawable.fst_icon_last_update
                        )
                    )
                }

                // 📍 Geofence (Geofence Status, Revision)
                viewModel.alertEntries.apply {
                    clear() // Clear previous state before adding new items
                    add(
                        CT3500Model(
                            "",
                            geofenceText(data.geofenceId, requireContext()), // Geofence ID
                            R.drawable.fst_icon_reefer
                        )
                    )
                    add(
                        CT3500Model(
                            requireContext().getString(R.string.fst_revision),
                            data.revision.toString(), // Revision
                            R.drawable.fst_icon_revision
                        )
                    )
                }
                // 2. Submit the updated lists to the adapters for UI refresh.
                adapterStatus.submitList(viewModel.historyEntries.map { StatusListItem.StatusItem(it) })
                // Submits the ViewModel's own list instances, which the next emission clears and
                // refills.
                adapterDeviceInfo.submitItems(viewModel.pendingEntries)
                adapterGeofence.submitItems(viewModel.alertEntries)
            }
        }

        // --- 🔑 OCR Result Handling ---

        // Safe navigation to get the current back stack entry
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedState ->
            // Observe the LiveData used to pass the scanned text back
            savedState.getLiveData<String>("OCR_SELECTED_TEXT")
                .observe(viewLifecycleOwner) { selected ->
                    // 1. Update the ViewModel's data map with the scanned Asset ID
                    viewModel.updateKey("assetId", selected, type = "AssetId")

                    // 2. Immediately update the specific item in the pending list adapter
                    adapterDeviceInfo.setByTypeExtended(
                        type = "AssetId",
                        value = selected,
                        stripCommas = true
                    )
                }
        }

    }


    // --- Options Menu ---

    /**
     * Confirms that this Fragment wishes to add items to the options menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the framework never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Inflates the menu resource file for this Fragment.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fst_ct_main_menu, menu)
    }

    /**
     * Handles selection events for menu items.
     *
     * (Currently handles no items.)
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false leaves the selection unconsumed, so the activity or other fragments can
        // still handle it.
        return when (item.itemId) {
            else -> false
        }
    }


    /**
     * Helper function to display a BottomSheetDialog for entry of a Reefer ID.
     *
     * Includes functionality for:
     * * Pre-filling the field with existing data.
     * * A scan end icon on the input field.
     */
    private fun showAssetIdInput(existing: String) {
        // Built with the activity so the sheet is themed and attached to the host window.
        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(requireActivity())
        // No parent is passed, so layout params declared on the sheet layout's root are ignored.
        val view = layoutInflater.inflate(R.layout.fst_bottom_sheet_asset_id_input, null)
        val tilAssetID = view.findViewById<TextInputLayout>(R.id.tilAssetID)
        val txtHeaderBottomSheet = view.findViewById<TextView>(R.id.txtBottomHeader)
        val txtTitleEdt = view.findViewById<TextView>(R.id.txtTitleEdt)
        val etAssetId = view.findViewById<EditText>(R.id.etAssetId)
        val btnOk = view.findViewById<TextView>(R.id.btnOk)
        val close = view.findViewById<View>(R.id.closeBottomSheet)

        txtHeaderBottomSheet.text = requireContext().getString(R.string.fst_reefer_id)
        txtTitleEdt.text = requireContext().getString(R.string.fst_reefer_id)
        try {
            etAssetId.setText(existing)
        } catch (_: Exception) {
        }

        // Configure the scan end icon
        tilAssetID.apply {
            setEndIconDrawable(R.drawable.fst_icon_scan)
            // The mode must be custom for the scan drawable and click listener to replace the
            // built-in end icon behaviour.
            endIconMode = TextInputLayout.END_ICON_CUSTOM

            setEndIconOnClickListener(SheetClickListener(dialog, this@CT3500Fragment, 1))
        }
        btnOk.setOnClickListener(
            SheetInputClickListener(etAssetId, this@CT3500Fragment, dialog, 0)
        )
        close.setOnClickListener(BottomSheetDismissListener(dialog, 0))

        // Display the sheet
        dialog.setContentView(view)

        dialog.show()
    }

    /**
     * Formats a temperature in the unit stored in the user preferences,
     * falling back to Celsius.
     */
    private fun formatTemperatureValue(context: Context, temperature: Int?): String {
        // Mode 0 is private; if the stored JSON is absent, Gson returns null for a null string and
        // the unit falls back to Celsius.
        val sharedPreferences = context.getSharedPreferences("key.fst.preferences", 0)
        val userPreferences = Gson().fromJson(
            sharedPreferences?.getString("key.user.preferences", null),
            UserPreferenceModel::class.java
        )
        // A stored but null or empty unit also falls back to the Celsius label.
        val unit = if (userPreferences != null) {
            if (!userPreferences.tempUnit.isNullOrEmpty()) {
                userPreferences.tempUnit
            } else {
                context.getString(R.string.fst_degree_celsius)
            }
        } else {
            context.getString(R.string.fst_degree_celsius)
        }
        // Only an exact "°F" converts; any other stored unit is shown as Celsius. Uses the default
        // locale, so the decimal separator can be a comma. Example: 21 gives "21.0 " followed by
        // the Celsius label. A null temperature is written by String.format as the text null
        // followed by the unit.
        return if (unit == "°F") {
            "${String.format("%.1f", temperature?.let { celsiusToFahrenheit(it.toDouble()) })} " +
                context.getString(R.string.fst_degree_fahrenheit)
        } else {
            "${String.format("%.1f", temperature?.toDouble())} " +
                context.getString(R.string.fst_degree_celsius)
        }
    }

    /** Maps the device mode code to its display text. */
    private fun deviceModeTextList(mode: Int?, context: Context): String {
        // Codes other than 0, 1 and 2, and null, show an empty value.
        return when (mode) {
            0 -> context.getString(R.string.fst_standard)
            1 -> context.getString(R.string.fst_guest)
            2 -> context.getString(R.string.fst_install)
            else -> ""
        }
    }

    /** Maps the PTI state code to its display text. */
    private fun ptiText(state: Int?, context: Context): String {
        // Codes other than 0 and 1, and null, show an empty value.
        return when (state) {
            0 -> context.getString(R.string.fst_pti_state_off)
            1 -> context.getString(R.string.fst_pti_state_on)
            else -> ""
        }
    }

    /** Maps the geofence id to its display text; 0 means outside any geofence. */
    private fun geofenceText(id: Int?, context: Context): String {
        // 0 is checked first and means not inside any geofence; 1 to 65535 shows as "ID n", e.g.
        // 42 gives "ID 42"; negative, above 65535 or null shows an empty value.
        return when {
            id == 0 -> context.getString(R.string.fst_not_inside)
            id != null && id in 1..65535 -> "ID $id"
            else -> ""
        }
    }

    /** Takes an OCR result as the asset ID, as the OCR_SELECTED_TEXT observer does. */
    fun applyOcrText(text: String) {
        viewModel.updateKey("assetId", text, type = "AssetId")
        adapterDeviceInfo.setByTypeExtended(type = "AssetId", value = text, stripCommas = true)
    }

    /**
     * A no-operation callback for the status list item click, as these items
     * are purely informational.
     */
    private object EmptyItemAction : (CT3500Model) -> Unit {
        /**
         * Status rows are informational, so clicks are ignored.
         */
        override fun invoke(p1: CT3500Model) {}
    }
}
