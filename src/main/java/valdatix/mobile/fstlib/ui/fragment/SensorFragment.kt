/*
 * Shows a five-row detail list for one sensor and keeps each row current from the sensor state
 * flows of activity-scoped view models. onViewCreated builds the GtDeviceItem rows once and hands
 * them to an ItemAdapter. It then starts one lifecycle-bound collector per flow; each collector
 * changes its row object in place and asks the adapter to rebind that row by its index.
 * SensorRowHolder draws a row object as title, value, status icon, more-details arrow and shimmer
 * placeholder, and RowBinder passes row taps to the click action stored on the item.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapters.BaseViewHolder
import app.adapters.ItemAdapter
import app.adapters.ItemClickListener
import base.BaseBindingFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valdatix.iot.mobile.fst.R
import databinding.FstFragmentSensorBinding
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.models.GtDeviceItem
import valdatix.mobile.fstlib.viewmodel.SensorViewModel
import app.sensor.DeviceConnection as BatteryLevelState
import app.sensor.FirmwareVersionState
import app.sensor.LabelState
import app.sensor.ScanState
import app.sensor.SerialNumberState
import app.sensor.ChargerIcon as StatusIcon
import app.sensor.TemperatureState
import app.sensor.batteryIconRes as batteryLevelIcon
import app.sensor.celsiusToFahrenheit
import app.sensor.compareVersions
import app.sensor.showDoneIcon
import app.sensor.showWarningRedIcon
import app.sensor.showWarningYellowIcon
import viewmodels.DetailsViewModel
import app.ble.DeviceViewModel
import androidx.core.widget.ImageViewCompat
import app.ui.ActionClickListener
import app.ui.ToolbarClickDispatcher

class SensorFragment : BaseBindingFragment<FstFragmentSensorBinding>(FstFragmentSensorBinding::inflate) {

    /**
     * Scoped to the host activity, so these instances are shared with other fragments of that
     * activity and outlive this fragment's view.
     */
    val sensorViewModel: SensorViewModel by activityViewModels()
    val detailsViewModel: DetailsViewModel by activityViewModels()
    val labelViewModel: DeviceViewModel by activityViewModels()

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_SELECTION = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rows are drawn by SensorRowHolder; taps go through RowBinder to each item's own
        // onItemClickListener.
        val adapter = ItemAdapter({ SensorRowHolder(it) }, RowBinder())
        val items = mutableListOf<GtDeviceItem>()
        // A second name for the same list. indexOf on it gives a row's adapter position, which
        // stays fixed because rows are only added here: label 0, serial number 1, battery 2,
        // software 3, status 4.
        val list = items

        val label = GtDeviceItem(key = getString(R.string.fst_label))
        items.add(label)

        val serialNumber = GtDeviceItem(key = getString(R.string.fst_serial_number))
        items.add(serialNumber)

        val battery = GtDeviceItem(key = getString(R.string.fst_battery))
        items.add(battery)

        val software = GtDeviceItem(key = getString(R.string.fst_software))
        items.add(software)

        val status = GtDeviceItem(key = getString(R.string.fst_status))
        items.add(status)

        // The whole list is bound once here; after this only single rows are refreshed by
        // position.
        adapter.items = items
        adapter.notifyDataSetChanged()
        binding.rvSensors.adapter = adapter
        binding.rvSensors.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        // launchWhenStarted runs the block once the lifecycle reaches STARTED and suspends it
        // while below, so collection pauses while the fragment is stopped.
        lifecycleScope.launchWhenStarted {
            sensorViewModel.getSensorState().alarmEventsFlow.collect { state ->
                when (state) {
                    is BatteryLevelState.Connected -> {
                        // For example, a level of 80 shows as "80 %" with the icon that
                        // batteryIconRes picks for 80.
                        battery.value = "${state.batteryLevel} %"
                        battery.statusIcon = StatusIcon.CustomIcon(batteryLevelIcon(state.batteryLevel))
                        battery.isLoading = false
                    }
                    else -> {}
                }
                // Runs for every emission, including states other than Connected, which leave the
                // row as it was; for battery this is position 2.
                adapter.notifyItemChanged(list.indexOf(battery))
            }
        }

        lifecycleScope.launchWhenStarted {
            sensorViewModel.getSensorState().temperatureEventsFlow.collect { state ->
                when (state) {
                    is LabelState.Labeled -> label.value = state.label
                    else -> {}
                }
                // Loading ends on any emission, so the shimmer goes away even when no label is
                // known.
                label.isLoading = false
                adapter.notifyItemChanged(list.indexOf(label))
            }
        }

        lifecycleScope.launchWhenStarted {
            sensorViewModel.getSensorState().statusEventsFlow.collect { state ->
                when (state) {
                    is SerialNumberState.Known -> {
                        // A serial of EW, then A, one capital letter and nine digits keeps the
                        // status row titled as status. The same shape with B in place of A
                        // retitles it as temperature, and any other serial leaves the title as it
                        // was.
                        if (state.serialNumber.matches("^EW[A][A-Z]([0-9]){9}$".toRegex())) {
                            status.key = getString(R.string.fst_status)
                        } else if (state.serialNumber.matches("^EW[B][A-Z]([0-9]){9}$".toRegex())) {
                            status.key = getString(R.string.fst_temperature)
                        }
                        serialNumber.value = state.serialNumber
                        serialNumber.isLoading = false
                    }
                    else -> {}
                }
                // The status row is rebound as well because its key may have just changed.
                adapter.notifyItemChanged(list.indexOf(status))
                adapter.notifyItemChanged(list.indexOf(serialNumber))
            }
        }

        lifecycleScope.launchWhenStarted {
            sensorViewModel.getSensorState().sensorEventsFlow.collect { state ->
                when (state) {
                    is FirmwareVersionState.Known -> {
                        software.value = state.version
                        // Versions compare numerically, part by part, so "2.1.3"
                        // falls in this range and "2.2.0" does not. Rows in the range get the
                        // yellow warning icon and, outside Paired mode, a click that offers the update.
                        if (compareVersions(state.version, "2.1.0") >= 0 && compareVersions(state.version, "2.1.6") < 0) {
                            // Disconnected is drawn as the yellow warning icon in
                            // SensorRowHolder.bind.
                            software.statusIcon = StatusIcon.Disconnected.INSTANCE
                            // In Paired mode no click action is set here, so bind hides the row's
                            // more-details arrow.
                            if (sensorViewModel.mode != ScanState.Paired) {
                                software.onItemClickListener = UpdateDialogAction(this@SensorFragment, state)
                            }
                        } else {
                            // Versions outside the range get a dialog that only reports the
                            // version as current.
                            if (sensorViewModel.mode != ScanState.Paired) {
                                software.onItemClickListener = UpToDateDialogAction(this@SensorFragment, state)
                            }
                        }
                        software.isLoading = false
                    }
                    else -> {}
                }
                adapter.notifyItemChanged(list.indexOf(software))
            }
        }

        lifecycleScope.launchWhenStarted {
            // Neutral and Hot set door-state text, Temperature sets a reading, and Cold leaves the
            // value unchanged; loading ends for all four.
            sensorViewModel.getSensorState().diagnosticEventsFlow.collect { state ->
                when (state) {
                    is TemperatureState.Neutral -> status.value = getString(R.string.fst_door_state_closed)
                    is TemperatureState.Hot -> status.value = getString(R.string.fst_door_state_open)
                    is TemperatureState.Temperature -> {
                        // The unit setting is read at emission time, so a change to isCelsius
                        // shows only with the next temperature state. "%.1f" rounds to one decimal
                        // in the default locale; for example, 21.46 gives "21.5" followed by the
                        // Celsius label.
                        status.value = if (detailsViewModel.isCelsius.value) {
                            "%.1f".format(state.temperatureInCelsius) + " " + getString(R.string.fst_degree_celsius)
                        } else {
                            "%.1f".format(state.temperatureInCelsius.celsiusToFahrenheit()) + " " + getString(R.string.fst_degree_fahrenheit)
                        }
                    }
                    is TemperatureState.Cold -> {}
                }
                status.isLoading = false
                adapter.notifyItemChanged(list.indexOf(status))
            }
        }

        lifecycleScope.launchWhenStarted {
            // Reads the current value once instead of collecting, so the software row can be
            // filled from a version already known when the view starts. It sets only the icon, not
            // a click action.
            val firmwareVersion = sensorViewModel.getSensorState().sensorEventsFlow.value
            if (firmwareVersion is FirmwareVersionState.Known) {
                if (compareVersions(firmwareVersion.version, "2.1.0") >= 0 && compareVersions(firmwareVersion.version, "2.1.6") < 0) {
                    software.statusIcon = StatusIcon.Disconnected.INSTANCE
                }
                software.isLoading = false
            }
            // Rebinds even when the version is unknown, which leaves the row loading.
            adapter.notifyItemChanged(list.indexOf(software))
        }

        binding.buttonCheckConnection.setOnClickListener {
            ActionClickListener(this, 8).onClick(it)
        }

        if (sensorViewModel.mode != ScanState.Paired) {
            // Only outside Paired mode can the label be edited; the row then shows its
            // more-details arrow.
            label.onItemClickListener = {
                val bottomSheetDialog = BottomSheetDialog(requireActivity())
                val view = layoutInflater.inflate(R.layout.fst_bottom_sheet_label_input, null)

                val etLabel = view.findViewById<EditText>(R.id.etLabel)
                val btnOk = view.findViewById<TextView>(R.id.btnOk)
                val closeBottomSheet = view.findViewById<View>(R.id.closeBottomSheet)

                val currentLabel = sensorViewModel.getSensorState().temperatureEventsFlow.value
                if (currentLabel is LabelState.Labeled) {
                    // Prefills the field with the label the flow currently holds; otherwise the
                    // field starts empty.
                    etLabel.setText(currentLabel.label)
                }

                btnOk.setOnClickListener {
                    // The text is sent exactly as typed, including an empty string. The row
                    // changes only when the flow later emits a new label.
                    sensorViewModel.sendLabelToDevice(etLabel.text.toString())
                    bottomSheetDialog.dismiss()
                }

                closeBottomSheet.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }

                bottomSheetDialog.setContentView(view)
                bottomSheetDialog.show()

                true
            }
        }

        binding.buttonDeleteHistory.setOnClickListener {
            ToolbarClickDispatcher(this, 10).onClick(it)
        }

        // Scanning and Failed keep the check-connection button and hide delete history; Paired
        // swaps the two.
        when (sensorViewModel.mode) {
            ScanState.Scanning,
            ScanState.Failed  -> binding.buttonDeleteHistory.visibility = View.GONE
            ScanState.Paired  -> {
                binding.buttonCheckConnection.visibility = View.GONE
                binding.buttonDeleteHistory.visibility = View.VISIBLE
            }
        }
    }

    class RowBinder : ItemClickListener<GtDeviceItem> {
        /**
         * Rows without a click action ignore taps. The item is assumed non-null, and a null one
         * throws.
         */
        override fun onItemClick(item: GtDeviceItem?, position: Int, holderRootView: View) {
            item!!.onItemClickListener?.invoke(holderRootView)
        }
    }

    /**
     * Click action for the software row when the version is in the warning range. It ignores the
     * tapped view and returns true as the result of the tap.
     */
    private class UpdateDialogAction(
        private val fragment: SensorFragment,
        private val version: FirmwareVersionState.Known
    ) : (View) -> Boolean {
        override fun invoke(view: View): Boolean {
            AlertDialogBuilder(fragment.requireActivity()).apply {
                val title = fragment.getString(R.string.fst_software_update_title)
                // The message arguments are the sensor's version and 2.1.6, the upper bound of the
                // warning range.
                val message = fragment.getString(R.string.fst_software_needs_update_msg_sensor, version.version, "2.1.6")
                setTitle(title)
                setMessage(message)
                // Confirming hands off to SoftwareUpdateClickListener. Cancel has no listener, so
                // it only closes the dialog.
                setPositiveButton(fragment.getString(R.string.fst_update_dialog_btn)) { _, _ ->
                    SoftwareUpdateClickListener(fragment).onClick(null, 0)
                }
                setNegativeButton(fragment.getString(R.string.fst_cancel),null)
                show()
            }
            return true
        }
    }

    /**
     * Same shape as UpdateDialogAction but only informational: one OK button and no follow-up
     * action.
     */
    private class UpToDateDialogAction(
        private val fragment: SensorFragment,
        private val version: FirmwareVersionState.Known
    ) : (View) -> Boolean {
        override fun invoke(view: View): Boolean {
            AlertDialogBuilder(fragment.requireActivity()).apply {
                val title = fragment.getString(R.string.fst_software_update)
                val message = fragment.getString(R.string.fst_software_up_to_date_msg, version.version)
                setTitle(title)
                setMessage(message)
                setPositiveButton(android.R.string.ok,null)
                show()
            }
            return true
        }
    }

    class SensorRowHolder(group: ViewGroup) : BaseViewHolder<GtDeviceItem>(
        group,
        R.layout.fst_item_gt_device_common_row
    ) {

        val titleView: TextView = rootView.findViewById(R.id.tvTitle)
        val valueView: TextView = rootView.findViewById(R.id.tvValue)
        val statusIcon: ImageView = rootView.findViewById(R.id.ivStatus)
        val moreIcon: ImageView = rootView.findViewById(R.id.ivMoreDetails)
        val shimmerContainer: ShimmerFrameLayout = rootView.findViewById(R.id.shimmer_view_container)

        override fun bind(item: GtDeviceItem?) {
            titleView.text = item!!.key
            // Null or empty values show the not-available text instead of a blank cell.
            valueView.text = item.value?.takeIf(String::isNotEmpty) ?: valueView.context.getString(R.string.fst_not_available)

            // Hidden first so a recycled view does not keep the previous row's icon; here only the
            // CustomIcon branch sets it visible explicitly.
            statusIcon.visibility = View.GONE
            when (item.statusIcon) {
                StatusIcon.Unknown.INSTANCE -> statusIcon.showWarningRedIcon()
                StatusIcon.Disconnected.INSTANCE -> statusIcon.showWarningYellowIcon()
                StatusIcon.Offline.INSTANCE -> statusIcon.showDoneIcon()
                is StatusIcon.CustomIcon -> {
                    statusIcon.visibility = View.VISIBLE
                    // Removes any tint so the custom drawable keeps its own colors.
                    ImageViewCompat.setImageTintList(statusIcon, null)
                    statusIcon.setImageResource((item.statusIcon as StatusIcon.CustomIcon).icon)
                }
                null -> statusIcon.visibility = View.GONE
            }

            // Rotation is set only when the item has one; otherwise the view keeps its current
            // rotation.
            item.moreDetailIconRotation?.let(moreIcon::setRotation)
            moreIcon.visibility = if (item.onItemClickListener != null) View.VISIBLE else View.GONE

            if (item.onItemClickListener != null) moreIcon.visibility = View.VISIBLE
            // The shimmer is only ever hidden here and never restarted, so a row that has finished
            // loading stays without the placeholder.
            if (!item.isLoading) {
                shimmerContainer.stopShimmer()
                shimmerContainer.hideShimmer()
                shimmerContainer.visibility = View.GONE
            }
        }
    }
}
