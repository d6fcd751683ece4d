/*
 * Dialog button handler kept as static instances that several screens share. The index picks a
 * switch branch in onClick, and every branch leaves without touching the dialog or the button id.
 * A click therefore has no effect beyond the dialog's own closing, and instances with the same
 * index act alike.
 */
package app.ui2;

import android.content.DialogInterface;

import valdatix.mobile.fstlib.ui.fragment.IS400Fragment;
import valdatix.mobile.fstlib.ui.fragment.PtFragment;
import valdatix.mobile.fstlib.ui.fragment.SensorFragment;

final public class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener IS400_ACTION = new DialogDismissListener(0);
    public static final DialogDismissListener PT_ACTION = new DialogDismissListener(1);
    public static final DialogDismissListener PT_CANCEL_ACTION = new DialogDismissListener(2);
    public static final DialogDismissListener PT_RETRY_ACTION = new DialogDismissListener(3);
    public static final DialogDismissListener SENSOR_ACTION = new DialogDismissListener(4);
    // Cancel buttons of the photo text dialogs: index 1 does nothing, so the dialog only closes.
    public static final DialogDismissListener CAPTURE_NOTHING_FOUND = new DialogDismissListener(1);
    public static final DialogDismissListener OCR_SELECT_CANCEL = new DialogDismissListener(1);

    /**
     * Fixed at construction; 4 and any other value outside 0 to 3 reach the default branch.
     */
    public final int index;

    public DialogDismissListener(int index) {
        this.index = index;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {

        // Whether a branch breaks or returns makes no difference, since nothing follows the
        // switch.
        switch (index) {
            case 0: {
                int initialIndex = IS400Fragment.initialIndex;
                return;
            }

            case 1:
                break;

            case 2: {
                int defaultPage = PtFragment.DEFAULT_PAGE;
                break;
            }

            case 3: {
                int defaultPage = PtFragment.DEFAULT_PAGE;
                return;
            }

            default: {
                int defaultIndex = SensorFragment.DEFAULT_INDEX;
                return;
            }
        }
    }
}
