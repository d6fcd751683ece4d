/*
 * Shows a device's details in three RecyclerViews: fixed info rows, a sensor list and a camera
 * list. Every row is a GtDeviceItem drawn by ItemAdapter, and most rows start as placeholders.
 * Coroutines collect the view model's state flows through collector objects, which fill a row and
 * notify the adapter at that row's current index. Tapping a row either navigates or, when the
 * device is not paired, opens a bottom sheet whose buttons get listener objects that hold the
 * dialog and this fragment. Results from other screens come back through the current back-stack
 * entry's SavedStateHandle.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.valdatix.iot.mobile.fst.R
import app.adapters.BaseViewHolder
import app.adapters.ItemAdapter
import app.adapters.ItemClickListener
import app.adapters.NavClickListener
import ble.DetailViewModel as BleViewModel
import binding.GT1210Binding
import app.callback.AsyncCallbackDispatcher
import app.callback.CompositeListener
import app.callback.UiCallbackDispatcher
import app.models.GtDeviceItem
import app.sensor.LabelState
import app.sensor.OperationState
import app.sensor.PhotoState
import app.sensor.ScanState
import app.sensor.ChargerIcon as StatusIcon
import app.sensor.isBaabModelName
import app.sensor.isCModelName
import app.sensor.isEwAName
import app.sensor.isEwBName
import app.sensor.isFadaModelName
import app.sensor.isFbcModelName
import app.sensor.isFcfModelName
import app.models.BleDevice
import app.sensor.showDoneIcon as showDoneIconOf
import app.sensor.showWarningRedIcon as showWarningRedIconOf
import app.ui.ToolbarClickDispatcher
import app.ui.listeners.ViewClickListener
import app.ui2.BottomSheetDismissListener
import app.ui2.BottomSheetDismissListener2
import app.ui2.FragmentClickListener
import app.ui2.GenericDialogListener
import app.ui2.MultiActionClickListener
import app.ui2.NavigationClickListener
import app.ui2.SheetClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import androidx.core.widget.ImageViewCompat
import base.BaseBindingFragment
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel

class GT1210Fragment : BaseBindingFragment<GT1210Binding>(GT1210Binding::inflate) {

    /**
     * This view model is scoped to the activity, so it outlives this fragment. activeChannel and
     * selectedSlot are written here before navigating, and any fragment of the same activity that
     * uses activityViewModels gets this same instance.
     */
    val viewModel by activityViewModels<GT1210ViewModel>()
    val sharedViewModel = activityViewModels<BleViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Info rows are added in a fixed order: serial number, asset id, battery, model, location,
        // the optional cargo sensor, install photo, software. Later updates find a row's position
        // with indexOf rather than a fixed number, so positions stay right whether or not the
        // cargo row is present.
        val infoAdapter = ItemAdapter(InfoHolderFactory(), HolderBinder())
        val infoItems = mutableListOf<GtDeviceItem>()

        val serialNumber = GtDeviceItem(
            label = getString(R.string.fst_serial_number)
        )
        infoItems.add(serialNumber)

        val assetId = GtDeviceItem(
            label = getString(R.string.fst_asset_id)
        )
        infoItems.add(assetId)

        val batteryLevel = GtDeviceItem(
            label = getString(R.string.fst_battery)
        )
        infoItems.add(batteryLevel)

        val model = GtDeviceItem(
            label = getString(R.string.fst_model)
        )
        infoItems.add(model)

        val location = GtDeviceItem(
            label = getString(R.string.fst_location)
        )
        infoItems.add(location)

        // Only these models get a cargo sensor row
        var cargoSensorInfoItem: GtDeviceItem? = null
        // The cargo row is added only when the serial number is not null and at least one of the
        // five model checks matches it. The item is kept in cargoSensorInfoItem so that its two
        // collectors can be attached near the end of this method.
        val deviceSN = viewModel.state.serialNumber
        if (deviceSN != null && (isFcfModelName(deviceSN) || isFbcModelName(deviceSN) || isFadaModelName(
                deviceSN
            ) || isCModelName(deviceSN) || isBaabModelName(deviceSN))
        ) {
            val cargoSensorItem = GtDeviceItem(
                label = getString(R.string.fst_cargo_sensor),
                onItemClickListener = {
                    findNavController().navigate(R.id.action_GT1210Fragment_to_cargoSensorDetailFragment)
                    true
                }
            )
            cargoSensorInfoItem = cargoSensorItem
            infoItems.add(cargoSensorItem)
        }

        // Tapping this row navigates unless the device is paired and the photo state is
        // Unavailable; only that combination blocks navigation. The listener returns true in both
        // cases.
        val installPhoto = GtDeviceItem(
            label = getString(R.string.fst_install_photo),
            onItemClickListener = {
                if (viewModel.connectionMode !is ScanState.Paired ||
                    viewModel.state.photoState.value !is PhotoState.Unavailable
                ) {
                    findNavController().navigate(R.id.action_GT1210Fragment_to_installPhotoFragment)
                }
                true
            },
            isLoading = false
        )
        infoItems.add(installPhoto)

        val software = GtDeviceItem(
            label = getString(R.string.fst_software),
            onItemClickListener = {
                findNavController().navigate(R.id.action_GT1210Fragment_to_softwareDetailFragment)
                true
            }
        )
        infoItems.add(software)

        infoAdapter.items = infoItems
        infoAdapter.notifyDataSetChanged()
        // The adapter already holds every info row when it is attached, so the list draws complete
        // placeholders before any flow has emitted.
        binding.infoRecycler.adapter = infoAdapter
        // One divider decoration instance is added to all three recyclers.
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        binding.infoRecycler.addItemDecoration(dividerItemDecoration)

        val channelList = mutableListOf<GtDeviceItem>()
        val sensorAdapter = ItemAdapter(
            StatusHolderFactory(), object : ItemClickListener<GtDeviceItem> {
                override fun onItemClick(channelNumber: GtDeviceItem, position: Int, itemView: View) {
                    // The tapped position is used directly as an index into state.sensors. This
                    // relies on the sensor adapter's rows being in the same order as that list.
                    // The chosen sensor is stored in the view model before navigating, so the
                    // detail screen can read it there.
                    viewModel.activeChannel = viewModel.state.sensors[position]
                    viewModel.activeChannel?.let { device ->
                                when (device.configEventsFlow.value) {
                                    OperationState.Off.INSTANCE -> {
                                        findNavController().navigate(R.id.action_GT1210Fragment_to_sensorDetailFragment)
                                    }
                                    OperationState.Ready.INSTANCE,
                                    -> {
                                        /* no op */
                                    }
                                    else -> {
                                        if (viewModel.connectionMode !is ScanState.Paired) {
                                            // The sheet has four choices: Bluetooth scan, QR code,
                                            // manual entry and cancel. Each listener receives the
                                            // sheet so it can dismiss it. All but cancel also
                                            // receive this fragment and the tapped sensor.
                                            val sheetDialog = BottomSheetDialog(requireActivity())
                                            sheetDialog.setContentView(R.layout.fst_bottom_sheet_add_sensor)
                                            sheetDialog.findViewById<TextView>(R.id.tvBottomSheetTitle)?.let { textView ->
                                                textView.setText(R.string.fst_add_sensor)
                                            }
                                            sheetDialog.findViewById<View>(R.id.choiceBluetoothScan)?.setOnClickListener(
                                                FragmentClickListener(
                                                    sheetDialog,
                                                    device,
                                                    this@GT1210Fragment
                                                )
                                            )
                                            sheetDialog.findViewById<View>(R.id.choiceQrCode)?.setOnClickListener(MultiActionClickListener(sheetDialog, device, this@GT1210Fragment, 2))
                                            sheetDialog.findViewById<View>(R.id.choiceManualEntry)?.setOnClickListener(
                                                SheetClickListener(
                                                    dialog = sheetDialog,
                                                    fragment = this@GT1210Fragment,
                                                    sensor = device
                                                )
                                            )
                                            sheetDialog.findViewById<View>(R.id.cancel)?.setOnClickListener(
                                                BottomSheetDismissListener(
                                                    sheetDialog,
                                                    1
                                                )
                                            )

                                            sheetDialog.show()
                                        }
                                    }
                                }
                    }
                }
            }
        )
        binding.sensorRecycler.adapter = sensorAdapter
        binding.sensorRecycler.addItemDecoration(dividerItemDecoration)

        val cameraList = mutableListOf<GtDeviceItem>()
        val cameraAdapter = ItemAdapter<GtDeviceItem>(
            SensorHolderFactory(), object : ItemClickListener<GtDeviceItem> {
                override fun onItemClick(channelNumber: GtDeviceItem, position: Int, itemView: View) {
                    // This works like the sensor list, but it reads the current value of the
                    // cameras flow. The selection is stored as selectedSlot before the same Off /
                    // Ready / other decision is made, so the camera detail screen can read it.
                    viewModel.selectedSlot = viewModel.state.cameras.value[position]
                    viewModel.selectedSlot?.let { slot ->
                        when (slot.operationState.value) {
                            OperationState.Off.INSTANCE -> {
                                findNavController().navigate(R.id.action_GT1210Fragment_to_cargoCameraDetailFragment)
                            }
                            OperationState.Ready.INSTANCE,
                            -> {
                                /* no op */
                            }
                            else -> {
                                if (viewModel.connectionMode !is ScanState.Paired) {
                                    // This is the same bottom-sheet layout as for sensors, with
                                    // the camera title. Only the manual-entry choice receives the
                                    // tapped slot; the scan and QR choices receive just the sheet
                                    // and this fragment.
                                    val sheetDialog = BottomSheetDialog(requireActivity())
                                    sheetDialog.setContentView(R.layout.fst_bottom_sheet_add_sensor)
                                    sheetDialog.findViewById<TextView>(R.id.tvBottomSheetTitle)?.let { textView ->
                                        textView.setText(R.string.fst_add_camera)
                                    }
                                    sheetDialog.findViewById<View>(R.id.choiceBluetoothScan)?.setOnClickListener(NavigationClickListener(sheetDialog, this@GT1210Fragment, 1))
                                    sheetDialog.findViewById<View>(R.id.choiceQrCode)?.setOnClickListener(NavClickListener(sheetDialog, this@GT1210Fragment, 2))
                                    sheetDialog.findViewById<View>(R.id.choiceManualEntry)?.setOnClickListener(MultiActionClickListener(sheetDialog, this@GT1210Fragment, slot, 1))
                                    sheetDialog.findViewById<View>(R.id.cancel)?.setOnClickListener(BottomSheetDismissListener2(sheetDialog, 1))

                                    sheetDialog.show()
                                }
                            }
                        }
                    }
                }
            }
        )

        binding.cameraRecycler.adapter = cameraAdapter
        binding.cameraRecycler.addItemDecoration(dividerItemDecoration)

        // The collector receives both adapters and both backing lists, so it fills the sensor and
        // camera recyclers from one status flow. It starts once the lifecycle reaches CREATED,
        // while the other collectors wait for STARTED.
        lifecycleScope.launchWhenCreated {
            viewModel.statusFlow.collect(
                SensorListCollector(
                    fragment = this@GT1210Fragment,
                    summaryAdapter = cameraAdapter,
                    summaryItems = cameraList,
                    sensorAdapter = sensorAdapter,
                    sensorItems = channelList
                )
            )
        }

        // Each of the following collectors updates one row. It gets the row item, the info adapter
        // and the list, so it can notify at infoItems.indexOf(item). All of them run in the
        // fragment's lifecycleScope and are suspended while the fragment is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.state.assetIdState.collect(
                DeviceStateCollector(fragment = this@GT1210Fragment, item = assetId, adapter = infoAdapter, items = infoItems)
            )
        }

        lifecycleScope.launchWhenStarted {
            viewModel.state.batteryFlow.collect(
                BatteryLevelCollector(batteryLevel, infoAdapter, infoItems)
            )
        }
        lifecycleScope.launchWhenStarted {
            viewModel.state.modelFlow.collect(
                TextFieldCollector(model, infoAdapter, infoItems)
            )
        }

        lifecycleScope.launchWhenStarted {
            viewModel.state.locationFlow.collect(
                LocationFixCollector(location, this@GT1210Fragment, infoAdapter, infoItems)
            )
        }

        lifecycleScope.launchWhenStarted {
            viewModel.state.photoState.collect(
                InstallPhotoStateCollector(installPhoto, this@GT1210Fragment, infoAdapter, infoItems)
            )
        }

        lifecycleScope.launchWhenStarted {
            // This block reads the serial number once and does not collect a flow. An empty string
            // is shown as the "unknown" text. A null serial number leaves the row untouched here,
            // so outside paired mode it keeps its loading placeholder.
            viewModel.state.serialNumber?.let { sn ->
                serialNumber.value = sn.ifEmpty {
                    getString(R.string.fst_unknown)
                }
                serialNumber.isLoading = false
                infoAdapter.notifyItemChanged(infoItems.indexOf(serialNumber))
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.state.softwareNameFlow.collect(
                NameStateCollector(software, this@GT1210Fragment, infoAdapter, infoItems)
            )
        }

        // Both collectors attach only when the cargo row was created above, so devices without it
        // never collect cargo status or reset events.
        cargoSensorInfoItem?.let { cargoSensorItem ->
            lifecycleScope.launchWhenStarted {
                viewModel.state.cargoStatusFlow.collect(
                    CargoStatusCollector(cargoSensorItem, this@GT1210Fragment, infoAdapter, infoItems)
                )
            }

            lifecycleScope.launchWhenStarted {
                viewModel.state.itemResetFlow.collect(ItemResetCollector(cargoSensorItem, infoAdapter, infoItems))
            }
        }

        binding.toolbarButton.setOnClickListener(ToolbarClickDispatcher(this, 6))
        // Outside paired mode, the asset id row becomes tappable and opens an input sheet. It is
        // pre-filled only when the current asset id state is Labeled. The scan end icon, the OK
        // button and the close button each get their own listener holding the sheet.
        if (viewModel.connectionMode != ScanState.Paired) {
            assetId.onItemClickListener = {
                val sheetDialogAssgetId =
                    BottomSheetDialog(requireActivity())
                val dialogLayoutAssetId =
                    layoutInflater.inflate(R.layout.fst_bottom_sheet_asset_id_input, null)
                val tilAssetID = dialogLayoutAssetId.findViewById<TextInputLayout>(R.id.tilAssetID)
                val etAssetID = dialogLayoutAssetId.findViewById<EditText>(R.id.etAssetId)
                val btnOk = dialogLayoutAssetId.findViewById<TextView>(R.id.btnOk)
                val closeBottomSheet =
                    dialogLayoutAssetId.findViewById<View>(R.id.closeBottomSheet)
                val assetIdState = viewModel.state.assetIdState.value
                if (assetIdState is LabelState.Labeled) {
                    etAssetID.setText(assetIdState.label)
                }
                tilAssetID.setEndIconDrawable(R.drawable.fst_icon_scan)
                tilAssetID.endIconMode = TextInputLayout.END_ICON_CUSTOM
                tilAssetID.setEndIconOnClickListener(
                    NavigationClickListener(
                        sheetDialogAssgetId,
                        this@GT1210Fragment,
                        0
                    )
                )
                btnOk.setOnClickListener(
                    FragmentClickListener(
                        this@GT1210Fragment,
                        etAssetID,
                        sheetDialogAssgetId
                    )
                )
                closeBottomSheet.setOnClickListener(ViewClickListener(sheetDialogAssgetId, 10))
                sheetDialogAssgetId.setContentView(dialogLayoutAssetId)
                sheetDialogAssgetId.show()
                infoAdapter.notifyItemChanged(infoItems.indexOf(assetId))
                true
            }
            // The row is notified right after its listener is set. On the next bind,
            // DeviceRowHolder then shows the more-details icon, because that icon is visible only
            // when onItemClickListener is not null.
            infoAdapter.notifyItemChanged(infoItems.indexOf(assetId))
        }

        // In paired mode the action button is shown, and the serial row is filled directly, even
        // with a null value (bind renders null as "not available"). No notify is issued for this
        // change, so it appears on the row's next bind.
        if (viewModel.connectionMode is ScanState.Paired) {
            binding.actionButton.visibility = View.VISIBLE
            serialNumber.apply {
                isLoading = false
                value = viewModel.state.serialNumber
            }
            binding.actionButton.setOnClickListener(ViewClickListener(this@GT1210Fragment, 9))
        }

        // Other destinations return results by writing these keys into this entry's
        // SavedStateHandle. Observing with viewLifecycleOwner stops delivery when the view is
        // destroyed, and a new observer is added each time onViewCreated runs.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("OCR_SELECTED_TEXT")?.observe(viewLifecycleOwner, UiCallbackDispatcher(this, 12))
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("QR_CODE_SCANNED_SERIAL_NUMBER")?.observe(viewLifecycleOwner,AsyncCallbackDispatcher(this,17))
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("selectedDeviceSN")?.observe(viewLifecycleOwner,CompositeListener(this,18))
    }

    companion object Dialogs {
        const val DEFAULT_POSITION = 0

        /** Read, as an int, by the Java listeners that take this fragment. */
        const val Companion = 0

        /**
         * Shows an error dialog saying a device cannot be added twice. If either EwA or EwB check
         * matches the model name, the sensor message is used; otherwise the cargo camera message
         * is used. In both cases the model name fills the format argument. Both checks always run,
         * because `or` does not short-circuit.
         */
        @JvmStatic
        fun showDuplicateSensorError(
            fragment: GT1210Fragment,
            modelName: String
        ) {
            AlertDialogBuilder(fragment.requireActivity(), 0)
                .setTitle(fragment.getString(R.string.fst_error))
                .setMessage(fragment.getString(if (isEwBName(modelName) or isEwAName(modelName))
                    R.string.fst_sensor_cant_added_more_than_once else R.string.fst_cargo_camera_cant_added_more_than_once, modelName))
                .setPositiveButton(android.R.string.ok, GenericDialogListener.CLOSE_2)
                .show()
        }
    }

    /**
     * This view holder draws one info row: title, value, an optional status icon, a more-details
     * chevron and a shimmer overlay that is shown while the row is loading.
     */
    class DeviceRowHolder(parent: ViewGroup) :
        BaseViewHolder<GtDeviceItem>(parent, R.layout.fst_item_gt_device_common_row) {

        private val title = rootView.findViewById<TextView>(R.id.tvTitle)
        private val value = rootView.findViewById<TextView>(R.id.tvValue)
        private val statusIcon = rootView.findViewById<ImageView>(R.id.ivStatus)
        private val moreDetailsIcon = rootView.findViewById<ImageView>(R.id.ivMoreDetails)
        private val shimmerView = rootView.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)


        override fun bind(item: GtDeviceItem) {

            title.text = item.key
            // A null value is shown as the "not available" string, so placeholder rows never
            // appear blank.
            value.text = item.value ?: value.context.getString(R.string.fst_not_available)
            // The icon is hidden first, so a recycled holder drops any icon from its previous row.
            // Each state then chooses how to show it.
            statusIcon.visibility = View.GONE
            when (val iconState = item.statusIcon) {
                StatusIcon.Disconnected.INSTANCE -> {
                    statusIcon.showWarningYellowIcon()
                }

                StatusIcon.Offline.INSTANCE -> {
                    // Offline maps to the done icon, Disconnected to the yellow warning and
                    // Unknown to the red warning.
                    statusIcon.showDoneIcon()
                }

                StatusIcon.Unknown.INSTANCE -> {
                    statusIcon.showWarningRedIcon()
                }

                is StatusIcon.CustomIcon -> {
                    statusIcon.visibility = View.VISIBLE
                    // The tint is cleared so that a custom drawable keeps its own colours instead
                    // of a tint left over from a helper-drawn icon.
                    ImageViewCompat.setImageTintList(statusIcon, null)
                    statusIcon.setImageResource(iconState.icon)
                }

                null -> {
                    statusIcon.visibility = View.GONE
                }
            }

            // The chevron's rotation is applied only when the item supplies one. Otherwise the
            // holder keeps whatever rotation it last had.
            item.moreDetailIconRotation?.let { moreDetailsIcon.rotation = it.toFloat() }
            // Rows without a click listener use INVISIBLE rather than GONE, so the chevron's space
            // is kept and the value text stays aligned across rows.
            moreDetailsIcon.visibility =
                if (item.onItemClickListener != null) View.VISIBLE else View.INVISIBLE

            item.onItemClickListener?.let {
                moreDetailsIcon.visibility = View.VISIBLE
            }
            // bind only ever stops and hides the shimmer; it never starts it. A row therefore
            // keeps shimmering until its item reports isLoading as false.
            if (!item.isLoading) {
                shimmerView.stopShimmer()
                shimmerView.hideShimmer()
                shimmerView.visibility = View.GONE
            }
        }
    }
}

/*
 * The names this screen gives the device state's flows and the row icons' helpers.
 */
private val BleDevice.serialNumber: String? get() = label
/**
 * The sensors list is read as a plain list, while cameras is a flow whose current value is indexed
 * at click time.
 */
private val BleDevice.sensors get() = cargoCameras
private val BleDevice.cameras get() = cargoCameraList
private val BleDevice.assetIdState get() = labelStateFlow
private val BleDevice.batteryFlow get() = deviceConnectionStateFlow
private val BleDevice.modelFlow get() = modelStateFlow
private val BleDevice.locationFlow get() = gpsFixStateFlow
private val BleDevice.softwareNameFlow get() = sdkVersionStateFlow
private val BleDevice.cargoStatusFlow get() = telemetryFlow
private val BleDevice.itemResetFlow get() = isBusyFlow

/**
 * These wrappers let bind call the shared icon helpers as members of the ImageView.
 */
private fun ImageView.showDoneIcon() = showDoneIconOf(this)
private fun ImageView.showWarningRedIcon() = showWarningRedIconOf(this)
private fun ImageView.showWarningYellowIcon() = app.sensor.showWarningYellowIcon(this)

