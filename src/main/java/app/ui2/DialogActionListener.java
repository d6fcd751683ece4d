/*
 * Runs one of four dialog actions, picked by the action code, against the fragment passed to the
 * constructor. The fragment is kept as a plain Object and cast inside each branch, so the caller
 * must pair each code with the matching fragment type: 0 with GT1210Fragment, 1 with
 * IS400Fragment, 2 with SoftwareDetailFragment and any other value with TutorialFragment. A
 * mismatch throws ClassCastException on click. Codes 1 and 2 write an empty payload to a BLE
 * characteristic and mark the connection Disconnecting. The default requests location permissions,
 * and 0 hands off to finishDeletingHistory.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.DialogInterface;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

import ble.BleCommandSender;
import base.BaseBindingFragment;
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment;
import valdatix.mobile.fstlib.ui.fragment.IS400Fragment;
import valdatix.mobile.fstlib.ui.fragment.SoftwareDetailFragment;
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel;
import valdatix.mobile.fstlib.viewmodel.IS400ViewModel;
import app.sensor.ConnectionState;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;

    /**
     * Holds the fragment as an Object; its real type is decided only by the cast in the branch
     * that the action selects.
     */
    public final Object target;

    public DialogActionListener(BaseBindingFragment fragment, int action) {
        this.action = action;
        this.target = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            default: {
                TutorialFragment tutorialFragment = (TutorialFragment) this.target;
                int companion = TutorialFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(tutorialFragment, "");
                // API 31 and above need the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime
                // permissions in addition to location, so the request grows from two permissions
                // to four there.
                int sdkInt = Build.VERSION.SDK_INT;
                ActivityResultLauncher launcher = tutorialFragment.locationLauncher;
                if (sdkInt >= 31) {
                    String[] stringArray = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
                    launcher.launch(stringArray, null);
                    return;
                }
                String[] stringArray = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                launcher.launch(stringArray, null);
                return;
            }
            case 2: {
                SoftwareDetailFragment softwareDetailFragment = (SoftwareDetailFragment) this.target;
                int companion = SoftwareDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(softwareDetailFragment, "");
                GT1210ViewModel gT1210ViewModel = softwareDetailFragment.getViewModel();
                BluetoothGattCharacteristic bluetoothGattCharacteristic = gT1210ViewModel.state.dataCharacteristic;
                // Without a data characteristic there is nothing to write to, so the click is
                // ignored and the status is left unchanged.
                if (bluetoothGattCharacteristic != null) {
                    BleCommandSender.INSTANCE.write(gT1210ViewModel.getDevice(), bluetoothGattCharacteristic, new byte[0]);
                    // The status changes only when a write was issued.
                    gT1210ViewModel.statusState.setValue(ConnectionState.Disconnecting.INSTANCE);
                }
                return;
            }
            case 1: {
                IS400Fragment iS400Fragment = (IS400Fragment) this.target;
                int companion = IS400Fragment.initialIndex;
                Intrinsics.checkNotNullParameter(iS400Fragment, "");
                IS400ViewModel iS400ViewModel = iS400Fragment.getViewModel();
                BluetoothGattCharacteristic bluetoothGattCharacteristic = iS400ViewModel.config.factoryCharacteristic;
                if (bluetoothGattCharacteristic != null) {
                    BleCommandSender bleCommandSender = BleCommandSender.INSTANCE;
                    BluetoothDevice bluetoothDevice = iS400ViewModel.device;
                    // Unlike the software detail branch, this one reads the device field directly.
                    // If the field was never set, the click throws an uninitialized-property
                    // exception instead of writing.
                    if (bluetoothDevice != null) {
                        bleCommandSender.write(bluetoothDevice, bluetoothGattCharacteristic, new byte[0]);
                        iS400ViewModel.connectionStateMutable.setValue(ConnectionState.Disconnecting.INSTANCE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("device");
                    throw null;
                }
                return;
            }
            case 0: {
                GT1210Fragment gT1210Fragment = (GT1210Fragment) this.target;
                int companion = GT1210Fragment.Companion;
                Intrinsics.checkNotNullParameter(gT1210Fragment, "");
                GT1210FinishCoroutineKt.finishDeletingHistory(gT1210Fragment);
                return;
            }
        }
    }
}
