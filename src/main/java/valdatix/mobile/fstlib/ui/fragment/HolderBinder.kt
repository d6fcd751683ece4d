/*
 * Forwards a row click to the click action stored on the clicked item, passing it the row's root
 * view. Items without an action ignore the click.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.view.View
import app.adapters.ItemClickListener
import app.models.GtDeviceItem

class HolderBinder : ItemClickListener<GtDeviceItem> {
    override fun onItemClick(item: GtDeviceItem?, position: Int, holderRootView: View) {
        // A null item throws here because of the !! assertion.
        item!!.onItemClickListener?.invoke(holderRootView)
    }
}
