/*
 * Handles a dialog button press with one of five actions chosen by switchingId at construction. 0
 * dismisses a dialog, 1 asks for location (and on Android 12+ Bluetooth) permissions, and 2 starts
 * a sensor-finishing coroutine. 3 copies the software detail state into a shared view model and
 * navigates to the update screen; any other value opens the system location settings. The object
 * stored in any must have the type its case casts it to, or the cast throws ClassCastException.
 * The clicked dialog and button arguments are not read.
 */
package app.ui;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatix.iot.mobile.fst.R;

import app.ble.DeviceViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import app.sensor.ScanState;
import app.ui2.SensorFinishCoroutine;
import app.ui2.TutorialFragment;

import java.util.Objects;

import valdatix.mobile.fstlib.ui.activity.PtMainActivity;
import valdatix.mobile.fstlib.ui.fragment.ConnectDeviceFragment;
import valdatix.mobile.fstlib.ui.fragment.SensorFragment;
import valdatix.mobile.fstlib.ui.fragment.SoftwareDetailFragment;

/**
 * Click listener for dialog buttons; the action depends on switchingId.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the action in onClick; any value outside 0 to 3 falls to the location settings case.
     */
    public final int switchingId;
    /**
     * Target of the action: a Dialog for 0, ConnectDeviceFragment for 1, SensorFragment for 2,
     * SoftwareDetailFragment for 3, TutorialFragment otherwise.
     */
    public final Object any;

    public DialogClickListener(Object any, int switchingId) {
        this.switchingId = switchingId;
        this.any = any;
    }

    /**
     * Handle the click on a dialog button
     *
     * @param anInterface Dialog which was created by this builder
     * @param i The button that was clicked (e.g. android.content.DialogInterface.BUTTON1) or the position of the item clicked
     */
    @Override
    public final void onClick(DialogInterface anInterface, int i) {
        Fragment fragment;
        switch (this.switchingId) {
            case 0:
                Dialog dialog = (Dialog) this.any;
                int ptIndex = PtMainActivity.DEFAULT_INDEX;
                // Throws NullPointerException naming the parameter if the stored target is null,
                // before any action runs; every case checks the same way.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Close dialog
                dialog.dismiss();
                break;
            case 1:
                ConnectDeviceFragment connectFragment = (ConnectDeviceFragment) this.any;
                int connectIndex = ConnectDeviceFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(connectFragment, "this$0");
                // Request location and bluetooth permissions based on the SDK version of the device
                if (Build.VERSION.SDK_INT >= 31) {
                    // Request location and bluetooth permission for android 12+
                    connectFragment.locationPermissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"}, null);
                } else {
                    // Request location permission for older android versions
                    connectFragment.locationPermissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, null);
                }
                break;
            case 2:
                SensorFragment sensorFragment = (SensorFragment) this.any;
                int sensorIndex = SensorFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sensorFragment, "this$0");
                // Launch the coroutine in the fragment's lifecycle scope
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(sensorFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SensorFinishCoroutine(sensorFragment, null));
                break;
            case 3:
                SoftwareDetailFragment detailFragment = (SoftwareDetailFragment) this.any;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                int placeholderIndex = SoftwareDetailFragment.PLACEHOLDER_INDEX;
                // The selected device is copied to the shared view model only while the connection
                // mode is Scanning; in other modes the shared model keeps the device it already
                // holds.
                if (Intrinsics.areEqual(detailFragment.getViewModel().connectionMode, ScanState.Scanning.INSTANCE)) {
                    DeviceViewModel deviceViewModel = (DeviceViewModel) detailFragment.sharedViewModel.getValue();
                    BluetoothDevice device = detailFragment.getViewModel().getDevice();
                    Objects.requireNonNull(deviceViewModel);
                    deviceViewModel.device = device;
                }

                // The connection mode is copied in every mode, and both writes finish before
                // navigate is called.
                DeviceViewModel sharedModel = (DeviceViewModel) detailFragment.sharedViewModel.getValue();
                ScanState scanState = detailFragment.getViewModel().connectionMode;
                Objects.requireNonNull(sharedModel);
                Intrinsics.checkNotNullParameter(scanState, "<set-?>");
                sharedModel.connection = scanState;
                NavController navController = NavHostFragment.findNavController(detailFragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                // The id is an action of the navigation graph; if the current destination has no
                // such action, navigate throws IllegalArgumentException.
                navController.navigate(R.id.fst_action_softwaredetailfragment_to_fst_softwareupdatefragment, null);
                break;
            default:
                TutorialFragment tutorialFragment = (TutorialFragment) this.any;
                int tutorialPosition = TutorialFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(tutorialFragment, "this$0");
                // Go to location setting to enable Location
                fragment = tutorialFragment;
                // This action string opens the system location source settings; startActivity
                // throws IllegalStateException if the fragment is not attached to a host.
                Intent c = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                fragment.startActivity(c);
        }

    }
}
