/*
 * Click action that navigates from the fragment to the install photo screen with no arguments, and
 * always returns true.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.valdatix.iot.mobile.fst.R

class InstallPhotoClick (private val fragment: GT1210Fragment) : (View) -> Boolean {

    override fun invoke(view: View): Boolean {
        fragment.findNavController().navigate(R.id.action_GT1210Fragment_to_installPhotoFragment, null)
        return true
    }
}
