package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import valdatix.mobile.fstlib.ui.fragment.CT3500Fragment;
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment;
import valdatix.mobile.fstlib.ui.fragment.IS400Fragment;

/**
 * Every index dismisses the same bottom sheet. Index only picks the fragment constant read and the
 * name reported on null.
 */
final public class BottomSheetDismissListener implements View.OnClickListener {
    public final int index;
    public final com.google.android.material.bottomsheet.a_2 bottomSheetDialog;


public BottomSheetDismissListener(com.google.android.material.bottomsheet.a_2 bottomSheetDialog, int index) {
        this.index = index;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                com.google.android.material.bottomsheet.a_2 bottomSheetDialog = this.bottomSheetDialog;

                int defaultSelection = CT3500Fragment.DEFAULT_SELECTION;

                // A null dialog throws here, naming the captured variable.
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.dismiss();
                break;
            }
            case 1: {
                com.google.android.material.bottomsheet.a_2 bottomSheetDialog = this.bottomSheetDialog;
                int defaultPosition = GT1210Fragment.DEFAULT_POSITION;

                // This branch reports a different name if the dialog is null.
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$this_with");
                bottomSheetDialog.dismiss();
                break;
            }
            case 2: {
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;

                int initialIndex = IS400Fragment.initialIndex;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.dismiss();
                break;
            }
            // Any index other than 0, 1 or 2 lands here.
            default: {
                com.google.android.material.bottomsheet.a_2 bottomSheetDialog = this.bottomSheetDialog;
                int initialState = PT6100DiagnosticFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.dismiss();
            }
        }
    }
}
