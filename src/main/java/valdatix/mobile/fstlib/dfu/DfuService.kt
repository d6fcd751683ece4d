package valdatix.mobile.fstlib.dfu

import android.app.Activity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * The firmware update service the manifest declares: the Nordic DFU library runs the transfer in
 * it. The update screen runs in the foreground, so the service's notification opens no screen.
 */
class DfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity>? = null
}
