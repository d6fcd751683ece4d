/*
 * Supplies a ViewModelStore on demand by asking AppUtils.getScopedViewModelStore for one, passing
 * it the fragment and a fixed string.
 */
package valdatix.mobile.fstlib.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.ui2.AppUtils

class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return AppUtils.getScopedViewModelStore(fragment, "requireActivity().viewModelStore")
    }
}
