package valdatix.mobile.fstlib.dfu

import android.app.Activity
import no.nordicsemi.android.dfu.DfuBaseService
import valdatix.mobile.fstlib.ui.activity.LoginActivity

/**
 * The firmware update service the manifest declares: the Nordic DFU library runs the transfer in
 * it. The library posts its progress and error notifications (the update screen leaves them on);
 * tapping one opens the app at its launcher, which needs no device to start.
 */
class DfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity>? = LoginActivity::class.java
}
