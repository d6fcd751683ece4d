/*
 * Updates one device row from connection events. A connected event writes the battery percentage
 * as the row's text, picks a battery icon by level band, clears the loading flag and asks the
 * adapter to redraw that row. Idle events change nothing.
 */
package valdatix.mobile.fstlib.ui.fragment

import app.adapters.ItemAdapter
import app.models.GtDeviceItem
import app.sensor.DeviceConnection
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.flow.FlowCollector

class BatteryLevelCollector(
    private val item: GtDeviceItem,
    private val adapter: ItemAdapter<GtDeviceItem>,
    private val items: MutableList<GtDeviceItem>

    ) : FlowCollector<DeviceConnection> {
    override suspend fun emit(value: DeviceConnection) {
        when (value) {
            is DeviceConnection.Connected -> {
                // The text is the level followed by a space and a percent sign, so 72 becomes "72
                // %".
                item.value = StringBuilder().append(value.batteryLevel).append(" %").toString()
                item.statusIcon = when {
                    // Bands are checked from the top down. For example, 72 fails the >85 test and
                    // lands in 71..85, which gives the 85 icon. A value below zero matches no band
                    // and falls through to Offline.
                    value.batteryLevel > 85 -> ChargerIcon.DrawableIcon(R.drawable.fst_ic_battery_100)
                    value.batteryLevel in 71..85 -> ChargerIcon.DrawableIcon(R.drawable.fst_ic_battery_85)
                    value.batteryLevel in 51..70 -> ChargerIcon.DrawableIcon(R.drawable.fst_ic_battery_70)
                    value.batteryLevel in 31..50 -> ChargerIcon.DrawableIcon(R.drawable.fst_ic_battery_50)
                    value.batteryLevel in 16..30 -> ChargerIcon.DrawableIcon(R.drawable.fst_ic_battery_30)
                    value.batteryLevel in 0..15 -> ChargerIcon.DrawableIcon(R.drawable.fst_ic_battery_15)
                    else -> ChargerIcon.Offline
                }
                item.isLoading = false
                // The position comes from indexOf on the shared list, which returns -1 when the
                // item is not in it.
                adapter.notifyItemChanged(items.indexOf(item))
            }
            DeviceConnection.Idle.INSTANCE -> {
            }
        }
    }
}

