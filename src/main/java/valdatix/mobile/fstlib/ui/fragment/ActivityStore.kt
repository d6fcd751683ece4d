/*
 * Returns the host activity's ViewModelStore on invocation, so view models outlive the fragment.
 */
package valdatix.mobile.fstlib.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStore(val fragment: Fragment) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
