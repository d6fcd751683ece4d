/*
 * On disconnection from a Bluetooth device, publishes a Disconnected state into the view model's
 * connectionState, with a message that names the device.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;

import kotlin.Unit;
import app.sensor.ConnectionState;
import app.function.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisconnectHandler extends Lambda implements Function1 {

    public final PT6100ViewModel viewModel;

    public DisconnectHandler(PT6100ViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        BluetoothDevice bluetoothDevice = (BluetoothDevice) p1;
        Intrinsics.checkNotNullParameter(bluetoothDevice, "it");
        StringBuilder sb = new StringBuilder();
        sb.append("Disconnected from device: ");
        sb.append(bluetoothDevice.getName());
        // A null device name is appended as the text "null" by StringBuilder, so the message is
        // always built.
        this.viewModel.connectionState.setValue(new ConnectionState.Disconnected(sb.toString()));
        return Unit.INSTANCE;
    }
}
