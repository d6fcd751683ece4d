/*
 * Publishes a FailedToConnect connection state on the given ConnectionViewModel, built from a
 * Bluetooth device and an integer passed in when invoked.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;

import app.function.Function2;
import app.sensor.ConnectionState;
import color.FunctionBase;
import core.Unit;
import runtime.Intrinsics;

/* Publishes a FailedToConnect state with the device and the given number */
public final class DeviceRssiLambda extends FunctionBase implements Function2 {
    public final ConnectionViewModel viewModel;

    public DeviceRssiLambda(final ConnectionViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    /**
     * Both arguments are cast before any check. A non-device first argument or a non-Number second
     * argument throws ClassCastException, and a null device only reaches the parameter check
     * afterwards.
     */
    @Override
    public Object invoke(Object deviceArg, Object valueArg) {
        BluetoothDevice origin = (BluetoothDevice) deviceArg;
        int value = ((Number) valueArg).intValue();

        Intrinsics.checkNotNullParameter(origin, "device");
        // Each call replaces the view model's current connection state, so the latest failure
        // wins.
        viewModel.connectionState.setValue(new ConnectionState.FailedToConnect(origin, value));
        return Unit.INSTANCE;
    }
}
