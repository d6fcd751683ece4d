/*
 * Updates the install photo row from photo state events by setting its icon, text and click
 * action, then redraws the row. It never changes the row's loading flag.
 */
package valdatix.mobile.fstlib.ui.fragment

import app.adapters.ItemAdapter
import app.models.GtDeviceItem
import app.sensor.PhotoState
import app.sensor.ScanState
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.flow.FlowCollector

class InstallPhotoStateCollector(
    private val item: GtDeviceItem,
    private val fragment: GT1210Fragment,
    private val adapter: ItemAdapter<GtDeviceItem>,
    private val items: MutableList<GtDeviceItem>

    ) : FlowCollector<PhotoState> {
    override suspend fun emit(value: PhotoState) {
        when (value) {
            PhotoState.Unavailable.INSTANCE -> {
                item.statusIcon = ChargerIcon.Unknown
                item.value = fragment.getString(R.string.fst_install_photo_none)
                // When there is no photo, a Paired connection mode leaves the row without a click
                // action. Any other mode lets a tap open the photo screen again.
                item.onItemClickListener = when(fragment.viewModel.connectionMode) {
                    is ScanState.Paired -> null
                    else -> InstallPhotoRetryClick(fragment)
                }
            }
            is PhotoState.Available -> {
                item.statusIcon = ChargerIcon.Offline
                item.value = fragment.getString(R.string.fst_available)
                // An available photo always gets a click action that opens the photo screen.
                item.onItemClickListener = InstallPhotoClick(fragment)
            }
        }
        adapter.notifyItemChanged(items.indexOf(item))
    }
}
