/*
 * Dismisses a bottom sheet dialog when the view it is attached to is clicked. The constructor
 * stores the dialog and an action code. onClick switches on that code, but each branch, for 0, 1,
 * 2 and any other value, ends the same way: it dismisses the stored dialog and returns.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import valdatix.mobile.fstlib.ui.fragment.CargoCameraDetailFragment;
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment;
import valdatix.mobile.fstlib.ui.fragment.NewSettingFragment;
import valdatix.mobile.fstlib.ui.fragment.SensorFragment;

public final class BottomSheetDismissListener2 implements View.OnClickListener {
    /**
     * Action code chosen at construction. It only selects a switch branch, and no value changes
     * what the click does.
     */
    public final int action;

    public final BottomSheetDialog dialog;

    public BottomSheetDismissListener2(BottomSheetDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1: {
                BottomSheetDialog bottomSheetDialog = this.dialog;
                int companion = GT1210Fragment.Companion;
                // Kotlin's null check throws if the dialog field is null, so a listener built with
                // a null dialog fails on this check rather than on the dismiss call.
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$this_with");
                bottomSheetDialog.dismiss();
                return;
            }
            case 0: {
                BottomSheetDialog bottomSheetDialog = this.dialog;
                int companion = CargoCameraDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.dismiss();
                return;
            }
            case 2: {
                BottomSheetDialog bottomSheetDialog = this.dialog;
                NewSettingFragment.Companion companion = NewSettingFragment.Companion;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.dismiss();
                return;
            }
            default: {
                BottomSheetDialog bottomSheetDialog = this.dialog;
                int companion = SensorFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.dismiss();
                return;
            }
        }
    }
}
