/*
 * Suspends while it collects one sensor's diagnostic events, handing each event to a
 * SensorStateCollector bound to that sensor's position in the shared list.
 */
package valdatix.mobile.fstlib.ui.fragment

import app.adapters.ItemAdapter
import app.models.GtDeviceItem
import app.models.Sensor

class LoadSensorsCoroutine(
    private val sensor: Sensor,
    private val items: MutableList<GtDeviceItem>,
    private val index: Int,
    private val fragment: GT1210Fragment,
    private val adapter: ItemAdapter<GtDeviceItem>
) {
    /**
     * This call returns only when the flow completes or the calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
        sensor.diagnosticEventsFlow.collect(SensorStateCollector(items, index, sensor, fragment, adapter))
    }
}
