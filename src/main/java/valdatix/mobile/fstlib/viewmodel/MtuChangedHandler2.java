/*
 * Reacts to an MTU change by sending a fixed four-byte command through BleCommandSender. The
 * device comes from the view model's device field and the target characteristic from its current
 * UI state, so both must be set before this callback runs.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import ble.BleCommandSender;
import kotlin.Unit;
import app.function.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MtuChangedHandler2 extends Lambda implements Function2 {

    public final PT6100ViewModel viewModel;

    public MtuChangedHandler2(PT6100ViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The second argument carries the new MTU, which is used only in the message text.
        int intValue = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter((BluetoothDevice) p1, "$noName_0");
        Intrinsics.stringPlus("MTU updated to ", intValue);
        byte[] command = {3, 0, 0, 1};
        BleCommandSender bleCommandSender = BleCommandSender.INSTANCE;
        BluetoothDevice bluetoothDevice = this.viewModel.device;
        // An unset device throws UninitializedPropertyAccessException before any write; the throw
        // null after it is never reached.
        if (bluetoothDevice == null) {
            Intrinsics.throwUninitializedPropertyAccessException("device");
            throw null;
        }
        BluetoothGattCharacteristic commandCharacteristic = this.viewModel.getUiStateFlow().getValue().shortMessageTxCharacteristic;
        // Throws if the UI state has no short-message characteristic yet, so nothing is written.
        Intrinsics.checkNotNull(commandCharacteristic);
        bleCommandSender.writeCharacteristic(bluetoothDevice, commandCharacteristic, command);
        return Unit.INSTANCE;
    }
}
