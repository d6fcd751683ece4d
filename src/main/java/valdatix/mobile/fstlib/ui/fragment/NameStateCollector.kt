/*
 * Shows the reported version text on its row once it is known. The row is redrawn on every event,
 * including Unknown events that change nothing.
 */
package valdatix.mobile.fstlib.ui.fragment

import app.adapters.ItemAdapter
import app.models.GtDeviceItem
import app.sensor.SdkVersionState
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.flow.FlowCollector

class NameStateCollector(
    private val item: GtDeviceItem,
    private val fragment: GT1210Fragment,
    private val adapter: ItemAdapter<GtDeviceItem>,
    private val items: MutableList<GtDeviceItem>

    ) : FlowCollector<SdkVersionState> {
    override suspend fun emit(value: SdkVersionState) {
        when (value) {
            SdkVersionState.Unknown.INSTANCE -> {

            }
            is SdkVersionState.Known -> {
                // An empty version string falls back to the unknown text, so the row is never left
                // blank.
                item.value = value.version.ifEmpty { fragment.getString(R.string.fst_unknown) }
                item.isLoading = false
            }
        }
        adapter.notifyItemChanged(items.indexOf(item))
    }
}
