/*
 * Mirrors the sensor's diagnostic flow into the row at a fixed index, using the Second* click
 * handlers. The label follows the button state on every emission. Text, icon, handler, loading
 * flag and the redraw change only while the config flow's current value is Off. In any other
 * config state, an emission changes only the label and nothing is redrawn.
 */
package valdatix.mobile.fstlib.ui.fragment

import app.adapters.ItemAdapter
import app.models.GtDeviceItem
import app.models.Sensor
import app.sensor.ButtonState
import app.sensor.OperationState
import app.sensor.TemperatureState
import app.sensor.celsiusToFahrenheit
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.flow.FlowCollector

internal class SensorStateCollector(
    private val items: List<GtDeviceItem>,
    private val index: Int,
    private val sensor: Sensor,
    private val fragment: GT1210Fragment,
    private val adapter: ItemAdapter<GtDeviceItem>
) : FlowCollector<TemperatureState> {

    override suspend fun emit(value: TemperatureState) {
        items[index].apply {

            key = when (sensor.state) {
                ButtonState.Pressed -> fragment.getString(R.string.fst_door_sensor)
                ButtonState.Released -> fragment.getString(R.string.fst_temperature_sensor)
                ButtonState.Idle -> fragment.getString(R.string.fst_sensor)
            }

            // The config flow is only read here, not collected, so a switch to Off is picked up on
            // the next diagnostic emission.
            if (sensor.configEventsFlow.value == OperationState.Off.INSTANCE) {
                // Neutral shows the closed text, Hot the open text, and a Temperature one decimal
                // in the shared view model's unit; for example, 21.46 prints as 21.5 followed by
                // the Celsius string.
                when (value) {
                    TemperatureState.Neutral.INSTANCE -> {
                        this.value =
                            fragment.getString(R.string.fst_door_state_closed)
                        this.statusIcon = ChargerIcon.Offline
                        this.onItemClickListener = SecondClosedDoorAction
                        this.isLoading = false
                    }

                    TemperatureState.Hot.INSTANCE -> {
                        this.value =
                            fragment.getString(R.string.fst_door_state_open)
                        this.statusIcon = ChargerIcon.Offline
                        this.onItemClickListener = SecondOpenDoorAction
                        this.isLoading = false
                    }

                    // Cold changes nothing and, unlike the other branches, leaves isLoading as it
                    // was, though the row is still redrawn.
                    TemperatureState.Cold.INSTANCE -> Unit
                    is TemperatureState.Temperature -> {
                        // The reading is taken from the flow's current value, not the emitted one.
                        this.value = if (fragment.sharedViewModel.value.useCelsius.value) {
                            "${"%.1f".format((sensor.diagnosticEventsFlow.value as TemperatureState.Temperature).temperatureInCelsius)} ${
                                fragment.getString(R.string.fst_degree_celsius)
                            }"
                        } else {
                            "${
                                "%.1f".format(celsiusToFahrenheit((sensor.diagnosticEventsFlow.value as TemperatureState.Temperature).temperatureInCelsius))
                            } ${fragment.getString(R.string.fst_degree_fahrenheit)}"
                        }
                        this.statusIcon = ChargerIcon.Offline
                        this.onItemClickListener = SecondTemperatureAction
                        this.isLoading = false
                    }
                }
                adapter.notifyItemChanged(index)
            }
        }
    }
}
