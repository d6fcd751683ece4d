/*
 * Callback taking a device and a new MTU. When the view model has a serial handler, it re-enables
 * notifications on the response characteristic if one is set, then asks for the serial number.
 * Without a serial handler, it only checks its arguments.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import ble.BleCommandSender;
import ble.ReadSerialNumberCommand;
import ble.SerialHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MtuChangedHandler extends Lambda<Unit> implements Function2<BluetoothDevice, Integer, Unit> {
    public final GT1210ViewModel viewModel;

    public MtuChangedHandler(GT1210ViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(BluetoothDevice device, Integer mtu) {
        // The Integer is unboxed first, so a null MTU throws before the device check runs.
        int intValue = mtu.intValue();
        Intrinsics.checkNotNullParameter(device, "$noName_0");
        Intrinsics.stringPlus("MTU updated to ", intValue);
        SerialHandler serialHandler = this.viewModel.serialHandler;
        if (serialHandler != null) {
            // The answer comes on the serial response characteristic, whose notifications the
            // screen switched off while it set the connection up.
            BluetoothGattCharacteristic response = this.viewModel.state.notifyCharacteristic;
            if (response != null) BleCommandSender.INSTANCE.enableNotifications(device, response);
            // Notifications are requested before this send, so the subscription is issued ahead of
            // the command whose reply it carries.
            serialHandler.send(new ReadSerialNumberCommand(1));
        }
        return Unit.INSTANCE;
    }
}
