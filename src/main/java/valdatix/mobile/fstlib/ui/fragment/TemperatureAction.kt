/*
 * Row click handler that always returns true and does nothing else.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.view.View

internal object TemperatureAction : Function1<View, Boolean> {
    override fun invoke(p1: View): Boolean = true
}
