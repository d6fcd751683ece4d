/*
 * Shows the camera in the view model's selected slot as a list of label, serial-number and model
 * rows, plus three toggle groups for its flash configuration. onViewCreated builds the rows and
 * fills them from the serial number and the camera's label flow. It then checks the toggles from
 * the current flash state and, depending on the scan state, either locks the screen or lets the
 * label be edited in a bottom sheet. Toggle changes go through updateToggleValue, which replaces
 * the camera's flash state with a copied array and, unless the scan failed, writes it through the
 * serial handler. ItemViewHolder draws each row.
 */
package valdatix.mobile.fstlib.ui.fragment

import app.adapters.BaseViewHolder
import app.adapters.ItemAdapter
import app.adapters.ItemClickListener
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingFragment
import ble.WriteFlashConfiguration
import ble.WriteLabelCommand
import app.ui.ActionClickListener
import app.ui.listeners.ViewClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.valdatix.iot.mobile.fst.R
import app.models.GtDeviceItem
import valdatix.mobile.fstlib.databinding.FstFragmentCargoCameraDetailBinding
import app.sensor.FlashConfigState
import app.sensor.LabelState
import app.sensor.ScanState
import app.sensor.ChargerIcon as StatusIcon
import app.sensor.isEcbAModel as isEcbAModelName
import app.sensor.showDoneIcon as showDoneIconOf
import app.sensor.showWarningRedIcon as showWarningRedIconOf
import app.sensor.showWarningYellowIcon as showWarningYellowIconOf
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel

class CargoCameraDetailFragment :
    BaseBindingFragment<FstFragmentCargoCameraDetailBinding>(BindingInflater) {

    /**
     * Scoped to the host activity, so the selected slot, connection mode and serial handler are
     * the ones the activity holds.
     */
    val viewModel: GT1210ViewModel by activityViewModels()

    companion object Defaults {
        const val defaultIndex = 0

        /** Read, as an int, by the Java listeners that take this fragment. */
        const val Companion = 0
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        // A row click runs that row's own listener with the row's root view; rows without a
        // listener do nothing, and a null item throws.
        val adapter = ItemAdapter(ItemViewHolderFactory, object : ItemClickListener<GtDeviceItem> {
            override fun onItemClick(item: GtDeviceItem?, position: Int, holderRootView: View) {
                item!!.onItemClickListener?.invoke(holderRootView)
            }
        })
        // Rows are in the order label, serial number, model. Later updates find each row's
        // position with indexOf, so each row object must be in the list exactly once.
        val items = mutableListOf<GtDeviceItem>()
        val labelItem: GtDeviceItem = GtDeviceItem(key = getString(R.string.fst_label))
        items += labelItem
        val serialItem: GtDeviceItem = GtDeviceItem(key = getString(R.string.fst_serial_number))
        items += serialItem
        val modelItem: GtDeviceItem = GtDeviceItem(key = getString(R.string.fst_model))
        items += modelItem
        adapter.items = items
        adapter.notifyDataSetChanged()
        binding.rvSensors.adapter = adapter
        binding.rvSensors.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                LinearLayoutManager.VERTICAL
            )
        )
        // Without a selected slot, the rows keep no value and stay loading, and no toggle or label
        // listeners are set.
        val camera = viewModel.selectedSlot ?: return
        val sn = camera.serialNumber
        if (sn != null) {
            serialItem.value = sn
            // The model comes from the serial number alone: a serial that isEcbAModel accepts
            // shows the fst_cs_500 text, and any other serial shows fst_cs_511.
            modelItem.value = getString(if (sn.isEcbAModel()) R.string.fst_cs_500 else R.string.fst_cs_511)
            serialItem.isLoading = false
            modelItem.isLoading = false
            adapter.notifyItemChanged(items.indexOf(serialItem))
            adapter.notifyItemChanged(items.indexOf(modelItem))
        }
        // Collected only while the view is at least started. Each Labeled state refreshes the
        // label row, and an empty label shows the not-defined text instead of a blank.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            camera.labelState.collect { state ->
                when (state) {
                    is LabelState.Labeled -> {
                        labelItem.value =
                            if (state.label.isEmpty()) getString(R.string.fst_not_defined) else state.label
                        labelItem.isLoading = false
                        adapter.notifyItemChanged(items.indexOf(labelItem))
                    }

                    LabelState.Empty.INSTANCE -> {}
                }
            }
        }
        // Both flash states are ignored here; the toggles are set once from the current value
        // below, not on each change.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            camera.flashConfig.collect { flashConfigState ->
                when (flashConfigState) {
                    FlashConfigState.Idle -> Unit
                    is FlashConfigState.Connected -> Unit
                }
            }
        }
        binding.cardCaptureImage.setOnClickListener(ViewClickListener(this, 5))
        binding.cardDeleteCamera.setOnClickListener(ActionClickListener(this, 4))
        val config = camera.flashConfig.value
        // The array holds one child index per group: slot 1 is the left group, 0 the center and 2
        // the right. For example, [2, 0, 1] checks the center group's third button, the left
        // group's first and the right group's second. These checks run before the checked
        // listeners are added further down, so they do not write the configuration back.
        when (config) {
            is FlashConfigState.Connected -> {
                binding.leftToggleGroup.check(binding.leftToggleGroup.getChildAt(config.config[1]).id)
                binding.centerToggleGroup.check(
                    binding.centerToggleGroup.getChildAt(
                        config.config[0]
                    ).id
                )
                binding.rightToggleGroup.check(
                    binding.rightToggleGroup.getChildAt(
                        config.config[2]
                    ).id
                )
            }

            FlashConfigState.Idle -> {}
        }
        // When paired, the action cards are hidden, every flash button is disabled, and the label
        // row gets no click listener, so it shows no more-details arrow.
        val isPaired = viewModel.connectionMode is ScanState.Paired
        if (isPaired) {
            binding.containerAction.visibility = View.GONE
            binding.leftToggleGroup.children.forEach {
                (it as MaterialButton).isEnabled = false
            }
            binding.centerToggleGroup.children.forEach {
                (it as MaterialButton).isEnabled = false
            }
            binding.rightToggleGroup.children.forEach {
                (it as MaterialButton).isEnabled = false
            }
        } else {
            // The sheet's field starts with the current label when there is one, and the lambda
            // returns true once the sheet is shown.
            labelItem.onItemClickListener = {
                var etLabel: EditText
                var btnOk: TextView
                var closeButton: View

                with(BottomSheetDialog(requireActivity())) {
                    val view = this@CargoCameraDetailFragment.layoutInflater
                        .inflate(R.layout.fst_bottom_sheet_label_input, null)
                    etLabel = view.findViewById(R.id.etLabel)
                    btnOk = view.findViewById(R.id.btnOk)
                    closeButton = view.findViewById(R.id.closeBottomSheet)
                    when (val labelState = camera.labelState.value) {
                        is LabelState.Labeled -> {
                            etLabel.setText(labelState.label)
                        }

                        LabelState.Empty.INSTANCE -> Unit
                    }
                    btnOk.setOnClickListener {
                        // The label goes to the camera through the gateway; a demo camera only keeps it.
                        val label = etLabel.text.toString().trim()
                        // The local state changes first, so the label row updates through the
                        // collector above even when nothing is sent.
                        camera.labelState.value = LabelState.Labeled(label)
                        if (viewModel.connectionMode != ScanState.Failed) viewModel.serialHandler?.send(WriteLabelCommand(camera, label))
                        this.dismiss()
                    }
                    closeButton.setOnClickListener {
                        this.dismiss()
                    }
                    setContentView(view)
                    show()
                }
                true
            }
        }
        // Each toggle group sets one slot of the flash configuration: center 0, left 1, right 2
        binding.leftToggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                // The new value is the checked button's position within its group; unchecked
                // events are ignored.
                updateToggleValue(1, group.indexOfChild(group.findViewById<View>(checkedId)))
            }
        }
        binding.centerToggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                updateToggleValue(0, group.indexOfChild(group.findViewById<View>(checkedId)))
            }
        }
        binding.rightToggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                updateToggleValue(2, group.indexOfChild(group.findViewById<View>(checkedId)))
            }
        }
    }

    /**
     * Changes only one slot of a Connected configuration; with Idle, or with no selected slot, it
     * does nothing. For example, with [0, 1, 2], updateToggleValue(2, 0) stores [0, 1, 0].
     */
    fun updateToggleValue(index: Int, value: Int) {
        val camera = viewModel.selectedSlot ?: return
        val config = camera.flashConfig.value
        when (config) {
            is FlashConfigState.Connected -> {
                // apply writes into a copy of the array the current Connected state holds.
                val modifiedConfig = config.config.copyOf().apply {
                    this[index] = value
                }
                // After a failed scan the new state is only kept locally. Otherwise it is stored
                // and written only when a serial handler exists, so with no handler the state
                // stays unchanged.
                when (viewModel.connectionMode) {
                    ScanState.Failed -> {
                        camera.mutableFlashConfig.value = FlashConfigState.Connected(modifiedConfig)
                    }

                    else -> {
                        viewModel.serialHandler?.let {
                            camera.mutableFlashConfig.value = FlashConfigState.Connected(modifiedConfig)
                            it.write(WriteFlashConfiguration(camera, modifiedConfig))
                        }
                    }
                }
            }

            FlashConfigState.Idle -> {}
        }
    }

    /**
     * Row holder for one GtDeviceItem; its views are looked up once per holder and reused on every
     * bind.
     */
    class ItemViewHolder(viewGroup: ViewGroup) :
        BaseViewHolder<GtDeviceItem>(viewGroup, R.layout.fst_item_gt_device_common_row) {
        val titleView: TextView = rootView.findViewById(R.id.tvTitle)
        val valueView: TextView = rootView.findViewById(R.id.tvValue)
        val statusView: ImageView = rootView.findViewById(R.id.ivStatus)
        val moreDetailsView: ImageView = rootView.findViewById(R.id.ivMoreDetails)
        val shimmerView: ShimmerFrameLayout =
            rootView.findViewById(R.id.shimmer_view_container)

        override fun bind(item: GtDeviceItem?) {
            titleView.text = item!!.key
            // A row with no value shows the not-available text.
            valueView.text = item.value ?: valueView.context.getString(R.string.fst_not_available)
            // The status image is hidden first. The three fixed states go to the icon helpers, a
            // CustomIcon shows its own drawable with the tint cleared, and null keeps the image
            // hidden.
            statusView.visibility = View.GONE
            when (item.statusIcon) {
                StatusIcon.Offline.INSTANCE -> statusView.showDoneIcon()
                StatusIcon.Unknown.INSTANCE -> statusView.showWarningRedIcon()
                StatusIcon.Disconnected.INSTANCE -> statusView.showWarningYellowIcon()
                is StatusIcon.CustomIcon -> {
                    statusView.visibility = View.VISIBLE
                    ImageViewCompat.setImageTintList(statusView, null)
                    statusView.setImageResource((item.statusIcon as StatusIcon.CustomIcon).icon)
                }

                null -> statusView.visibility = View.GONE
            }
            item.moreDetailIconRotation?.let { moreDetailsView.rotation = it.toFloat() }
            // The more-details arrow shows only on rows that react to clicks, which here means the
            // label row when not paired.
            moreDetailsView.visibility = if (item.onItemClickListener != null) View.VISIBLE else View.GONE
            if (item.onItemClickListener != null) {
                moreDetailsView.visibility = View.VISIBLE
            }
            // Once a row is no longer loading, its shimmer is stopped and removed so the value
            // shows.
            if (!item.isLoading) {
                shimmerView.hideShimmer()
                shimmerView.stopShimmer()
                shimmerView.visibility = View.GONE
            }
        }
    }
}

/* The names this screen gives a camera's flash configuration and the row helpers. */
private val app.models.CargoCamera.flashConfig get() = flashConfigStateFlow
/**
 * Reads go through flashConfigStateFlow and writes go through flashConfigState's value.
 */
private val app.models.CargoCamera.mutableFlashConfig get() = flashConfigState
private fun String.isEcbAModel() = isEcbAModelName(this)
private fun ImageView.showDoneIcon() = showDoneIconOf(this)
private fun ImageView.showWarningRedIcon() = showWarningRedIconOf(this)
private fun ImageView.showWarningYellowIcon() = showWarningYellowIconOf(this)
