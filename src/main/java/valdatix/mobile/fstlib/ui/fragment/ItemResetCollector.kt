/*
 * Resets one list row when a Boolean flow emits true. The spinner stops, the icon becomes Offline,
 * and the adapter redraws the row, which is found by equality in items. A false emission changes
 * nothing and triggers no redraw.
 */
package valdatix.mobile.fstlib.ui.fragment

import app.adapters.ItemAdapter
import app.models.GtDeviceItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ItemResetCollector(
    private val selected: Ref.ObjectRef<GtDeviceItem>,
    private val adapter: ItemAdapter<GtDeviceItem>,
    private val items: List<GtDeviceItem>
) : FlowCollector<Boolean> {
    /** The row as the gateway screen holds it. */
    constructor(item: GtDeviceItem, adapter: ItemAdapter<GtDeviceItem>, items: List<GtDeviceItem>) :
        this(Ref.ObjectRef<GtDeviceItem>().apply { element = item }, adapter, items)

    override suspend fun emit(value: Boolean) {
        if (value) {
            val selectedItem =
                selected.element
            selectedItem.isLoading = false
            selectedItem.statusIcon = ChargerIcon.Offline
            adapter.notifyItemChanged(items.indexOf(selected.element))
        }
    }
}
