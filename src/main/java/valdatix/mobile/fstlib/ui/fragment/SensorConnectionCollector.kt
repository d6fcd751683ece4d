/*
 * Keeps the row at a fixed index in step with a sensor's config flow. Each OperationState emission
 * sets the row label from the sensor's button state, then fills in the text, icon, click handler
 * and loading flag. In the Off state, the door or temperature text comes from the current value of
 * the sensor's diagnostic flow, not from the emitted value. The adapter redraws that index after
 * every emission, matched or not.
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

internal class SensorConnectionCollector(
    private val items: List<GtDeviceItem>,
    private val index: Int,
    private val sensor: Sensor,
    private val fragment: GT1210Fragment,
    private val adapter: ItemAdapter<GtDeviceItem>
) : FlowCollector<OperationState> {

    override suspend fun emit(value: OperationState) {
        items[index].apply {

            // The label is rewritten on every emission, so a change in sensor.state shows up with
            // the next config event.
            key = when (sensor.state) {
                ButtonState.Pressed -> fragment.getString(R.string.fst_door_sensor)
                ButtonState.Released -> fragment.getString(R.string.fst_temperature_sensor)
                ButtonState.Idle -> fragment.getString(R.string.fst_sensor)
            }

            when (value) {
                OperationState.Off.INSTANCE -> {
                    val sensorValue = sensor.diagnosticEventsFlow.value
                    // Neutral shows the closed text and Hot the open text. A Temperature shows one
                    // decimal, in the default locale, in the unit chosen by the shared view model;
                    // for example, 21.46 prints as 21.5 followed by the Celsius string. Cold
                    // leaves the text, icon and handler as they were.
                    when (sensorValue) {
                        TemperatureState.Neutral.INSTANCE -> {
                            this.value =
                                fragment.getString(R.string.fst_door_state_closed)
                            this.statusIcon = ChargerIcon.Offline
                            this.onItemClickListener = ClosedDoorAction
                        }

                        TemperatureState.Hot.INSTANCE -> {
                            this.value =
                                fragment.getString(R.string.fst_door_state_open)
                            this.statusIcon = ChargerIcon.Offline
                            this.onItemClickListener = OpenDoorAction
                        }

                        TemperatureState.Cold.INSTANCE -> Unit

                        is TemperatureState.Temperature -> {
                            // The reading is the value already matched above.
                            this.value = if (fragment.sharedViewModel.value.useCelsius.value) {
                                "${"%.1f".format(sensorValue.temperatureInCelsius)} ${
                                    fragment.getString(R.string.fst_degree_celsius)
                                }"
                            } else {
                                "${
                                    "%.1f".format(
                                        celsiusToFahrenheit(
                                            sensorValue.temperatureInCelsius
                                        )
                                    )
                                } ${fragment.getString(R.string.fst_degree_fahrenheit)}"
                            }

                            this.statusIcon = ChargerIcon.Offline
                            this.onItemClickListener = TemperatureAction
                        }
                    }
                    // Loading stays on only while the diagnostic value is Cold, the one case that
                    // fills in no text.
                    this.isLoading = sensor.diagnosticEventsFlow.value == TemperatureState.Cold.INSTANCE
                }

                // Ready clears the icon and handler and shows the connecting text with a spinner.
                OperationState.Ready.INSTANCE -> {
                    this.value = fragment.getString(R.string.fst_sensor_connecting)
                    this.statusIcon = null
                    this.onItemClickListener = null
                    this.isLoading = true
                }

                // Error, Idle and Busy share one not-defined display with no spinner. Any other
                // state falls to else and keeps the row as it was.
                OperationState.Error.INSTANCE, OperationState.Idle.INSTANCE, OperationState.Busy.INSTANCE -> {
                    this.value = fragment.getString(R.string.fst_not_defined)
                    this.statusIcon = null
                    this.onItemClickListener = null
                    this.isLoading = false
                }

                else -> Unit
            }
        }

        adapter.notifyItemChanged(index)
    }
}
