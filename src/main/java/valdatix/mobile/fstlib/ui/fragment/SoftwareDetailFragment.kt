/*
 * Builds a screen with two lists: three fixed version rows for the connected device, and one row
 * per qualifying sensor. onViewCreated creates the row items and hands them to ItemAdapter
 * instances, whose factory objects build the view holders. It then launches three collectors that
 * fill the version rows from the view model's state flows as values arrive. Rows are shared
 * mutable objects: collectors and click lambdas change an item in place and then notify the
 * adapter at that item's index, and the holders redraw from the item on bind. The connection mode
 * decides the firmware row's click behaviour and whether the restart and shipping cards are shown.
 */
package valdatix.mobile.fstlib.ui.fragment

import app.adapters.BaseViewHolder
import app.adapters.ItemAdapter
import app.adapters.ItemClickListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseBindingFragment
import app.ble.DeviceViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.valdatix.iot.mobile.fst.R
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import app.models.GtDeviceItem
import app.models.BleDevice
import app.models.Sensor
import valdatix.mobile.fstlib.databinding.FstFragmentSoftwareDetailBinding
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel
import app.sensor.ButtonState
import app.sensor.compareVersions
import app.sensor.FirmwareVersionState
import app.sensor.ModelState
import app.sensor.OperationState
import app.sensor.ProtocolVersionState
import app.sensor.ScanState
import app.sensor.SdkVersionState
import app.sensor.SerialNumberState
import sensor.isCModelName
import sensor.showDoneIcon
import sensor.showWarningRedIcon
import sensor.showWarningYellowIcon
import app.ui.ActionClickListener
import app.ui.DialogClickListener
import app.ui.ToolbarClickDispatcher
import androidx.core.widget.ImageViewCompat

class SoftwareDetailFragment :
    BaseBindingFragment<FstFragmentSoftwareDetailBinding>(FstFragmentSoftwareDetailBinding::inflate) {

    /**
     * Scoped to the activity by activityViewModels, so other fragments of the same activity share
     * this instance and its state.
     */
    val viewModel by activityViewModels<GT1210ViewModel>()
    /**
     * Assigned with = instead of by, so the field holds the Lazy itself and the view model is only
     * created when its value is read.
     */
    @JvmField val sharedViewModel = activityViewModels<DeviceViewModel>()

    /**
     * Order matters here: the version rows are placed in their list before the collectors start,
     * so each collector's indexOf finds its row.
     */
    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Common row
        val deviceCommonAdapter = ItemAdapter(
            StatusRowFactory,
            StatusClickBinder(),
        )

        // The rows are added as hardware, software, Bluetooth software, so they sit at positions
        // 0, 1 and 2.
        val deviceCommonItems = mutableListOf<GtDeviceItem>()

        /*
        Hardware version item
         */
        val hardwareItem =
            GtDeviceItem(
                key = getString(R.string.fst_hardware),
            )
        // Items start with only a key; their value and loading state come later from the
        // collectors.
        deviceCommonItems.add(hardwareItem)

        /*
        Software version item
         */
        val softwareItem =
            GtDeviceItem(
                key = getString(R.string.fst_software),
            )
        deviceCommonItems.add(softwareItem)

        /*
        Bluetooth software version item
         */
        val bluetoothSoftwareItem =
            GtDeviceItem(
                key = getString(R.string.fst_bluetooth_software),
            )
        deviceCommonItems.add(bluetoothSoftwareItem)

        // Reads the firmware state once, as it is now. If it is not yet Known, the row gets no
        // status icon and no click handler, and later emissions through VersionCollector only
        // update the row's text.
        when (val firmwareVersionFlow = viewModel.state.firmwareVersionFlow.value) {
            is FirmwareVersionState.Known -> {
                // Compares the version strings part by part, numerically. "1.2.2" is
                // below "1.2.3", and "1.3.0" is not.
                if (viewModel.state.modelName?.isCModelName() == true && compareVersions(firmwareVersionFlow.version, "1.2.3") < 0) {
                    // StatusViewHolder draws Disconnected with the yellow warning icon.
                    bluetoothSoftwareItem.statusIcon = ChargerIcon.Disconnected
                    // When paired, the row keeps the warning icon but gets no click handler, so
                    // the holder hides its more icon.
                    if (viewModel.connectionMode != ScanState.Paired) {
                        bluetoothSoftwareItem.onItemClickListener = {
                            AlertDialogBuilder(requireActivity()).apply {
                                setTitle(getString(R.string.fst_software_update_title))
                                // The device's firmware version and the fixed minimum "1.2.3" fill
                                // the two format arguments of the message.
                                setMessage(
                                    getString(
                                        R.string.fst_software_needs_update_msg_gt1100,
                                        firmwareVersionFlow.version,
                                        "1.2.3"
                                    )
                                )
                                // Handling of the update button is passed to DialogClickListener
                                // together with this fragment.
                                setPositiveButton(
                                    getString(R.string.fst_update_dialog_btn),
                                    DialogClickListener(this@SoftwareDetailFragment, 3)
                                )
                                // A null listener means the cancel button only closes the dialog.
                                setNegativeButton(
                                    getString(R.string.fst_cancel),
                                    null
                                )
                                show()
                            }
                            true
                        }
                    }
                } else if (viewModel.connectionMode != ScanState.Paired) {
                    // A non-C model takes this branch at any version, for example "1.0.0", because
                    // the version test only applies together with the C-model check.
                    bluetoothSoftwareItem.onItemClickListener = {
                        AlertDialogBuilder(requireActivity()).apply {
                            setTitle(getString(R.string.fst_software_update))
                            setMessage(
                                getString(
                                    R.string.fst_software_up_to_date_msg, firmwareVersionFlow.version
                                )
                            )
                            setPositiveButton(android.R.string.ok, null)
                            show()
                        }
                        true
                    }
                }
                // The full notifyDataSetChanged below rebinds every row anyway.
                deviceCommonAdapter.notifyItemChanged(
                    deviceCommonItems.indexOf(
                        bluetoothSoftwareItem
                    )
                )
            }

            else -> {}
        }
        // Items are attached only after the firmware check, so the first bind already sees the
        // status icon and the click handler.
        deviceCommonAdapter.items = deviceCommonItems
        deviceCommonAdapter.notifyDataSetChanged()
        binding.rvSoftwareDetails.adapter = deviceCommonAdapter

        //Divider Item decoration in screen
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // The same decoration instance is reused for the sensor list below.
                binding.rvSoftwareDetails.addItemDecoration(this)
            }
        //Sensor info adapter
        val sensorInfoAdapter = ItemAdapter(
            DetailRowFactory,
            DetailClickBinder(),
        )

        // Create sensor info array
        val sensorDetailsItems = mutableListOf<GtDeviceItem>()
        // The sensor list is attached empty; its rows are added later in this method and announced
        // with notifyItemRangeInserted.
        sensorInfoAdapter.items = sensorDetailsItems
        sensorInfoAdapter.notifyDataSetChanged()
        binding.rvBluetoothSensors.adapter = sensorInfoAdapter

        //Divider Item decoration in screen
        binding.rvBluetoothSensors.addItemDecoration(dividerItemDecoration)
        /*
                hardware version
                */
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends collection while the fragment is below STARTED, and
            // lifecycleScope cancels it when the fragment is destroyed. The protocol version fills
            // the hardware row.
            viewModel.state.protocolVersionFlow.collect(
                ModelCollector(
                    hardwareItem,
                    deviceCommonAdapter,
                    deviceCommonItems,
                ),
            )
        }

        /*
        software version
         */
        lifecycleScope.launchWhenStarted {
            // The SDK version fills the software row.
            viewModel.state.sdkVersionFlow.collect(
                NameCollector(
                    softwareItem,
                    deviceCommonAdapter,
                    deviceCommonItems,
                ),
            )
        }
        /*
        Bluetooth software version
         */
        lifecycleScope.launchWhenStarted {
            // The firmware version fills the Bluetooth software row's text and loading state. Its
            // icon and click handler were fixed above from the first value.
            viewModel.state.firmwareVersionFlow.collect(
                VersionCollector(
                    bluetoothSoftwareItem,
                    deviceCommonAdapter,
                    deviceCommonItems,
                ),
            )
        }

        // In paired mode the restart and shipping mode cards are hidden; their listeners are still
        // set below but cannot be tapped while the cards are GONE.
        when (viewModel.connectionMode) {
            is ScanState.Paired -> {
                binding.cardRestartDevice.visibility = View.GONE
                binding.cardShippingMode.visibility = View.GONE
            }

            else -> {}
        }

        binding.cardRestartDevice.setOnClickListener(
            ActionClickListener(
                this,
                9,
            ),
        )

        binding.cardShippingMode.setOnClickListener(
            ToolbarClickDispatcher(
                this,
                12,
            ),
        )

        /*
        Bluetooth sensors
        */
        sensorDetailsItems.clear()
        // Ends up true exactly when sensorDetailsItems is not empty.
        var hasSensors = false
        // A sensor is listed only if its config flow is Off, its status flow has a serial number
        // and its firmware flow is Known, all read once. For example, a sensor with a serial
        // number but no known firmware yet is skipped and does not appear later.
        viewModel.state.sensors.forEach { sensor ->
            if (sensor.configEventsFlow.value is OperationState.Off &&
                sensor.statusEventsFlow.value is SerialNumberState.Known &&
                sensor.sensorEventsFlow.value is FirmwareVersionState.Known
            ) {
                // The casts match the type checks in the condition above.
                val sensorName =
                    (sensor.statusEventsFlow.value as SerialNumberState.Known).serialNumber
                val version = (sensor.sensorEventsFlow.value as FirmwareVersionState.Known).version
                // extraData carries the Sensor so DetailViewHolder can fill the expanded section
                // from it.
                val item = GtDeviceItem(key = sensorName, value = version, extraData = sensor,)
                // Toggling expanded and rebinding just this row makes the holder turn the arrow to
                // 180 or 0 and show or hide the details.
                item.onItemClickListener = {
                    item.expanded = !item.expanded
                    sensorInfoAdapter.notifyItemChanged(
                        sensorDetailsItems.indexOf(
                            item,
                        ),
                    )
                    true
                }
                sensorDetailsItems.add(item)
                hasSensors = true
            }
        }

        if (hasSensors) {
            // With two qualifying sensors, positions 0 and 1 are reported as inserted, starting at
            // PLACEHOLDER_INDEX.
            sensorInfoAdapter.notifyItemRangeInserted(
                PLACEHOLDER_INDEX,
                sensorDetailsItems.size,
            )
        } else {
            // With no qualifying sensor, the whole sensor section is hidden instead of showing an
            // empty list.
            binding.containerBluetoothSensors.visibility = View.GONE
        }
    }

    /**
     * FlowCollector that writes each Known protocol version into its row and rebinds that row. The
     * item is the same object held in the fragment's list.
     */
    class ModelCollector(
        private val item: GtDeviceItem,
        private val adapter: ItemAdapter<GtDeviceItem>,
        private val items: MutableList<GtDeviceItem>,
    ) : FlowCollector<ProtocolVersionState> {
        override suspend fun emit(value: ProtocolVersionState) {
            when (value) {
                is ProtocolVersionState.Known -> {
                    // An empty version becomes null, so the holder shows the not-available text
                    // instead of a blank.
                    item.value = value.version.ifEmpty { null }
                    // Clearing isLoading lets StatusViewHolder stop and remove the shimmer. Any
                    // non-Known state leaves the item unchanged.
                    item.isLoading = false
                }
                else -> {}
            }

            // The position is looked up on every emission. Every state, Known or not, triggers a
            // rebind.
            adapter.notifyItemChanged(items.indexOf(item))
        }
    }

    /**
     * Same pattern as ModelCollector, for SDK version states and the software row.
     */
    class NameCollector(
        private val item: GtDeviceItem,
        private val adapter: ItemAdapter<GtDeviceItem>,
        private val items: MutableList<GtDeviceItem>,
    ) : FlowCollector<SdkVersionState> {
        override suspend fun emit(value: SdkVersionState) {
            when (value) {
                is SdkVersionState.Known -> {
                    item.value = value.version.ifEmpty { null }
                    item.isLoading = false
                }
                else -> {}
            }

            adapter.notifyItemChanged(items.indexOf(item))
        }
    }

    /**
     * Same pattern, for firmware states. It updates only the value and loading flag, never the
     * status icon or click handler.
     */
    class VersionCollector(
        private val item: GtDeviceItem,
        private val adapter: ItemAdapter<GtDeviceItem>,
        private val items: MutableList<GtDeviceItem>,
    ) : FlowCollector<FirmwareVersionState> {
        override suspend fun emit(value: FirmwareVersionState) {
            when (value) {
                is FirmwareVersionState.Known -> {
                    item.value = value.version.ifEmpty { null }
                    item.isLoading = false
                }
                else -> {}
            }

            adapter.notifyItemChanged(items.indexOf(item))
        }
    }

    /**
     * Forwards the adapter's click to the item's own lambda, passing the row's root view. A null
     * item throws, and the lambda's Boolean result is dropped.
     */
    class StatusClickBinder : ItemClickListener<GtDeviceItem> {
        override fun onItemClick(item: GtDeviceItem?, position: Int, holderRootView: View) {
            item!!.onItemClickListener?.invoke(holderRootView)
        }
    }

    /**
     * Does the same as StatusClickBinder, for sensor rows, where the lambda toggles expansion.
     */
    class DetailClickBinder : ItemClickListener<GtDeviceItem> {
        override fun onItemClick(item: GtDeviceItem?, position: Int, holderRootView: View) {
            item!!.onItemClickListener?.invoke(holderRootView)
        }
    }

    /**
     * The adapter calls this function object whenever it needs a new holder for a version row.
     */
    object StatusRowFactory : (ViewGroup) -> BaseViewHolder<GtDeviceItem> {
        override fun invoke(parent: ViewGroup): BaseViewHolder<GtDeviceItem> {
            return StatusViewHolder(parent)
        }
    }

    /**
     * Builds the holders for sensor rows.
     */
    object DetailRowFactory : (ViewGroup) -> BaseViewHolder<GtDeviceItem> {
        override fun invoke(parent: ViewGroup): BaseViewHolder<GtDeviceItem> {
            return DetailViewHolder(parent)
        }
    }

    /**
     * Inflates the common row layout. Its views are looked up once, when the holder is built,
     * through the itemView extension view.
     */
    class StatusViewHolder(
        parent: ViewGroup,
    ) : BaseViewHolder<GtDeviceItem>(parent, R.layout.fst_item_gt_device_common_row) {
        private val titleView: TextView = view.findViewById(R.id.tvTitle)
        private val valueView: TextView = view.findViewById(R.id.tvValue)
        private val statusIcon: ImageView = view.findViewById(R.id.ivStatus)
        private val moreIcon: ImageView = view.findViewById(R.id.ivMoreDetails)
        private val shimmerContainer: ShimmerFrameLayout =
            view.findViewById(R.id.shimmer_view_container)

        /**
         * Expects a non-null item and throws otherwise. A missing value falls back to the
         * not-available text.
         */
        override fun bind(item: GtDeviceItem?) {
            item!!
            titleView.text = item.key
            valueView.text = item.value
                ?: valueView.context.getString(R.string.fst_not_available)

            // Show the status icon
            statusIcon.visibility = View.GONE
            // The three named icons use the sensor package helpers. CustomIcon draws the given
            // drawable, and null leaves the icon hidden.
            when (item.statusIcon) {
                ChargerIcon.Offline -> statusIcon.showDoneIcon()
                ChargerIcon.Unknown -> statusIcon.showWarningRedIcon()
                ChargerIcon.Disconnected -> statusIcon.showWarningYellowIcon()

                is app.sensor.ChargerIcon.CustomIcon -> {
                    statusIcon.visibility = View.VISIBLE
                    // Removing the tint lets a custom drawable show in its own colors.
                    ImageViewCompat.setImageTintList(statusIcon, null)
                    statusIcon.setImageResource((item.statusIcon as app.sensor.ChargerIcon.CustomIcon).icon)
                }

                null -> statusIcon.visibility = View.GONE
            }

            // The rotation is applied only when the item sets one.
            item.moreDetailIconRotation?.toFloat()?.let {
                moreIcon.rotation = it
            }

            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without a click
            // handler stay aligned.
            moreIcon.visibility =
                if (item.onItemClickListener != null) View.VISIBLE else View.INVISIBLE
            if (item.onItemClickListener != null) moreIcon.visibility = View.VISIBLE

            // While isLoading is true the shimmer is left as laid out. Once it is false, the
            // shimmer is stopped, hidden and taken out of the layout.
            if (!item.isLoading) {
                shimmerContainer.stopShimmer()
                shimmerContainer.hideShimmer()
                shimmerContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Holder for a sensor row: serial number and firmware on the collapsed line, plus a section
     * with type, model, hardware and software versions.
     */
    class DetailViewHolder(
        parent: ViewGroup,
    ) : BaseViewHolder<GtDeviceItem>(parent, R.layout.fst_item_gt_device_sensor_software_detail_row) {
        private val titleView: TextView = view.findViewById(R.id.tvTitle)
        private val valueView: TextView = view.findViewById(R.id.tvValue)
        private val moreIcon: ImageView = view.findViewById(R.id.ivMoreDetails)
        private val expandedLayout: LinearLayout = view.findViewById(R.id.expandedLayout)
        private val typeView: TextView = view.findViewById(R.id.tvType)
        private val modelView: TextView = view.findViewById(R.id.tvModel)
        private val hardwareView: TextView = view.findViewById(R.id.tvHardware)
        private val softwareView: TextView = view.findViewById(R.id.tvSoftware)

        override fun bind(item: GtDeviceItem?) {
            item!!
            titleView.text = item.key
            valueView.text = item.value
                ?: valueView.context.getString(R.string.fst_not_available)

            // The expanded check below sets the rotation again, so it decides the final angle.
            item.moreDetailIconRotation?.toFloat()?.let {
                moreIcon.rotation = it
            }

            // Arrow points at 180 while expanded and at 0 when collapsed, matching the section's
            // visibility.
            if (item.expanded) {
                moreIcon.rotation = 180f
                expandedLayout.visibility = View.VISIBLE
            } else {
                moreIcon.rotation = 0f
                expandedLayout.visibility = View.GONE
            }

            // Rows built in this fragment always carry a Sensor; any other extraData type would
            // throw ClassCastException.
            item.extraData?.let { extraData ->
                val sensor = extraData as Sensor
                val context = typeView.context
                // Pressed gives the door sensor label, Released the temperature sensor label, and
                // Idle the generic sensor label.
                typeView.text = when (sensor.state) {
                    ButtonState.Pressed -> context.getString(R.string.fst_door_sensor)
                    ButtonState.Released -> context.getString(R.string.fst_temperature_sensor)
                    ButtonState.Idle -> context.getString(R.string.fst_sensor)
                }

                // Each detail is read from its flow's current value at bind time and falls back to
                // the not-available text when not Known.
                val model = sensor.fuelEventsFlow.value
                modelView.text = when (model) {
                    is ModelState.Known -> (sensor.fuelEventsFlow.value as ModelState.Known).model
                    else -> context.getString(R.string.fst_not_available)
                }

                val hw = sensor.tankEventsFlow.value
                hardwareView.text = when (hw) {
                    is ProtocolVersionState.Known -> (sensor.tankEventsFlow.value as ProtocolVersionState.Known).version
                    else -> context.getString(R.string.fst_not_available)
                }

                // This is the same flow that gave the row's collapsed value.
                val sw = sensor.sensorEventsFlow.value
                softwareView.text = when (sw) {
                    is FirmwareVersionState.Known -> (sensor.sensorEventsFlow.value as FirmwareVersionState.Known).version
                    else -> context.getString(R.string.fst_not_available)
                }
            }
        }
    }

    companion object Dialogs {
        /**
         * First adapter position for the sensor rows inserted in onViewCreated.
         */
        const val PLACEHOLDER_INDEX = 0

        /** Read by the dialog listeners that run this screen's actions. */
        const val Companion = 0
    }

    /**
     * Takes a string resource id as the title and shows the fixed not-available message with only
     * an OK button.
     */
    fun showNotAvailableDialog(title: Int) {
        AlertDialogBuilder(requireActivity()).apply {
            setTitle(title)
            setMessage(getString(R.string.fst_feature_not_available_in_device))
            setPositiveButton(android.R.string.ok, null)
            show()
        }
    }
}

/*
 * The device state (BleDevice) holds the versions as protocol (hardware), SDK (software) and
 * firmware (Bluetooth software) states, the gateway's name as its label and its sensors as
 * cargoCameras; a row holder's view is its itemView.
 */
private val BleDevice.protocolVersionFlow get() = protocolVersionStateFlow
private val BleDevice.sdkVersionFlow get() = sdkVersionStateFlow
private val BleDevice.firmwareVersionFlow get() = firmwareVersionStateFlow
private val BleDevice.modelName: String? get() = label
private val BleDevice.sensors: List<Sensor> get() = cargoCameras
private val BaseViewHolder<*>.view: View get() = itemView
