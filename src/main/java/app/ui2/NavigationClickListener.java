/*
 * Handles clicks on bottom sheet entries of the GT1210 screen: each click first dismisses the
 * sheet, then navigates from the fragment. Action 0 opens the OCR photo screen without arguments.
 * Any other value opens the add-sensor screen, or its demo variant when the view model's
 * connection mode is ScanState.Failed, and passes a bundle that limits which device serial numbers
 * are accepted.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdatix.iot.mobile.fst.R;

import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment;
import app.sensor.ScanState;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;

    public final BottomSheetDialog dialog;

    /** Reference of outer class. */
    public final GT1210Fragment fragment;


    /**
     * The dialog and fragment are both required; each branch checks them against null before
     * dismissing and navigating.
     */
    public NavigationClickListener(BottomSheetDialog dialog, GT1210Fragment fragment, int action) {
        this.action = action;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                BottomSheetDialog bottomSheetDialog = this.dialog;
                GT1210Fragment gT1210Fragment = this.fragment;
                int companion = GT1210Fragment.Companion;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$this_with");
                Intrinsics.checkNotNullParameter(gT1210Fragment, "");
                bottomSheetDialog.dismiss();
                // "allowedDevice" is the key QrCodeScanListener reads from its fragment's
                // arguments. A one-element array there takes its single-pattern path, where the
                // whole serial number must match.
                Bundle bundle = BundleKt.bundleOf(new Pair<>("allowedDevice", new String[]{"^ECB[B]([0-9]){9}$"}));
                NavController navController = NavHostFragment.findNavController(gT1210Fragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                // Any mode other than Failed leads to the real add-sensor screen; only Failed
                // selects the demo destination, and both receive the same bundle.
                navController.navigate(!Intrinsics.areEqual(gT1210Fragment.getViewModel().connectionMode, ScanState.Failed.INSTANCE) ? R.id.action_GT1210Fragment_to_addSensorFragment : R.id.action_GT1210Fragment_to_addSensorDemoFragment, bundle);
                return;
            }
            case 0: {
                BottomSheetDialog bottomSheetDialog = this.dialog;
                GT1210Fragment gT1210Fragment = this.fragment;
                int companion = GT1210Fragment.Companion;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(gT1210Fragment, "");
                bottomSheetDialog.dismiss();
                NavController navController = NavHostFragment.findNavController(gT1210Fragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                navController.navigate(R.id.fst_action_gt1210fragment_to_fst_ocrphotofragment, null);
                return;
            }
        }
    }
}
