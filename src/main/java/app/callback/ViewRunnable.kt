package app.callback

import app.binding.ConnectDeviceBinding
import base.BaseBindingFragment

/**
 * Posted to the scan screens' refresh layout when the location permission is refused: stops the
 * refresh indicator. Kind 10 is the add-sensor screen, 11 the connect screen; both show
 * fst_fragment_connect_device, so both run the same step.
 */
class ViewRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        ((target as BaseBindingFragment<*>).binding as ConnectDeviceBinding).refreshLayout.isRefreshing = false
    }
}
