package valdatix.mobile.fstlib.viewmodel

import app.adapters.Ct3500ListAdapter
import app.models.CT3500Model

/**
 * Keeps a value the user gave ([key] names it, e.g. "assetId") in the device information rows of
 * [type] (see Ct3500ListAdapter.ROW_TYPES), so the rows resubmitted later show it.
 */
fun CT3500ViewModel.updateKey(key: String, value: String?, type: String) {
    pendingEntries.replaceAll {
        if (Ct3500ListAdapter.ROW_TYPES[type] == it.viewType) {
            CT3500Model(it.title, value, it.icon, it.rightButtonType, it.viewType)
        } else {
            it
        }
    }
}
