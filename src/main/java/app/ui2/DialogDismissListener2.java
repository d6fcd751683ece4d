/*
 * Shared listeners for dialog buttons that need no action beyond the dialog's own closing. Each
 * instance holds a mode. Every mode in onClick only reads a static field of a fragment class into
 * a local and returns, so a click has no other effect here.
 */
package app.ui2;

import android.content.DialogInterface;

import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment;
import valdatix.mobile.fstlib.ui.fragment.IS400Fragment;
import valdatix.mobile.fstlib.ui.fragment.PtFragment;
import valdatix.mobile.fstlib.ui.fragment.RestartTimerFragment;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public static final DialogDismissListener2 CLOSE_RESTART;
    public static final DialogDismissListener2 CLOSE_PT_ALT;
    public final int mode;
    public static final DialogDismissListener2 CLOSE_PT;

    public static final DialogDismissListener2 CLOSE_GT1210;

    public static final DialogDismissListener2 CLOSE_DEFAULT;
    public static final DialogDismissListener2 CLOSE_IS400;
    // Cancel button of the capture screen's line choice: mode 0 does nothing, so the dialog only closes.
    public static final DialogDismissListener2 CAPTURE_SELECT_CANCEL = new DialogDismissListener2(0);
    public DialogDismissListener2(int i) {
        this.mode = i;
    }

    static {
        // CLOSE_DEFAULT and CAPTURE_SELECT_CANCEL both use mode 0 but are distinct objects, so
        // comparing them with == gives false. The field initializer of CAPTURE_SELECT_CANCEL runs
        // before this block, in source order.
        CLOSE_DEFAULT = new DialogDismissListener2(0);
        CLOSE_GT1210 = new DialogDismissListener2(1);
        CLOSE_IS400 = new DialogDismissListener2(2);
        CLOSE_PT = new DialogDismissListener2(3);
        CLOSE_PT_ALT = new DialogDismissListener2(4);
        CLOSE_RESTART = new DialogDismissListener2(5);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Modes 0 and 1 break and the rest return, and both exits end the call the same way. Mode
        // 5 and any value outside 0 to 4 share the default branch.
        switch (this.mode) {
            case 0:
                break;
            case 1:
                {
                    int defaultPosition = GT1210Fragment.DEFAULT_POSITION;
                    break;
                }
            case 2:
                {
                    int defaultTab = IS400Fragment.DEFAULT_TAB;
                    return;
                }
            case 3:
                {
                    int defaultPage = PtFragment.DEFAULT_PAGE;
                    return;
                }
            case 4:
                {
                    int defaultPage = PtFragment.DEFAULT_PAGE;
                    return;
                }
            default:
                {
                    int defaultTimer = RestartTimerFragment.DEFAULT_TIMER;
                    return;
                }
        }
    }
}
