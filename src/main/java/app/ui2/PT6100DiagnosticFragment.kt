/*
 * Shows a PT6100 device's diagnostic readings as four expandable sections (general, micro,
 * sensor/hardware and ST2100 modem) in a nested RecyclerView. The outer adapter holds one pair per
 * section: a title and that section's own inner adapter. MainItemViewHolder attaches the inner
 * adapter, and SubItemViewHolder renders each key/value row. Every emission of the shared view
 * model's uiStateFlow rebuilds all four row lists from raw codes, maps the codes to strings and
 * status icons, and pushes the lists into the inner adapters in index order 0 to 3. The asset ID
 * row is one long-lived object whose value is overwritten by each emission and by text returned
 * from the OCR screen, and its bottom sheet writes an entered ID back through the view model.
 */
package app.ui2

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.ble.BleCodes
import app.sensor.FixType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.valdatix.iot.mobile.fst.R
import valdatix.mobile.fstlib.databinding.FstFragmentPT6100DiagnosticBinding
import app.models.PT6100DiagnosticSubItem
import app.adapters.BaseViewHolder
import app.adapters.ItemAdapter as CommonRecyclerAdapter
import app.adapters.ItemClickListener
import valdatix.mobile.fstlib.viewmodel.PT6100ViewModel
import app.navigation.FstTextFormatter

class PT6100DiagnosticFragment : HiltBindingFragment<FstFragmentPT6100DiagnosticBinding>(FstFragmentPT6100DiagnosticBinding::inflate) {
    /**
     * Obtained with activityViewModels, so this fragment shares one PT6100ViewModel instance with
     * other fragments of the same activity; both the uiStateFlow reads and writeToDevice go
     * through it.
     */
    val viewModel: PT6100ViewModel by activityViewModels()

    companion object {
        const val INITIAL_STATE = 0

        // Builds and shows the asset ID bottom sheet for the given fragment; because it lives in
        // the companion, every use of fragment state (assetIdItem, viewModel, navigation) goes
        // through the parameter.
        private fun showAssetIdSheet(fragment: PT6100DiagnosticFragment) {
            val dialog = BottomSheetDialog(fragment.requireActivity())
            // Inflated with a null parent because the dialog receives the view through
            // setContentView below.
            val sheetView = fragment.layoutInflater.inflate(R.layout.fst_bottom_sheet_asset_id_input, null)

            val tilAssetID = sheetView.findViewById<TextInputLayout>(R.id.tilAssetID)
            val etAssetId = sheetView.findViewById<EditText>(R.id.etAssetId)
            val btnOk = sheetView.findViewById<TextView>(R.id.btnOk)
            val closeBottomSheet = sheetView.findViewById<View>(R.id.closeBottomSheet)

            // Prefills the field with the row's current value, which is either the last assetID
            // from uiStateFlow or OCR text; a null item or value leaves the field empty.
            etAssetId.setText(fragment.assetIdItem?.value)

            tilAssetID.setEndIconDrawable(R.drawable.fst_icon_scan)
            // The scan end icon opens the OCR screen; its result comes back through the
            // OCR_SELECTED_TEXT observer at the end of onViewCreated, not through this sheet, so
            // the sheet is closed right after navigating.
            tilAssetID.setEndIconOnClickListener {
                fragment.findNavController().navigate(
                    R.id.action_PT6100Fragment_to_fragment_massage_ocr)
                dialog.dismiss()
            }

            btnOk.setOnClickListener {
                // Sends the field's text to the device through the view model; the row itself is
                // not touched here and changes only when a later uiStateFlow emission carries a
                // new assetID.
                fragment.viewModel.writeToDevice(etAssetId.text.toString())
                dialog.dismiss()
            }

            closeBottomSheet.setOnClickListener {
                dialog.dismiss()
            }

            dialog.setContentView(sheetView)
            dialog.show()
        }
    }

    /**
     * Created once per view in onViewCreated and added by reference to the general list on every
     * emission, so setting its value changes the displayed row without rebuilding the lists.
     */
    var assetIdItem: PT6100DiagnosticSubItem? = null

    /** Opens the asset ID sheet for this fragment, as the row's own listener does. */
    fun showAssetIdSheet() = showAssetIdSheet(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener returns true to mark the row as actionable; SubItemViewHolder shows the
        // right icon and makes the whole row clickable whenever a listener is present.
        assetIdItem =
            PT6100DiagnosticSubItem(getString(R.string.fst_asset_id), null, rightIconRes = R.drawable.fst_ic_icon_right_ios, onVerticalDotMenuClickListener = {
                showAssetIdSheet(this)
                return@PT6100DiagnosticSubItem true
            })

        // These four lists are reassigned, not mutated, on every emission; the click handler below
        // captures the variables themselves, so expanding a section always picks up the latest
        // list.
        var generalInformations = ArrayList<PT6100DiagnosticSubItem>()
        var microInformations = ArrayList<PT6100DiagnosticSubItem>()
        var hardwareInformationList = ArrayList<PT6100DiagnosticSubItem>()
        var st2100InformationList = ArrayList<PT6100DiagnosticSubItem>()

        // Outer adapter: each item pairs a section title with that section's inner adapter, which
        // is created once below and reused for the life of the view.
        val adapter =
            CommonRecyclerAdapter<Pair<String, CommonRecyclerAdapter<PT6100DiagnosticSubItem>>>({ MainItemViewHolder(it) }, object :
                ItemClickListener<Pair<String, CommonRecyclerAdapter<PT6100DiagnosticSubItem>>> {
                // Tapping a section header toggles its inner list. Collapsing hides the list and
                // resets the arrow and background. Expanding shows the list, turns the arrow 180
                // degrees, highlights the header and refills the inner adapter by position.
                override fun onItemClick(item: Pair<String, CommonRecyclerAdapter<PT6100DiagnosticSubItem>>?, itemPosition: Int, holderRootView: View) {
                    val rvSubItems = holderRootView.findViewById<RecyclerView>(R.id.rvSubItems)
                    val rightArrow = holderRootView.findViewById<ImageView>(R.id.ivRightArrow)
                    val containerMain = holderRootView.findViewById<View>(R.id.containerMain)

                    if (rvSubItems.visibility == View.VISIBLE) {
                        rvSubItems.visibility = View.GONE
                        rightArrow.rotation = 0f
                        containerMain.setBackgroundColor(Color.TRANSPARENT)
                    } else {
                        rvSubItems.visibility = View.VISIBLE
                        rightArrow.rotation = 180f
                        containerMain.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.fst_highlight))

                        // Position maps to section the same way as in masterItems and the
                        // collector: 0 general, 1 micro, 2 hardware, 3 ST2100; any other position
                        // clears the list.
                        item?.second?.let { adapter ->
                            when (itemPosition) {
                                0 -> {
                                    adapter.items = generalInformations
                                    adapter.notifyDataSetChanged()
                                }

                                1 -> {
                                    adapter.items = microInformations
                                    adapter.notifyDataSetChanged()
                                }

                                2 -> {
                                    adapter.items = hardwareInformationList
                                    adapter.notifyDataSetChanged()
                                }

                                3 -> {
                                    adapter.items = st2100InformationList
                                    adapter.notifyDataSetChanged()
                                }

                                else -> {
                                    adapter.items = null
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            })

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )

        // The order of these adds fixes each section's index; the click handler and the collector
        // both rely on it, so reordering means changing all three places.
        val masterItems = mutableListOf<Pair<String, CommonRecyclerAdapter<PT6100DiagnosticSubItem>>>()
        // Inner adapters get no click listener; row clicks are wired per item in SubItemViewHolder
        // from onVerticalDotMenuClickListener.
        masterItems.add(Pair(getString(R.string.fst_general_information), CommonRecyclerAdapter({ SubItemViewHolder(it) }, null)))
        masterItems.add(Pair(getString(R.string.fst_micro_information), CommonRecyclerAdapter({ SubItemViewHolder(it) }, null)))
        masterItems.add(Pair(getString(R.string.fst_sensor_information), CommonRecyclerAdapter({ SubItemViewHolder(it) }, null)))
        masterItems.add(Pair(getString(R.string.fst_st_2100_modem), CommonRecyclerAdapter({ SubItemViewHolder(it) }, null)))

        // Sections start with empty inner adapters; their rows appear after the first uiStateFlow
        // emission.
        adapter.items = masterItems
        adapter.notifyDataSetChanged()

        // Scoped to the view lifecycle, so collection ends when the view is destroyed;
        // launchWhenCreated suspends the block while the lifecycle is below CREATED.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            INITIAL_STATE

            // Each emitted state rebuilds all four lists from scratch and then assigns them to the
            // inner adapters at the end of this block.
            viewModel.uiStateFlow.collect { pt6100Bean ->
// --- BÖLÜM 1: generalInformations ---

                generalInformations = arrayListOf<PT6100DiagnosticSubItem>().apply {
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_last_update), pt6100Bean.lastUpdateTime))
                    // The non-null assertion relies on assetIdItem having been set at the start of
                    // onViewCreated, before this coroutine is launched.
                    add(assetIdItem!!)

                    // The firmware row always carries a listener, so it is always clickable and
                    // opens the firmware version screen.
                    add(
                        PT6100DiagnosticSubItem(getString(R.string.fst_firmware_version), pt6100Bean.firmwareID,
                            onVerticalDotMenuClickListener = {
                            this@PT6100DiagnosticFragment.findNavController().navigate(R.id.fst_action_firmware_main_to_firmwareversion)
                            true
                        },
                            rightIconRes = R.drawable.fst_ic_icon_right_ios)
                    )
                    add(
                        PT6100DiagnosticSubItem(getString(R.string.fst_cell_modem_state), requireContext().run {
                            // Listed modem state codes map to their own strings, and any other
                            // value falls back to the not-initialized text. For example, 4 gives
                            // the communication-ok text and 11 gives not-initialized.
                            when (pt6100Bean.cellModemState) {
                                1 -> getString(R.string.fst_cell_modem_state_not_initialized)        // 0x01
                                2 -> getString(R.string.fst_cell_modem_state_initialized)          // 0x02
                                3 -> getString(R.string.fst_cell_modem_state_no_communication)     // 0x03
                                4 -> getString(R.string.fst_cell_modem_state_communication_ok)     // 0x04
                                5 -> getString(R.string.fst_cell_modem_state_no_sim)               // 0x05
                                6 -> getString(R.string.fst_cell_modem_state_sim_ready)            // 0x06
                                7 -> getString(R.string.fst_cell_modem_state_no_cell_svc)          // 0x07
                                8 -> getString(R.string.fst_cell_modem_state_gsm_ready)            // 0x08
                                9 -> getString(R.string.fst_cell_modem_state_no_gprs)              // 0x09
                                10 -> getString(R.string.fst_cell_modem_state_gprs_ready)           // 0x0A
                                29 -> getString(R.string.fst_cell_modem_state_sms_ready)            // 0x1D
                                49 -> getString(R.string.fst_cell_modem_state_gprs_sent_failed)     // 0x31
                                else -> getString(R.string.fst_cell_modem_state_not_initialized)
                            }
                        }, when (pt6100Bean.cellModemState) {
                            // The icon uses a separate mapping: 1, 2, 7, 29 and 49 warn, 3 and 5
                            // show an error, only 10 shows a checkmark, and every other code, 4
                            // included, shows no icon.
                            1, 2, 7, 29 , 49 -> R.drawable.fst_ic_warning_triangle
                            3, 5 -> R.drawable.fst_ic_error_triangle
                            10 -> R.drawable.fst_ic_chackmark
                            else -> null
                        }
                    ))

                    // The fix type is decoded with BleCodes.fromSensorCode from uiStateFlow.value,
                    // the flow's latest state; a null code skips decoding and gives null.
                    val gnssFixTypeFlow = viewModel.uiStateFlow.value.gnssFixType?.let {
                            BleCodes.fromSensorCode(it)
                        }

                    // Each FixType maps to its own string. Null or any unlisted type gives an
                    // empty string, which SubItemViewHolder then shows as the not-available text.
                    val fixText: String? = when (gnssFixTypeFlow) {
                        FixType.Unknown -> getString(R.string.fst_location_fix_dead_reckoning_only)
                        FixType.DeadReckoning -> getString(R.string.fst_location_fix_gnss_dead_reckoning_combined)
                        FixType.Fix2D -> getString(R.string.fst_location_fix_no)
                        FixType.DGPS -> getString(R.string.fst_location_fix_3d)
                        FixType.Manual -> getString(R.string.fst_location_fix_time_only)
                        FixType.Fix3D -> getString(R.string.fst_location_fix_2d)
                        FixType.NoFix -> getString(R.string.fst_location_fix_undefined)
                        else -> ""
                    }
                    // Navigation happens only for Fix3D, Unknown, DeadReckoning, DGPS and Manual;
                    // Fix2D, NoFix, null or any other type make the click do nothing and return
                    // false.
                    add(
                        PT6100DiagnosticSubItem(getString(R.string.fst_location), fixText, onVerticalDotMenuClickListener = {
                            // Konum detayına yalnızca tıklama anındaki düzeltme türü uygunsa gidilir
                            val currentFixType = viewModel.uiStateFlow.value.gnssFixType?.let {
                                BleCodes.fromSensorCode(it)
                            }
                            val isInteractable =
                                currentFixType == FixType.Fix3D ||
                                        currentFixType == FixType.Unknown ||
                                        currentFixType == FixType.DeadReckoning ||
                                        currentFixType == FixType.DGPS ||
                                        currentFixType == FixType.Manual

                            if (isInteractable) {
                                // Location Detail bölümüne gitmek için gereken Seri Numarasını Bundle içine koyuyoruz
                                val bundle = Bundle().apply {
                                    // The serial number comes from the pt6100Bean captured when
                                    // this row was built, that is, from the emission that created
                                    // the row.
                                    putString("key.devices.location.detail", pt6100Bean.serialNumber)
                                }

                                this@PT6100DiagnosticFragment.findNavController().navigate(
                                    R.id.action_PT6100Fragment_to_locationDetailFragment,
                                    bundle
                                )
                            }

                            return@PT6100DiagnosticSubItem isInteractable
                        })
                    )

                    // GPS status codes 0 to 3 map to their own strings, and any other value shows
                    // the not-available string.
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_gps_status), requireContext().run {
                        when (pt6100Bean.gpsStatus) {
                            0 -> getString(R.string.fst_cell_gps_status_strong_gps)
                            1 -> getString(R.string.fst_cell_gps_status_no_gps)
                            2 -> getString(R.string.fst_cell_gps_status_antenna_error)
                            3 -> getString(R.string.fst_cell_gps_status_comm_error)
                            else -> getString(R.string.fst_cell_gps_status_not_available)
                        }
                    }))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_trainer_sn), pt6100Bean.trailerSerialNumber))
                }
                // Runs after the list is built but changes the same object already in it, so the
                // row shows the new assetID once the inner adapter is notified at the end of this
                // emission.
                assetIdItem?.value = pt6100Bean.assetID

// --- BÖLÜM 2: microInformations ---

                microInformations = arrayListOf<PT6100DiagnosticSubItem>().apply {
                    // Micro Type Çevirisi
                    add(PT6100DiagnosticSubItem(
                        key = getString(R.string.fst_micro_type),
                        value = requireContext().run {
                            // Unknown micro types give null, which the row shows as not available;
                            // only 0x0F also gets an icon, a warning triangle.
                            when (pt6100Bean.microType) {
                                0 -> getString(R.string.fst_micro_type_auto)
                                1 -> getString(R.string.fst_micro_type_carrier_advance)
                                2 -> getString(R.string.fst_micro_type_carrier_standard)
                                3 -> getString(R.string.fst_micro_type_tk_std)
                                4 -> getString(R.string.fst_micro_type_tk_sr2)
                                5 -> getString(R.string.fst_micro_type_tk_sr3)
                                6 -> getString(R.string.fst_micro_type_carrier_apx)
                                7 -> getString(R.string.fst_micro_type_tk_sr4)
                                0x0F -> getString(R.string.fst_micro_type_error)
                                0x10 -> getString(R.string.fst_micro_type_no_controller_option)
                                else -> null
                            }
                        },
                        statusIconRes = when (pt6100Bean.microType) {
                            0x0F -> R.drawable.fst_ic_warning_triangle
                            else -> null
                        }
                    ))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_power_control), requireContext().run {
                        // Only codes 0, 5 to 9, 0x0B, 0x0C and 0x0F have strings; any other code,
                        // such as 1 or 0x0A, gives null and is shown as not available.
                        when (pt6100Bean.powerControlType) {
                            0 -> getString(R.string.fst_power_control_type_none)
                            5 -> getString(R.string.fst_power_control_type_spc)
                            6 -> getString(R.string.fst_power_control_type_mspc)
                            7 -> getString(R.string.fst_power_control_type_tksr2)
                            8 -> getString(R.string.fst_power_control_type_opc)
                            9 -> getString(R.string.fst_power_control_type_ibox)
                            0x0B -> getString(R.string.fst_power_control_type_onewirespc)
                            0x0C -> getString(R.string.fst_power_control_type_onewireopc)
                            0x0F -> getString(R.string.fst_power_control_type_auto)
                            else -> null
                        }
                    }))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_micro_communication), requireContext().run {
                        when (pt6100Bean.microCommunication) {
                            0 -> getString(R.string.fst_micro_communication_micro_not_read)
                            1 -> getString(R.string.fst_micro_communication_micro_read_with_errors)
                            2 -> getString(R.string.fst_micro_communication_micro_read_with_warnings)
                            3 -> getString(R.string.fst_micro_communication_micro_read_ok)
                            else -> null
                        }
                    }, statusIconRes = when (pt6100Bean.microCommunication) {
                        // Icon follows the same codes: 0 shows an error, 1 and 2 show a warning, 3
                        // shows a checkmark, and any other value shows no icon.
                        0 -> R.drawable.fst_ic_error_triangle
                        1, 2 -> R.drawable.fst_ic_warning_triangle
                        3 -> R.drawable.fst_ic_chackmark
                        else -> null
                    }))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_reefer_power_status), requireContext().run {
                        // Only 0 (off) and 1 (on) have text; any other value gives null.
                        when (pt6100Bean.reeferPowerStatus) {
                            0 -> getString(R.string.fst_reefer_power_status_off)
                            1 -> getString(R.string.fst_reefer_power_status_on)
                            else -> null
                        }
                    }))
                    // A null count stays null through the safe call and is shown as not available.
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_number_of_compartments), pt6100Bean.numberOfCompartments?.toString()))
                    // The text and the icon come from two separate whens on the same value. Only 0
                    // to 351 show no icon; 352 upward and null show the warning triangle.
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_battery_voltage), requireContext().run {
                        // Values 0 to 350 (0x15E) are formatted with one decimal, for example 235
                        // gives "23.5". 351 (0x15F) and 352 to 65534 each use their own fixed
                        // string, and anything else, null included, gives null.
                        when (val voltage = pt6100Bean.batteryVoltage) {
                            in IntRange(0x000, 0x15E) -> {
                                // Ham değer 0.1 V birimindedir
                                getString(R.string.fst_battery_voltage_between_0_350, "%.1f".format(voltage?.toFloat()?.times(0.1)))
                            }
                            0x15F -> {
                                getString(R.string.fst_battery_voltage_351)
                            }
                            in 0x160..0xFFFE -> {
                                getString(R.string.fst_battery_voltage_between_352_65534)
                            }
                            else -> {
                                null
                            }
                        }
                    }, when (val voltage = pt6100Bean.batteryVoltage) {
                        in IntRange(0x000, 0x15E), 0x15F -> null
                        else -> R.drawable.fst_ic_warning_triangle
                    }))
                    // Text and icon for power mode come from FstTextFormatter, which takes the raw
                    // field and, for text, a context for string lookup.
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_power_mode), FstTextFormatter.powerModeText(requireContext(), pt6100Bean.powerMode), FstTextFormatter.powerModeIcon(pt6100Bean.powerMode)))

                    // The three compartment 1 rows have text only and never show a status icon.
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_compartment_1_set_point), FstTextFormatter.compartment1SetPointText(requireContext(), pt6100Bean.compartment1SetPoint)))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_compartment_1_return), FstTextFormatter.compartment1ReturnText(requireContext(), pt6100Bean.compartment1Return)))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_compartment_1_supply_discharge), FstTextFormatter.compartment1SupplyDischargeText(requireContext(), pt6100Bean.compartment1SupplyOrDischarge)))
                }

// --- BÖLÜM 3: hardwareInformationList ---
                hardwareInformationList = arrayListOf<PT6100DiagnosticSubItem>().apply {
                    // Each door row passes both status and configuration to the text formatter,
                    // but only the status decides the icon.
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_door_n, "1"), FstTextFormatter.doorStatusText(requireContext(), pt6100Bean.door1Status, pt6100Bean.door1Configuration), FstTextFormatter.errorIconId(pt6100Bean.door1Status)))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_door_n, "2"), FstTextFormatter.doorStatusText(requireContext(), pt6100Bean.door2Status, pt6100Bean.door2Configuration), FstTextFormatter.errorIconId(pt6100Bean.door2Status)))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_door_n, "3"), FstTextFormatter.doorStatusText(requireContext(), pt6100Bean.door3Status, pt6100Bean.door3Configuration), FstTextFormatter.errorIconId(pt6100Bean.door3Status)))
                    // Temperature text combines each reading with its matching source field.
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_temperature_n, "1"), FstTextFormatter.temperatureText(requireContext(), pt6100Bean.temperature1, pt6100Bean.temperature1Source)))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_temperature_n, "2"), FstTextFormatter.temperatureText(requireContext(), pt6100Bean.temperature2, pt6100Bean.temperature2Source)))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_temperature_n, "3"), FstTextFormatter.temperatureText(requireContext(), pt6100Bean.temperature3, pt6100Bean.temperature3Source)))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_pt6_remote_sensor_n, "1"), FstTextFormatter.pt6RemoteSensorText(requireContext(), pt6100Bean.pt6RemoteSensor1)))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_pt6_remote_sensor_n, "2"), FstTextFormatter.pt6RemoteSensorText(requireContext(), pt6100Bean.pt6RemoteSensor2)))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_pt6_remote_sensor_n, "3"), FstTextFormatter.pt6RemoteSensorText(requireContext(), pt6100Bean.pt6RemoteSensor3)))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_fuel_sensor_type), FstTextFormatter.fuelSensorTypeText(requireContext(), pt6100Bean.fuelSensorType)))
                    // Fuel percentage is the only fuel row that can show an icon.
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_fuel_percentage), FstTextFormatter.fuelPercentageText(requireContext(), pt6100Bean.fuelPercentage), FstTextFormatter.fuelPercentageIcon(pt6100Bean.fuelPercentage)))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_fuel_capacity), FstTextFormatter.fuelCapacityText(requireContext(), pt6100Bean.fuelCapacity)))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_flow_meter), FstTextFormatter.flowMeterText(requireContext(), pt6100Bean.flowMeterCounter, pt6100Bean.flowMeterConfiguration)))
                    // Tire max counts are shown only when tireMaxEnabled is exactly 1; any other
                    // value, null included, gives null and so the not-available text.
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_tire_max), if (pt6100Bean.tireMaxEnabled == 1) pt6100Bean.tireMaxCounts.toString() else null))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_humidity), FstTextFormatter.humidityText(requireContext(), pt6100Bean.humidityEnabled, pt6100Bean.humidityPercentage)))
                    // The MI jack icon depends only on its status, while the text also uses the
                    // configuration.
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_mi_jack), FstTextFormatter.miJackText(requireContext(), pt6100Bean.miJackStatus, pt6100Bean.miJackConfiguration), FstTextFormatter.warningIcon(pt6100Bean.miJackStatus)))
                }

// --- BÖLÜM 4: st2100InformationList ---
                st2100InformationList = arrayListOf<PT6100DiagnosticSubItem>().apply {
                    // Both the text and the icon of the comm status row depend on the
                    // configuration as well as the comm status.
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_st2100_comm_status), FstTextFormatter.st2100CommText(requireContext(), pt6100Bean.st2100Configuration, pt6100Bean.st2100CommStatus), FstTextFormatter.statusIcon(pt6100Bean.st2100CommStatus, pt6100Bean.st2100Configuration)))
                    add(PT6100DiagnosticSubItem(getString(R.string.fst_st2100_sn), pt6100Bean.st2100SerialNumber))
                }

                // Alt listeleri ilgili adapter'lara atıyoruz
                (adapter.items as ArrayList<Pair<String, CommonRecyclerAdapter<PT6100DiagnosticSubItem>>>).forEachIndexed { index, item ->
                    when (index) {
                        // Indices match the masterItems order, so each inner adapter receives its
                        // section's freshly built list; this also refreshes sections that are
                        // already expanded.
                        0 -> item.second.items = generalInformations
                        1 -> item.second.items = microInformations
                        2 -> item.second.items = hardwareInformationList
                        3 -> item.second.items = st2100InformationList
                        else -> item.second.items = null
                    }
                    item.second.notifyDataSetChanged()
                    item.second.notifyDataSetChanged()
                }
            }
        }

        // Observed with viewLifecycleOwner, so the observer goes away with the view; null or empty
        // OCR text is ignored.
        val navController = findNavController()
        // OCR ekranından dönen metni dinliyoruz
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("OCR_SELECTED_TEXT")
            ?.observe(viewLifecycleOwner) { text ->
                if (!text.isNullOrEmpty()) {
                    // Gelen veriyi görünür yap
                    assetIdItem?.value = text
                    // Only the outer adapter is notified; the new text reaches the general section
                    // through the shared assetIdItem object that its list already holds.
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
    }
    /**
     * Renders one key/value row; because holders are recycled, bind first resets icon visibility
     * and the click listener before applying this item's data.
     */
    class SubItemViewHolder(parent: ViewGroup) : BaseViewHolder<PT6100DiagnosticSubItem>(parent, R.layout.fst_item_diagnostic_sub) {
        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val value: TextView = itemView.findViewById(R.id.tvValue)
        val statusIcon: ImageView = itemView.findViewById(R.id.ivStatus)
        val verticalDotClick: ImageView = itemView.findViewById(R.id.ivVerticalDotsMenu)
        val root = itemView.findViewById<LinearLayout>(R.id.linearWholeFrame)

        override fun bind(item: PT6100DiagnosticSubItem?) {
            item!!

            // Sıfırlama
            statusIcon.visibility = View.GONE
            verticalDotClick.visibility = View.GONE
            root.setOnClickListener(null)

            title.text = item.key
            // Null or empty values show the fst_not_available string, so every mapping above that
            // yields null or "" ends up showing that text.
            value.text = if (!item.value.isNullOrEmpty()) item.value else value.context.getString(R.string.fst_not_available)

            // İkon Yönetimi
            item.statusIconRes?.let {
                statusIcon.visibility = View.VISIBLE
                statusIcon.setImageResource(it)
            }

            // A row is clickable only when it has a listener; the listener's Boolean result is not
            // used here.
            item.onVerticalDotMenuClickListener?.let { listener ->
                verticalDotClick.visibility = View.VISIBLE

                // rightIconRes is applied only when set, while the right icon view is made visible
                // for any row that has a listener.
                if (item.rightIconRes != null) {
                    verticalDotClick.setImageResource(item.rightIconRes)
                }
                // The location row hides its right icon when the title and value are exactly these
                // texts; the row stays clickable because the listener is still set below.
                if (title.text == "Location" && (value.text == "No Fix" || value.text == "Undefined" ||
                            value.text == "Not available")) {
                    verticalDotClick.visibility = View.GONE
                }
                root.setOnClickListener { listener() }
            }
        }
    }

    /**
     * Header row: binds the title and attaches the section's own inner adapter, which stays the
     * same object across rebinds and data updates.
     */
    class MainItemViewHolder(parent: ViewGroup) : BaseViewHolder<Pair<String, CommonRecyclerAdapter<PT6100DiagnosticSubItem>>>(parent, R.layout.fst_item_diagnostic_main) {
        val title: TextView = itemView.findViewById(R.id.tvMainItemTitle)
        val rvSubItems: RecyclerView = itemView.findViewById(R.id.rvSubItems)

        override fun bind(item: Pair<String, CommonRecyclerAdapter<PT6100DiagnosticSubItem>>?) {
            item!!

            title.text = item.first
            // Expanded or collapsed state lives on the rvSubItems view itself, toggled by the
            // outer click handler, not on the item.
            rvSubItems.adapter = item.second
        }
    }
}
