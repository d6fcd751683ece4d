/*
 * Keeps one row in step with the device label, and every event ends by redrawing the row. A
 * non-empty label is shown as it is, with no icon. An empty label or the Empty state shows the
 * not-defined text with the unknown icon. The Idle state only sets the loading flag from the view
 * model.
 */
package valdatix.mobile.fstlib.ui.fragment

import app.adapters.ItemAdapter
import app.models.GtDeviceItem
import app.sensor.LabelState
import app.sensor.ScanState
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.flow.FlowCollector

class DeviceStateCollector(
    private val item: GtDeviceItem,
    private val fragment: GT1210Fragment,
    private val adapter: ItemAdapter<GtDeviceItem>,
    private val items: MutableList<GtDeviceItem>

    ) : FlowCollector<LabelState> {
    override suspend fun emit(value: LabelState) {
        when (value) {
            is LabelState.Labeled -> {
                // An empty label is handled the same way as the Empty state.
                if (value.label.isEmpty()) {
                    item.statusIcon = ChargerIcon.Unknown
                    item.value = fragment.getString(R.string.fst_not_defined)
                } else {
                    item.statusIcon = null
                    item.value = value.label
                }
                item.isLoading = false
            }
            LabelState.Empty.INSTANCE -> {
                item.statusIcon = ChargerIcon.Unknown
                item.value = fragment.getString(R.string.fst_not_defined)
                item.isLoading = false
            }
            LabelState.Idle.INSTANCE -> {
                // Idle keeps the spinner on only while the view model reports Scanning, and leaves
                // the text and icon untouched.
                item.isLoading = fragment.viewModel.scanState == ScanState.Scanning
            }
        }
        adapter.notifyItemChanged(items.indexOf(item))
    }
}

private val valdatix.mobile.fstlib.viewmodel.GT1210ViewModel.scanState get() = connectionMode
