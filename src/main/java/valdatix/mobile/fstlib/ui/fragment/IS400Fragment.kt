/*
 * Shows five fixed device detail rows (label, serial number, model, battery, software) in a
 * RecyclerView and fills them in as the shared IS400ViewModel reports a connection. Rows start in
 * a loading state. Once connectionStateFlow emits Connected, separate coroutines collect each
 * config value, change the matching GtDeviceItem in place and ask the adapter to redraw only that
 * row. SensorViewHolder turns an item's value, status icon and loading flag into views. Depending
 * on viewModel.mode, the screen either offers only history deletion or enables label editing and
 * the device action buttons.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration as s_2
import app.adapters.BaseViewHolder
import app.adapters.ItemAdapter
import app.adapters.ItemClickListener
import base.BaseBindingFragment
import binding.FstFragmentIs400Binding
import app.models.GtDeviceItem
import app.sensor.ChargerIcon
import app.sensor.ConnectionState
import app.sensor.DeviceConnection
import app.sensor.FirmwareVersionState
import app.sensor.LabelState
import app.sensor.ModelState
import app.sensor.ScanState
import app.sensor.batteryIconRes
import app.sensor.showDoneIcon
import app.sensor.showWarningRedIcon
import app.sensor.showWarningYellowIcon
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valdatix.iot.mobile.fst.R
import valdatix.mobile.fstlib.viewmodel.IS400ViewModel
import androidx.core.widget.ImageViewCompat
import app.ui.ToolbarClickDispatcher
import app.ui.listeners.ViewClickListener
import app.ui2.IS400ClickListener
import app.ui2.SheetClickListener
import kotlinx.coroutines.launch as g

class IS400Fragment :
    BaseBindingFragment<FstFragmentIs400Binding>(FstFragmentIs400Binding::inflate) {

    /**
     * activityViewModels scopes the view model to the host activity, so other fragments of that
     * activity see the same connection and config state.
     */
    val viewModel: IS400ViewModel by activityViewModels()

    class SensorViewHolder(parent: ViewGroup) :
        BaseViewHolder<GtDeviceItem>(parent, R.layout.fst_item_gt_device_common_row) {

        val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        val valueView: TextView = itemView.findViewById(R.id.tvValue)
        val statusIcon: ImageView = itemView.findViewById(R.id.ivStatus)
        val moreDetailsIcon: ImageView = itemView.findViewById(R.id.ivMoreDetails)
        val shimmerContainer: ShimmerFrameLayout = itemView.findViewById(R.id.shimmer_view_container)

        // The item must be non-null, because the !! throws otherwise. A null or empty value falls
        // back to the fst_not_available text, so a row whose value is "" reads the same as one
        // never filled.
        override fun bind(item: GtDeviceItem?) {
            titleView.text = item!!.key
            valueView.text = item.value?.takeIf { it.isNotEmpty() }
                ?: valueView.context.getString(R.string.fst_not_available)
            // Hidden first so that a null icon leaves the icon hidden, even when a recycled view
            // showed one for an earlier item.
            statusIcon.visibility = View.GONE

            when (val icon = item.statusIcon) {
                ChargerIcon.Offline.INSTANCE -> statusIcon.showDoneIcon()
                ChargerIcon.Unknown.INSTANCE -> statusIcon.showWarningRedIcon()
                ChargerIcon.Disconnected.INSTANCE -> statusIcon.showWarningYellowIcon()
                is ChargerIcon.CustomIcon -> {
                    statusIcon.visibility = View.VISIBLE
                    // Clearing the tint lets a custom drawable, such as the battery level icon,
                    // keep its own colors instead of a tint left by a previous bind.
                    ImageViewCompat.setImageTintList(statusIcon, null)
                    statusIcon.setImageResource(icon.icon)
                }
                null -> {
                    statusIcon.visibility = View.GONE
                }
            }

            // Rotation changes only when the item supplies one; otherwise the view keeps whatever
            // rotation it already had.
            item.moreDetailIconRotation?.let { moreDetailsIcon.rotation = it.toFloat() }
            moreDetailsIcon.visibility = if (item.onItemClickListener != null) View.VISIBLE else View.GONE
            if (item.onItemClickListener != null) {
                moreDetailsIcon.visibility = View.VISIBLE
            }
            // The shimmer is only stopped and hidden here and never restarted, so a row's
            // placeholder disappears the first time it binds with isLoading false.
            if (item.isLoading.not()) {
                shimmerContainer.stopShimmer()
                shimmerContainer.hideShimmer()
                shimmerContainer.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list order fixes the row positions: label 0, serial number 1, model 2, battery 3,
        // software 4. The collectors below locate rows by indexOf on this list.
        val itemsList = mutableListOf<GtDeviceItem>()
        val adapter = ItemAdapter({ parent ->
            SensorViewHolder(parent as ViewGroup)
        }, object : ItemClickListener<GtDeviceItem> {
            // Clicks are handed to the item's own listener together with the row's root view. Rows
            // without a listener ignore the tap.
            override fun onItemClick(item: GtDeviceItem?, position: Int, holderRootView: View) {
                item!!.onItemClickListener?.invoke(holderRootView)
            }
        })
        val label = GtDeviceItem(key = getString(R.string.fst_label))
        itemsList.add(label)

        val serialNumber = GtDeviceItem(key = getString(R.string.fst_serial_number))
        itemsList.add(serialNumber)

        val model = GtDeviceItem(key = getString(R.string.fst_model))
        itemsList.add(model)

        val battery = GtDeviceItem(key = getString(R.string.fst_battery))
        itemsList.add(battery)

        val softwareVersion = GtDeviceItem(key = getString(R.string.fst_software))
        itemsList.add(softwareVersion)

        adapter.items = itemsList
        adapter.notifyDataSetChanged()
        binding.rvSensors.adapter = adapter

        val dividerItemDecoration = s_2(requireContext(), RecyclerView.VERTICAL)
        binding.rvSensors.addItemDecoration(dividerItemDecoration)

        // Fill in the device details once a device is connected
        lifecycleScope.g {
            // The detail collectors start only on a Connected emission. Idle, Disconnected and
            // other states leave the rows as they are.
            viewModel.connectionStateFlow.collect { connectionState ->
                when (connectionState) {
                    is ConnectionState.Idle -> {
                    }
                    is ConnectionState.Disconnected -> {
                    }
                    is ConnectionState.Connected -> {
                        lifecycleScope.g {
                            viewModel.config.labelState.collect { labelState ->
                                if (labelState is LabelState.Labeled) {
                                    // Any state other than Labeled still ends loading, so the row
                                    // then shows the not-available text instead of a shimmer.
                                    label.value = labelState.label
                                }
                                label.isLoading = false
                                adapter.notifyItemChanged(itemsList.indexOf(label))
                            }
                        }
                        lifecycleScope.g {
                            // The serial number row is read once from config.label rather than
                            // collected. If that is null, the row is never notified and stays
                            // loading. An empty string ends loading but keeps the fallback text.
                            viewModel.config.label?.let {
                                if (it.isNotEmpty()) {
                                    serialNumber.value = it
                                }
                                serialNumber.isLoading = false
                                adapter.notifyItemChanged(itemsList.indexOf(serialNumber))
                            }
                        }
                        lifecycleScope.g {
                            viewModel.config.modelState.collect { modelState ->
                                when (modelState) {
                                    is ModelState.Unknown -> {

                                    }
                                    is ModelState.Known -> {
                                        // An empty model name ends loading but leaves the fallback
                                        // text. Unknown keeps the row loading, but it is still
                                        // notified.
                                        if (modelState.model.isNotEmpty()) {
                                            model.value = modelState.model
                                        }
                                        model.isLoading = false
                                    }
                                }
                                adapter.notifyItemChanged(itemsList.indexOf(model))
                            }
                        }
                        lifecycleScope.g {
                            viewModel.config.deviceConnectionState.collect {
                                when (it) {
                                    is DeviceConnection.Idle -> {
                                    }
                                    is DeviceConnection.Connected -> {
                                        // For example, a level of 80 shows "80 %" with the icon
                                        // from batteryIconRes(80), drawn untinted as a CustomIcon
                                        // in bind.
                                        battery.value = "${it.batteryLevel} %"
                                        battery.statusIcon = ChargerIcon.CustomIcon(
                                            batteryIconRes(
                                                it.batteryLevel
                                            )
                                        )
                                        battery.isLoading = false
                                    }
                                }
                                // Idle emissions still trigger a redraw, but they change nothing
                                // in the item.
                                adapter.notifyItemChanged(itemsList.indexOf(battery))
                            }
                        }
                        lifecycleScope.g {
                            viewModel.config.firmwareVersionState.collect {
                                when (it) {
                                    is FirmwareVersionState.Unknown -> {
                                    }
                                    is FirmwareVersionState.Known -> {
                                        // Only a Known version fills the row and ends loading.
                                        // Unknown leaves the shimmer running.
                                        softwareVersion.value = it.version
                                        softwareVersion.isLoading = false
                                    }
                                }
                                adapter.notifyItemChanged(itemsList.indexOf(softwareVersion))
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        // In Paired mode the connection check, restart and shipping mode controls are hidden and
        // only history deletion is wired. Otherwise label editing and those three controls are
        // enabled.
        if (viewModel.mode == ScanState.Paired) {
            binding.buttonCheckConnection.isVisible = false
            binding.buttonRestartDevice.isVisible = false
            binding.cardShippingMode.isVisible = false
            binding.buttonDeleteHistory.isVisible = true

            binding.buttonDeleteHistory.setOnClickListener {
                IS400ClickListener(this, 1).onClick(it)
            }
        } else {
            // Tapping the label row opens a bottom sheet to edit the label
            label.onItemClickListener = {
                val bottomSheetDialog = BottomSheetDialog(requireActivity())
                val sheetView = layoutInflater.inflate(R.layout.fst_bottom_sheet_label_input, null)
                val editText = sheetView.findViewById<EditText>(R.id.etLabel)
                val okButton = sheetView.findViewById<TextView>(R.id.btnOk)
                val closeButton = sheetView.findViewById<View>(R.id.closeBottomSheet)

                viewModel.config.labelState.value.let { labelState ->
                    if (labelState is LabelState.Labeled) {
                        editText.setText(labelState.label)
                    }
                }

                okButton.setOnClickListener {
                    // Launched in lifecycleScope, so the handler runs as a coroutine tied to the
                    // fragment's lifecycle rather than directly in the click callback.
                    lifecycleScope.g {
                        SheetClickListener(this@IS400Fragment, editText, bottomSheetDialog, 3).onClick(it)
                    }
                }

                closeButton.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
                bottomSheetDialog.setContentView(sheetView)
                bottomSheetDialog.show()
                true
            }
            binding.buttonCheckConnection.setOnClickListener {
                // This coroutine uses the view lifecycle's scope, so it is cancelled when the
                // fragment's view is destroyed, unlike the collectors above, which use the
                // fragment's own lifecycleScope.
                viewLifecycleOwner.lifecycleScope.g {
                    IS400ClickListener(this@IS400Fragment, 0).onClick(it)
                }
            }

            binding.buttonRestartDevice.setOnClickListener {
                ToolbarClickDispatcher(this, 7).onClick(it)
            }

            binding.cardShippingMode.setOnClickListener {
                ViewClickListener(this, 11).onClick(it)
            }

        }

    }

    companion object {
        const val initialIndex = 0
        const val DEFAULT_TAB = 0
    }

}
