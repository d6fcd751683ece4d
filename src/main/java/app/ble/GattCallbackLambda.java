/*
 * Publishes a Connected connection state on the given ConnectionViewModel, using the device taken
 * from the BluetoothGatt passed to invoke.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;

import app.function.Function1;
import app.sensor.ConnectionState;
import color.FunctionBase;
import core.Unit;
import runtime.Intrinsics;

/* Publishes a Connected state for the device of the given GATT */
public final class GattCallbackLambda extends FunctionBase implements Function1 {
    public final ConnectionViewModel viewModel;

    public GattCallbackLambda(final ConnectionViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object value) {
        BluetoothGatt gatt = (BluetoothGatt) value;
        Intrinsics.checkNotNullParameter(gatt, "gatt");
        // The device comes from gatt.getDevice(), so the state names whichever device that GATT
        // connection belongs to.
        viewModel.connectionState.setValue(new ConnectionState.Connected(gatt.getDevice()));
        return Unit.INSTANCE;
    }
}
