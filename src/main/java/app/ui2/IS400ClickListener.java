/*
 * Click handler for two IS400Fragment buttons chosen by index. Index 0 writes to the device's
 * power characteristic over Bluetooth LE and then shows an informational dialog. Any other index
 * opens a delete-history confirmation: its delete button goes to DialogButtonClickListener with
 * index 2, and its cancel button uses the shared IS400_ACTION instance.
 */
package app.ui2;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.view.View;

import ble.BleCommandSender;

import kotlin.jvm.internal.Intrinsics;

import com.valdatix.iot.mobile.fst.R;

import androidx.appcompat.app.AlertDialog;

import valdatix.mobile.fstlib.ui.fragment.IS400Fragment;
import valdatix.mobile.fstlib.viewmodel.IS400ViewModel;

final public class IS400ClickListener implements View.OnClickListener {
    public final int index;
    public final IS400Fragment fragment;

    public IS400ClickListener(IS400Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    final public void onClick(View view) {

        switch (index) {
            case 0: {
                IS400Fragment fragment1 = fragment;
                int initialIndex = IS400Fragment.initialIndex;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                IS400ViewModel viewModel = fragment1.getViewModel();
                BluetoothGattCharacteristic characteristic = viewModel.config.powerCharacteristic;
                // With no power characteristic the write is skipped, but the dialog below is still
                // shown.
                if (characteristic != null) {
                    BleCommandSender bleCommandSender = BleCommandSender.INSTANCE;
                    BluetoothDevice device = viewModel.device;
                    // An unset device throws UninitializedPropertyAccessException instead of
                    // writing; the throw null line is never reached.
                    if (device == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("device");
                        throw null;
                    }
                    bleCommandSender.write(device, characteristic, new byte[]{(byte) 1});
                }
                // Theme 0 makes the builder use the activity's default alert dialog theme;
                // requireActivity throws IllegalStateException if the fragment is not attached.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        fragment1.requireActivity(),
                        0
                );
                alertDialogBuilder.setTitle(R.string.fst_flash_led);
                // The IS400 name string fills the placeholder in the flash-LED message.
                String message = fragment1.getString(
                        R.string.fst_flash_led_message,
                        fragment1.getString(R.string.fst_is_400)
                );
                alertDialogBuilder.setMessage(message);
                // A null listener means OK only closes the dialog.
                alertDialogBuilder.setPositiveButton(android.R.string.ok, null);
                alertDialogBuilder.show();
                break;
            }

            default: {
                IS400Fragment fragment1 = fragment;
                int initialIndex = IS400Fragment.initialIndex;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        fragment1.requireActivity(),
                        0
                );
                alertDialogBuilder.setTitle(R.string.fst_delete_history);
                String message = fragment1.getString(R.string.fst_delete_history_device_confirmation);
                alertDialogBuilder.setMessage(message);
                alertDialogBuilder.setPositiveButton(
                        R.string.fst_delete,
                        new DialogButtonClickListener(fragment1, 2)
                );
                // IS400_ACTION does nothing on click, so cancel just closes the dialog.
                alertDialogBuilder.setNegativeButton(
                        android.R.string.cancel,
                        DialogDismissListener.IS400_ACTION
                );
                alertDialogBuilder.show();
            }
        }
    }
}
