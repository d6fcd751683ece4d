/*
 * Selects one of six fragment-specific responses to a dialog button by action id, casting the
 * stored owner to the fragment type that action expects. The actions are: starting a cargo sensor
 * calibration, opening location settings, and finishing an IS400 flow in a coroutine. The others
 * request location permissions, close an OCR scan, and leave the software update screen.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;


import android.content.DialogInterface;
import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseBindingFragment;

import com.valdatix.iot.mobile.fst.R;

import valdatix.mobile.fstlib.ui.fragment.CargoSensorDetailFragment;
import valdatix.mobile.fstlib.ui.fragment.ConnectDeviceFragment;
import valdatix.mobile.fstlib.ui.fragment.IS400Fragment;
import valdatix.mobile.fstlib.ui.fragment.LocationDetailFragment;
import valdatix.mobile.fstlib.ui.fragment.OcrPhotoFragment;
import valdatix.mobile.fstlib.ui.fragment.SoftwareUpdateFragment;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    /**
     * Held as Object and cast in each branch, so the action id must match the fragment passed in,
     * or the cast throws ClassCastException.
     */
    public final Object owner;

    public DialogButtonClickListener(BaseBindingFragment fragment, int i) {
        this.actionId = i;
        this.owner = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored, so each button this listener is attached to does the same
        // thing.
        switch (this.actionId) {
            case 0:
                {
                    CargoSensorDetailFragment cargoSensorDetailFragment = (CargoSensorDetailFragment) owner;
                    int defaultIndex = CargoSensorDetailFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(cargoSensorDetailFragment, "this$0");
                    // The command goes to the view model before the confirmation dialog is built,
                    // so the dialog appears only after the command has been handed over.
                    cargoSensorDetailFragment.getGt1210ViewModel().sendCommand(new byte[]{2});
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(cargoSensorDetailFragment.requireActivity(), 0);
                    String title = cargoSensorDetailFragment.getString(R.string.fst_initiate_calibration);
                    dialogBuilder.setTitle(title);
                    String message = cargoSensorDetailFragment.getString(R.string.fst_dialog_cargo_calibration_initiated);
                    dialogBuilder.setMessage(message);
                    // A null listener on OK means tapping it only closes the dialog.
                    dialogBuilder.setPositiveButton(android.R.string.ok, null);
                    dialogBuilder.show();
                    return;
                }
            case 1:
                {
                    androidx.fragment.app.Fragment connectDeviceFragment = (ConnectDeviceFragment) owner;
                    int defaultIndex = ConnectDeviceFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(connectDeviceFragment, "this$0");
                    // This action string is the one behind
                    // Settings.ACTION_LOCATION_SOURCE_SETTINGS, the system location settings
                    // screen.
                    connectDeviceFragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    return;
                }
            case 2:
                {
                    IS400Fragment iS400Fragment = (IS400Fragment) owner;
                    int initialIndex = IS400Fragment.initialIndex;
                    Intrinsics.checkNotNullParameter(iS400Fragment, "this$0");
                    // The work runs in the fragment's lifecycle scope, so it is cancelled if that
                    // lifecycle is destroyed before the work finishes.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(iS400Fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new IS400FinishContinuation(iS400Fragment, null));
                    return;
                }
            case 3:
                {
                    LocationDetailFragment locationDetailFragment = (LocationDetailFragment) owner;
                    int defaultIndex = LocationDetailFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(locationDetailFragment, "this$0");
                    // Fine and coarse location are requested together in one launch.
                    locationDetailFragment.requestPermissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"}, null);
                    return;
                }
            case 4:
                {
                    OcrPhotoFragment ocrPhotoFragment = (OcrPhotoFragment) owner;
                    Intrinsics.checkNotNullParameter(ocrPhotoFragment, "this$0");
                    // The scanner is closed and the loading dialog dismissed before navigating up,
                    // so nothing from the scan stays open after leaving the screen.
                    ocrPhotoFragment.scanner.close();
                    ocrPhotoFragment.getLoadingDialog().dismiss();
                    ocrPhotoFragment.getNavController().navigateUp();
                    return;
                }
            default:
                {
                    SoftwareUpdateFragment softwareUpdateFragment = (SoftwareUpdateFragment) owner;
                    int defaultCode = SoftwareUpdateFragment.defaultCode;
                    Intrinsics.checkNotNullParameter(softwareUpdateFragment, "this$0");
                    // Finds the navigation controller from the fragment and goes back one
                    // destination.
                    NavController navController = NavHostFragment.findNavController(softwareUpdateFragment);
                    Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                    navController.navigateUp();
                    return;
                }
        }
    }
}
