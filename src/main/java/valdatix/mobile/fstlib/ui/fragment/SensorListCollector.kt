/*
 * Rebuilds the sensor list when a connection event reports Connected, and ignores every other
 * connection state. For each sensor of the connected device it adds a labelled row. It then
 * launches two coroutines in the fragment's lifecycle scope, and both feed updates into that row
 * by its index. After the loop it shows or hides the empty placeholder based on the adapter's
 * count and announces the inserted rows. For supported model names it also starts loading the
 * summary list.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.adapters.ItemAdapter
import app.models.GtDeviceItem
import app.sensor.ButtonState
import app.sensor.ConnectionState
import app.sensor.isFadaModelName
import app.sensor.isFbcModelName
import app.sensor.isFcfModelName
import common.SensorSummaryCoroutine
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.flow.FlowCollector

class SensorListCollector(

    private val fragment: GT1210Fragment,
    private val summaryAdapter: ItemAdapter<GtDeviceItem>,
    private val summaryItems: MutableList<GtDeviceItem>,
    private val sensorAdapter: ItemAdapter<GtDeviceItem>,
    private val sensorItems: MutableList<GtDeviceItem>,



    ) : FlowCollector<ConnectionState> {
    override suspend fun emit(value: ConnectionState) {
        when (value) {
            is ConnectionState.Disconnecting,
            is ConnectionState.Connecting,
            ConnectionState.Initializing.INSTANCE,
            is ConnectionState.Disconnected -> {

            }
            is ConnectionState.Connected -> {
                val sensors = fragment.viewModel.sensorState.sensors
                sensorAdapter.items = sensorItems
                sensorAdapter.notifyDataSetChanged()
                sensorItems.clear()
                // Each index i is the sensor's position in the device list, and the launched
                // coroutines reach their row through that index. The rows must therefore be added
                // in this same order.
                sensors.forEachIndexed { i, sensor ->
                    val label = when (sensor.type) {
                        ButtonState.Released -> fragment.getString(R.string.fst_temperature_sensor)
                        ButtonState.Pressed -> fragment.getString(R.string.fst_door_sensor)
                        ButtonState.Idle -> fragment.getString(R.string.fst_sensor)
                    }
                    sensorItems.add(
                        GtDeviceItem(
                            label = label,
                        )
                    )
                    // launchWhenStarted runs each block only while the fragment's lifecycle is at
                    // least started, and suspends it otherwise.
                    fragment.lifecycleScope.launchWhenStarted { sensorUpdateCoroutine(sensor, sensorItems, i, fragment, sensorAdapter) }
                    fragment.lifecycleScope.launchWhenStarted { LoadSensorsCoroutine(sensor, sensorItems, i, fragment, sensorAdapter)() }
                }
                // The placeholder and its icon are shown only when the adapter reports zero rows.
                if (sensorAdapter.getItemCount() == 0) {
                    fragment.binding.emptyView.visibility = View.VISIBLE
                    fragment.binding.emptyIcon.visibility = View.VISIBLE
                } else {
                    fragment.binding.emptyView.visibility = View.GONE
                    fragment.binding.emptyIcon.visibility = View.GONE
                }

                sensorAdapter.notifyItemRangeInserted(0, sensorItems.size)
                // The summary is only loaded for the supported model names
                val modelName = fragment.viewModel.sensorState.modelName
                // A null model name skips the summary. So does a name that none of the three model
                // checks accept.
                if (modelName != null && (isFadaModelName(modelName) || isFbcModelName(modelName) || isFcfModelName(modelName))) {
                    fragment.lifecycleScope.launchWhenStarted {
                        SensorSummaryCoroutine(fragment, summaryItems, summaryAdapter).invoke()
                    }
                }
            }
        }
    }
}

/* The names this collector gives the screen's view model, its device state and a sensor's kind. */
private val valdatix.mobile.fstlib.viewmodel.GT1210ViewModel.sensorState get() = state
private val app.models.BleDevice.sensors get() = cargoCameras
private val app.models.BleDevice.modelName: String? get() = label
private val app.models.Sensor.type get() = state
