/*
 * On a device callback, publishes a Disconnected status to the view model's statusState, carrying
 * a message with the device's name.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.sensor.ConnectionState;

public final class DisconnectedHandler extends Lambda<Unit> implements Function1<BluetoothDevice, Unit> {
    public final GT1210ViewModel viewModel;

    public DisconnectedHandler(GT1210ViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(BluetoothDevice device) {
        Intrinsics.checkNotNullParameter(device, "it");
        // stringPlus joins by string concatenation, so a device whose name is null gives a message
        // ending in "null".
        this.viewModel.statusState.setValue(new ConnectionState.Disconnected(Intrinsics.stringPlus("Disconnected from device: ", device.getName())));
        return Unit.INSTANCE;
    }
}
