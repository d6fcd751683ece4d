/*
 * Collects the sensor's config flow into a SensorConnectionCollector for one row. It suspends
 * until that flow completes, and cancellation of the coroutine ends it.
 */
package valdatix.mobile.fstlib.ui.fragment

import app.adapters.ItemAdapter
import app.models.GtDeviceItem
import app.models.Sensor

internal suspend fun sensorUpdateCoroutine(
    sensor: Sensor,
    items: List<GtDeviceItem>,
    index: Int,
    fragment: GT1210Fragment,
    adapter: ItemAdapter<GtDeviceItem>
) {
    sensor.configEventsFlow.collect(
        SensorConnectionCollector(items, index, sensor, fragment, adapter)
    )
}
