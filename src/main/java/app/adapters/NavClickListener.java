/*
 * Runs one of three click actions picked by mode. Mode 0 passes a DemoDevice to a Kotlin function
 * and mode 1 passes a CT3500Model. Every other mode treats target as a bottom sheet and payload as
 * a GT1210Fragment: it closes the sheet, then opens the QR code scanner with a list of allowed
 * device patterns. Target and payload are cast without checks, so they must match the mode.
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdatix.iot.mobile.fst.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.models.CT3500Model;
import app.models.DemoDevice;

import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment;

public final class NavClickListener implements View.OnClickListener{
    public final int mode;
    public final Object target;
    public final Object payload;

    public NavClickListener(Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Function1<Object, Unit> listener = (Function1<Object, Unit>) target;
                DemoDevice demoDevice = (DemoDevice) payload;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(demoDevice, "$demoDevice");
                listener.invoke(demoDevice);
            }break;
            case 1: {
                Function1<Object, Unit> listener = (Function1<Object, Unit>) target;
                CT3500Model ct3500Model = (CT3500Model) payload;

                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(ct3500Model, "$ct3500Model");
                listener.invoke(ct3500Model);
            } break;
            default:
                // This branch has no braces, so its variables share the switch's scope with the
                // other cases.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) target;
                GT1210Fragment self = (GT1210Fragment) payload;

                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$this_with");
                Intrinsics.checkNotNullParameter(self, "this$0");
                // Closing the sheet first means it is not left open while the fragment navigates
                // away.
                bottomSheetDialog.dismiss();
                // The allowedDevice argument holds two regexes, each matching "ECB", then B or A,
                // then exactly nine digits; for example "ECBA123456789" matches the second.
                Bundle bundle = BundleKt.bundleOf(new Pair<>("allowedDevice", new String[]{"^ECB[B]([0-9]){9}$", "^ECB[A]([0-9]){9}$"}));
                NavController navController = NavHostFragment.findNavController(self);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                // The int cast does nothing, since the resource id is already an int.
                navController.navigate((int)R.id.action_GT1210Fragment_to_qrCodeScannerFragment, bundle);
                break;
        }
    }
}
