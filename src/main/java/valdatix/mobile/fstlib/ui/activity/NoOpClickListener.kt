package valdatix.mobile.fstlib.ui.activity

import android.content.DialogInterface

/**
 * No-op [DialogInterface.OnClickListener] for dialog buttons whose only effect is
 * dismissing the dialog.
 */
internal object NoOpClickListener : DialogInterface.OnClickListener {
    /**
     * Intentionally empty: the dialog dismisses itself after a button click.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
