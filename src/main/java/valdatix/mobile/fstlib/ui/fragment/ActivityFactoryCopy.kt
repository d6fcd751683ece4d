/*
 * Returns the host activity's default ViewModel factory each time it is invoked.
 */
package valdatix.mobile.fstlib.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryCopy(val fragment: Fragment
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // Throws when the fragment has no attached activity.
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
