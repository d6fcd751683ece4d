/*
 * Copies the model text onto its row once it is known, storing null instead of an empty string,
 * and clears the loading flag. Every event, Unknown included, redraws the row.
 */
package valdatix.mobile.fstlib.ui.fragment

import app.adapters.ItemAdapter
import app.models.GtDeviceItem
import app.sensor.ModelState
import kotlinx.coroutines.flow.FlowCollector

class TextFieldCollector(
    private val item: GtDeviceItem,
    private val adapter: ItemAdapter<GtDeviceItem>,
    private val items: MutableList<GtDeviceItem>

    ) : FlowCollector<ModelState> {
    override suspend fun emit(value: ModelState) {
        when (value) {
            ModelState.Unknown.INSTANCE -> { }
            is ModelState.Known -> {
                item.value = value.model.ifEmpty { null }
                item.isLoading = false
            }
        }
        adapter.notifyItemChanged(items.indexOf(item))
    }
}
