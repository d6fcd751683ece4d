/*
 * Shows a three-row detail list (serial number, door or temperature reading, battery) for the
 * active channel held by the activity-scoped GT1210ViewModel. onViewCreated builds the rows once,
 * sets the sensor label from the channel's button state, then starts three coroutines that each
 * collect one of the channel's flows. Each collector changes its own row object in place and
 * notifies the adapter at that row's index. The adapter holds the same row objects, so updates
 * work by changing those objects rather than replacing the list. When the view model has no active
 * channel, the rows keep their initial placeholder state and no collectors, labels or button
 * listeners are set up.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapters.ActionClickListener
import app.adapters.BaseViewHolder
import app.adapters.ItemAdapter
import app.adapters.ItemClickListener
import app.adapters.SheetClickListener
import base.BaseBindingFragment
import ble.DetailViewModel
import app.models.GtDeviceItem
import app.sensor.ButtonState
import app.sensor.ChargerIcon as StatusIcon
import app.sensor.DeviceConnection
import app.sensor.OperationState
import app.sensor.ScanState
import app.sensor.SerialNumberState
import app.sensor.TemperatureState
import app.sensor.celsiusToFahrenheit
import app.sensor.showDoneIcon
import app.sensor.showWarningRedIcon
import app.sensor.showWarningYellowIcon
import com.facebook.shimmer.ShimmerFrameLayout
import com.valdatix.iot.mobile.fst.R
import valdatix.mobile.fstlib.databinding.FstFragmentSensorDetailBinding
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel

class SensorDetailFragment :
    BaseBindingFragment<FstFragmentSensorDetailBinding>(FstFragmentSensorDetailBinding::inflate) {

    /**
     * Both view models come from the host activity, so their state is shared with other fragments
     * of that activity; the viewModel getter returns this same GT1210ViewModel instance.
     */
    private val deviceViewModel by activityViewModels<GT1210ViewModel>()
    private val detailViewModel by activityViewModels<DetailViewModel>()
    val viewModel get() = deviceViewModel

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Binds one GtDeviceItem into the common row layout: title, value, optional status icon, an
     * optional "more details" arrow and a loading shimmer.
     */
    class SensorRowViewHolder(group: ViewGroup) :
        BaseViewHolder<GtDeviceItem>(group, R.layout.fst_item_gt_device_common_row) {
        val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        val valueView: TextView = itemView.findViewById(R.id.tvValue)
        val statusIconView: ImageView = itemView.findViewById(R.id.ivStatus)
        val moreDetailsView: ImageView = itemView.findViewById(R.id.ivMoreDetails)
        val shimmerView: ShimmerFrameLayout = itemView.findViewById(R.id.shimmer_view_container)
        override fun bind(item: GtDeviceItem?) {
            // bind needs a non-null item; a null item throws a NullPointerException here.
            item!!
            titleView.text = item.key
            // A row whose value is still null shows the "not available" string instead of blank
            // text.
            valueView.text = item.value ?: valueView.context.getString(R.string.fst_not_available)
            // The icon starts hidden. The CustomIcon branch makes it visible itself, while the
            // three fixed states leave that to the shared helper functions.
            statusIconView.visibility = View.GONE
            when (item.statusIcon) {
                StatusIcon.Offline.INSTANCE -> showDoneIcon(statusIconView)
                StatusIcon.Unknown.INSTANCE -> showWarningRedIcon(statusIconView)
                StatusIcon.Disconnected.INSTANCE -> showWarningYellowIcon(statusIconView)
                is StatusIcon.CustomIcon -> {
                    statusIconView.visibility = View.VISIBLE
                    val customIcon = (item.statusIcon as StatusIcon.CustomIcon)

                    // Clears any tint on this recycled view so the custom drawable keeps its own
                    // colours; otherwise a tint set for an earlier item would carry over.
                    ImageViewCompat.setImageTintList(statusIconView, null)
                    statusIconView.setImageResource(customIcon.icon)
                }
                null -> {
                    statusIconView.visibility = View.GONE
                }
            }
            // Rotation changes only when the item gives one. A null leaves whatever rotation the
            // recycled view last had; for example 90 becomes 90f degrees.
            item.moreDetailIconRotation?.toFloat()?.let {
                moreDetailsView.rotation = it
            }
            // The arrow appears only on rows that react to clicks.
            moreDetailsView.visibility = if (item.onItemClickListener != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (item.onItemClickListener != null)
                moreDetailsView.visibility = View.VISIBLE

            // While isLoading is true the shimmer is left alone. Once it is false, the shimmer is
            // stopped, its overlay is hidden and its container is removed from layout.
            if (!item.isLoading) {
                shimmerView.stopShimmer()
                shimmerView.hideShimmer()
                shimmerView.visibility = View.GONE
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        with(binding) {
            // A row click is passed to the item's own onItemClickListener with the row's root
            // view; rows without a listener do nothing.
            val adapter = ItemAdapter<GtDeviceItem>(
                { SensorRowViewHolder(it) },
                ItemClickListener { item, _, holderRootView ->
                    item!!.onItemClickListener?.invoke(holderRootView)
                }
            )
            // Row order is serial number, door/temperature, battery, so the indexOf lookups below
            // return 0, 1 and 2.
            val sensorRowItems = mutableListOf<GtDeviceItem>()
            val serialNumberItem = GtDeviceItem(
                getString(R.string.fst_serial_number)
            )
            sensorRowItems.add(serialNumberItem)
            val doorSensorRowItem = GtDeviceItem(
                getString(R.string.fst_door_state)
            )
            sensorRowItems.add(doorSensorRowItem)
            val secondItemClicked = GtDeviceItem(
                getString(R.string.fst_battery)
            )
            sensorRowItems.add(secondItemClicked)
            adapter.items = sensorRowItems
            adapter.notifyDataSetChanged()
            rvSensorDetails.adapter = adapter
            rvSensorDetails.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            )

            // All of the wiring below runs only when an active channel exists.
            val activeChannelId = viewModel.activeChannel
            activeChannelId?.also { sensor ->
                when (sensor.state) {
                    ButtonState.Pressed -> {
                        tvSensorType.text = getString(R.string.fst_door_sensor)
                        doorSensorRowItem.key = getString(R.string.fst_door_state)
                    }

                    ButtonState.Released -> {
                        tvSensorType.text = getString(R.string.fst_temperature_sensor)
                        doorSensorRowItem.key = getString(R.string.fst_temperature)
                    }

                    else -> {

                    }
                }
                // Refreshes only row 1, so the new title shows without rebinding the whole list.
                adapter.notifyItemChanged(
                    sensorRowItems.indexOf(doorSensorRowItem)
                )

                // launchWhenResumed pauses collection while the fragment is below RESUMED and
                // cancels it when the lifecycle is destroyed.
                lifecycleScope.launchWhenResumed {
                    sensor.statusEventsFlow.collect { state ->
                        when (state) {
                            is SerialNumberState.Known -> {
                                // Only a Known serial stops the shimmer. Unknown changes nothing,
                                // but the row is still notified.
                                serialNumberItem.value = state.serialNumber
                                serialNumberItem.isLoading = false

                            }

                            SerialNumberState.Unknown.INSTANCE -> {

                            }
                        }
                        adapter.notifyItemChanged(
                            sensorRowItems.indexOf(serialNumberItem)
                        )
                    }

                }
                lifecycleScope.launchWhenResumed {

                    // The config flow's value is read when each diagnostic event arrives, so a
                    // config change by itself does not redraw this row.
                    sensor.diagnosticEventsFlow.collect { doorState ->
                        val currentState = sensor.configEventsFlow.value
                        // Diagnostic events are applied only while the config state is Off; in any
                        // other state they are dropped without touching the row.
                        if (currentState == OperationState.Off.INSTANCE) {

                            when (doorState) {
                                // Neutral reads as closed and Hot as open, and both use the
                                // Offline icon, which the view holder draws with showDoneIcon.
                                TemperatureState.Neutral.INSTANCE -> {
                                    doorSensorRowItem.value = getString(R.string.fst_door_state_closed)
                                    doorSensorRowItem.statusIcon = StatusIcon.Offline.INSTANCE
                                }
                                TemperatureState.Hot.INSTANCE -> {
                                    doorSensorRowItem.value = getString(R.string.fst_door_state_open)
                                    doorSensorRowItem.statusIcon = StatusIcon.Offline.INSTANCE
                                }

                                is TemperatureState.Temperature -> {
                                    if (detailViewModel.useCelsius.value) {
                                        // "%.1f" rounds to one decimal in the default locale; for
                                        // example 21.46 gives "21.5" followed by the Celsius unit
                                        // string, and some locales use a comma as the separator.
                                        doorSensorRowItem.value = "${"%.1f".format(doorState.temperatureInCelsius)} ${
                                            getString(
                                                R.string.fst_degree_celsius
                                            )
                                        }"
                                    } else {
                                        // The Fahrenheit branch converts first, then applies the
                                        // same one-decimal formatting and its own unit string.
                                        doorSensorRowItem.value =
                                            "${"%.1f".format(celsiusToFahrenheit(doorState.temperatureInCelsius))} ${
                                                getString(
                                                    R.string.fst_degree_fahrenheit
                                                )
                                            }"
                                    }
                                    doorSensorRowItem.statusIcon = StatusIcon.Offline.INSTANCE
                                }
                                // Cold leaves the value and icon unchanged but still falls
                                // through, so it ends loading and refreshes the row.
                                TemperatureState.Cold.INSTANCE -> {

                                }
                            }
                            doorSensorRowItem.isLoading = false
                            adapter.notifyItemChanged(
                                sensorRowItems.indexOf(doorSensorRowItem)
                            )
                        }

                    }
                }
                lifecycleScope.launchWhenResumed {
                    sensor.alarmEventsFlow.collect { connection ->
                        when (connection) {
                            is DeviceConnection.Connected -> {
                                // The battery level is shown as a number followed by " %"; for
                                // example 87 becomes "87 %". Idle leaves the text as is and keeps
                                // the shimmer running.
                                secondItemClicked.value = "${connection.batteryLevel} %"
                                secondItemClicked.isLoading = false
                            }

                            DeviceConnection.Idle.INSTANCE -> {

                            }
                        }
                        adapter.notifyItemChanged(
                            sensorRowItems.indexOf(secondItemClicked)
                        )
                    }
                }
                // Both buttons get listeners bound to this fragment and the channel, whatever the
                // connection mode; the mode check below changes only their visibility.
                binding.buttonCheckConnection.setOnClickListener(
                    SheetClickListener(this@SensorDetailFragment, sensor, 3)
                )

                binding.buttonDeleteSensor.setOnClickListener(
                    ActionClickListener(this@SensorDetailFragment, sensor, 4)
                )

                // Paired sensors get no check/delete actions
                val buttons = arrayOf(buttonCheckConnection, buttonDeleteSensor)
                // In any mode other than Paired, the buttons keep the visibility set in the
                // layout.
                when(viewModel.connectionMode){
                    is ScanState.Paired -> {
                        buttons.forEach {
                            it.visibility = View.GONE
                        }
                    }else -> {}
                }
            }

        }
    }

}
