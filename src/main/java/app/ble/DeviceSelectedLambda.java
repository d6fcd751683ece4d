/*
 * Publishes a Disconnected connection state on the given ConnectionViewModel whenever it is
 * invoked with a Bluetooth device.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;

import app.function.Function1;
import app.sensor.ConnectionState;
import color.FunctionBase;
import core.Unit;
import runtime.Intrinsics;

/* Publishes a Disconnected state for the given device */
public final class DeviceSelectedLambda extends FunctionBase implements Function1 {
    public final ConnectionViewModel viewModel;

    public DeviceSelectedLambda(final ConnectionViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    /**
     * The device is only cast and checked. The published state is the same for every device:
     * Disconnected(null, 1), which carries nothing from the argument.
     */
    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((BluetoothDevice) value, "it");
        viewModel.connectionState.setValue(new ConnectionState.Disconnected(null, 1));
        return Unit.INSTANCE;
    }
}
