/*
 * Creates a new DeviceRowHolder inside the given parent view group on each call, the same way the
 * other row holder factories do.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.view.ViewGroup

class StatusHolderFactory : (ViewGroup) -> GT1210Fragment.DeviceRowHolder {
    override fun invoke(group: ViewGroup): GT1210Fragment.DeviceRowHolder {
        return GT1210Fragment.DeviceRowHolder(group)
    }
}
