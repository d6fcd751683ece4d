/*
 * Refreshes the location row from GPS fix events, and each event then redraws the row. A Fix event
 * sets a click action, sets a text chosen by fix type and clears the loading flag. A GpsFix.NoFix
 * event removes the click action and shows the unknown text.
 */
package valdatix.mobile.fstlib.ui.fragment

import app.adapters.ItemAdapter
import app.models.GtDeviceItem
import app.sensor.FixType
import app.sensor.GpsFix
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.flow.FlowCollector

class LocationFixCollector(
    private val item: GtDeviceItem,
    private val fragment: GT1210Fragment,
    private val adapter: ItemAdapter<GtDeviceItem>,
    private val items: MutableList<GtDeviceItem>

    ) : FlowCollector<GpsFix> {
    override suspend fun emit(value: GpsFix) {
        when (value) {
            is GpsFix.Fix -> {
                // Fix2D and NoFix get no click action, so the detail screen opens only for the
                // other five fix types.
                item.onItemClickListener = if (value.fixType == FixType.Fix2D || value.fixType == FixType.NoFix) {
                    null
                } else {
                    LocationDetailClick(fragment)
                }
                item.value = fragment.getString(
                    when (value.fixType) {
                        FixType.Unknown -> R.string.fst_location_fix_dead_reckoning_only
                        FixType.DeadReckoning -> R.string.fst_location_fix_gnss_dead_reckoning_combined
                        FixType.Fix2D -> R.string.fst_location_fix_no
                        FixType.DGPS -> R.string.fst_location_fix_3d
                        FixType.Manual -> R.string.fst_location_fix_time_only
                        FixType.Fix3D -> R.string.fst_location_fix_2d
                        FixType.NoFix -> R.string.fst_location_fix_undefined
                    }
                )
                item.isLoading = false
            }
            // GpsFix.NoFix leaves the loading flag as it was, unlike a Fix event.
            GpsFix.NoFix.INSTANCE -> {
                item.onItemClickListener = null
                item.value = fragment.getString(R.string.fst_unknown)
            }
        }
        adapter.notifyItemChanged(items.indexOf(item))
    }
}
