package app.adapters;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ble.BleCommandSender;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdatix.iot.mobile.fst.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.models.CT3500Model;
import app.models.Sensor;

import valdatix.mobile.fstlib.ui.fragment.CT3500Fragment;
import valdatix.mobile.fstlib.ui.fragment.SensorDetailFragment;
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel;

import app.sensor.ScanState;

import app.ui2.GenericDialogListener;
import app.ui2.PT6100DiagnosticFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Mode 0 hands a CT3500Model to a listener. Modes 1 and 2 dismiss a bottom sheet and navigate to a
 * photo screen. Any other mode needs a SensorDetailFragment and a Sensor.
 */
public final class SheetClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public SheetClickListener(Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Function1<Object, Unit> listener = (Function1<Object, Unit>) target;
                CT3500Model ct3500Model = (CT3500Model) payload;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(ct3500Model, "$ct3500Model");
                listener.invoke(ct3500Model);
                break;
            case 1:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)target;
                CT3500Fragment fragment = (CT3500Fragment)payload;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                bottomSheetDialog.dismiss();
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                navController.navigate(R.id.fst_action_CT3500Fragment_to_ocrphotofragment, null);
                break;
            case 2:
                // This reuses the variable declared in case 1, because a switch shares one scope
                // across its cases. Renaming it there breaks this case.
                bottomSheetDialog = (BottomSheetDialog)target;
                PT6100DiagnosticFragment fragment2 = (PT6100DiagnosticFragment)payload;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                bottomSheetDialog.dismiss();
                NavController navController2 = NavHostFragment.findNavController(fragment2);
                Intrinsics.d(navController2, "NavHostFragment.findNavController(this)");
                navController2.navigate(R.id.fst_action_gt1210fragment_to_fst_ocrphotofragment, null);
                // Nothing follows the switch, so this return has the same effect as break.
                return;
            default:{
                SensorDetailFragment fragment3 = (SensorDetailFragment)target;
                Sensor sensor = (Sensor)payload;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Intrinsics.checkNotNullParameter(sensor, "$sensor");
                GT1210ViewModel gt1210ViewModel = fragment3.getViewModel();
                // Throws NullPointerException when there is no view model, before anything is sent
                // or shown.
                Objects.requireNonNull(gt1210ViewModel);
                // Commands are written only when connectionMode is not ScanState.Failed. The
                // dialog below is shown in either case.
                if (!Intrinsics.areEqual(gt1210ViewModel.connectionMode, ScanState.Failed.INSTANCE)) {
                    // Sent unchanged as 17 raw bytes. Java bytes are signed, so values above 127
                    // are written as negatives.
                    byte[] enableSubscribe = {-24, 3, 0, 0, -12, 1, 0, 0, 1, -96, 15,0,0,0,0,0,0};
                    byte[] subscribeBit = {1};
                    // Both go through the same gatt: the config bytes first, then the single byte
                    // {1} on enableCharacteristic.
                    BleCommandSender.INSTANCE.sendCommand(gt1210ViewModel.getGatt(),sensor.configCharacteristic, enableSubscribe);
                    BleCommandSender.INSTANCE.sendCommand(gt1210ViewModel.getGatt(), sensor.enableCharacteristic, subscribeBit);
                }
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment3.j0(), 0);
                String title = fragment3.getString(R.string.fst_check_connection);
                builder.a.d = title;
                String msg = fragment3.getString(
                        R.string.fst_check_connection_message);
                builder.a.f = msg;
                builder.f(android.R.string.ok,
                        GenericDialogListener.CLOSE_8);
                builder.c();
                break;
            }
        }
    }
}
