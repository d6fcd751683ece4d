/*
 * Reusable dialog-button listeners selected by mode. Every branch of onClick only assigns a
 * fragment's static field to a local or does nothing. Any instance therefore ends the click
 * without further work and leaves the dialog to close as it normally would.
 */
package app.ui2;

import android.content.DialogInterface;

import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment;
import valdatix.mobile.fstlib.ui.fragment.PtFragment;
import valdatix.mobile.fstlib.ui.fragment.RestartTimerFragment;
import valdatix.mobile.fstlib.ui.fragment.SensorDetailFragment;
import valdatix.mobile.fstlib.ui.fragment.SensorFragment;

public final class GenericDialogListener implements DialogInterface.OnClickListener {
    /**
     * Constants 0 to 9 each create a new instance, and OCR_NOTHING_FOUND repeats mode 0 as a
     * separate object.
     */
    public static final GenericDialogListener CLOSE_0 = new GenericDialogListener(0);
    public static final GenericDialogListener CLOSE_1 = new GenericDialogListener(1);
    public static final GenericDialogListener CLOSE_2 = new GenericDialogListener(2);
    public static final GenericDialogListener CLOSE_3 = new GenericDialogListener(3);
    public static final GenericDialogListener CLOSE_4 = new GenericDialogListener(4);
    public static final GenericDialogListener CLOSE_5 = new GenericDialogListener(5);
    public static final GenericDialogListener CLOSE_6 = new GenericDialogListener(6);
    public static final GenericDialogListener CLOSE_7 = new GenericDialogListener(7);
    public static final GenericDialogListener CLOSE_8 = new GenericDialogListener(8);
    public static final GenericDialogListener CLOSE_9 = new GenericDialogListener(9);
    // Cancel button of the OCR screen's "found nothing" dialog: mode 0 does nothing, so it only closes.
    public static final GenericDialogListener OCR_NOTHING_FOUND = new GenericDialogListener(0);
    public final int mode;

    public GenericDialogListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
            case 1:
                break;
            case 2: {
                int defaultPosition = GT1210Fragment.DEFAULT_POSITION;
                break;
            }
            // Mode 5 has no break or return, so after its read it runs into the shared return of
            // modes 3 and 4.
            case 5: {
                int defaultPage = PtFragment.DEFAULT_PAGE;
            }
            // falls through
            case 3:
            case 4:
                return;
            case 6: {
                int defaultPage = PtFragment.DEFAULT_PAGE;
                return;
            }
            case 7: {
                int defaultTimer = RestartTimerFragment.DEFAULT_TIMER;
                return;
            }
            case 8: {
                int defaultFlag = SensorDetailFragment.DEFAULT_FLAG;
                return;
            }
            // Mode 9 and every value outside 0 to 8 land here.
            default: {
                int defaultIndex = SensorFragment.DEFAULT_INDEX;
                return;
            }
        }
    }
}
