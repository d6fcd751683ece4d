/*
 * Runs as the MTU-changed callback that CT3500ConnectionSetup installs. Whatever MTU is reported,
 * it writes the fixed four-byte command to the command characteristic of the device the view model
 * is attached to. The untyped invoke unboxes the MTU from any Number and returns Unit.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import ble.BleCommandSender;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CT3500CommandWriter extends Lambda implements Function2 {
    public final CT3500ViewModel viewModel;

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((BluetoothDevice) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BluetoothDevice noName_0, int mtu) {
        Intrinsics.checkNotNullParameter(noName_0, "$noName_0");
        byte[] command = {5, 0, 0, 1};
        BleCommandSender bleCommandSender = BleCommandSender.INSTANCE;
        CT3500ViewModel cT3500ViewModel = this.viewModel;
        BluetoothDevice bluetoothDevice = cT3500ViewModel.connectedDevice;
        // connectedDevice is set at the start of attach; before that, this throws an
        // UninitializedPropertyAccessException naming device.
        if (bluetoothDevice == null) {
            Intrinsics.throwUninitializedPropertyAccessException("device");
            throw null;
        }
        BluetoothGattCharacteristic bluetoothGattCharacteristic = cT3500ViewModel.deviceStatus.getValue().commandCharacteristic;
        // Throws if attach found no command characteristic on the device.
        Intrinsics.checkNotNull(bluetoothGattCharacteristic);
        bleCommandSender.writeCharacteristic(bluetoothDevice, bluetoothGattCharacteristic, command);
    }

    public CT3500CommandWriter(CT3500ViewModel cT3500ViewModel) {
        super(2);
        this.viewModel = cT3500ViewModel;
    }
}
