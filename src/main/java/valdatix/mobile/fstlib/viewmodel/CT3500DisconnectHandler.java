/*
 * Disconnect callback of the view model's BleConfig. It publishes a Disconnected state whose
 * message names the device, for example "Disconnected from device: CT3500-01". stringPlus turns a
 * null name into "null".
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;

import app.sensor.ConnectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CT3500DisconnectHandler extends Lambda implements Function1 {
    public final CT3500ViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        invoke((BluetoothDevice) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(BluetoothDevice it) {
        // A null device throws here before any state changes.
        Intrinsics.checkNotNullParameter(it, "it");
        this.viewModel.connectionStateMutable.setValue(new ConnectionState.Disconnected(Intrinsics.stringPlus("Disconnected from device: ", it.getName())));
    }

    public CT3500DisconnectHandler(CT3500ViewModel cT3500ViewModel) {
        super(1);
        this.viewModel = cT3500ViewModel;
    }
}
