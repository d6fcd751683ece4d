/*
 * Disconnect callback for a SensorViewModel. It sets that model's connectionState to Disconnected
 * with the text "Disconnected from device: " plus the device name, or "null" when the name is
 * null. A null device throws before any state changes.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;

import app.sensor.ConnectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SensorDisconnectHandler extends Lambda implements Function1 {
    public final SensorViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        invoke((BluetoothDevice) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(BluetoothDevice it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.viewModel.connectionState.setValue(new ConnectionState.Disconnected(Intrinsics.stringPlus("Disconnected from device: ", it.getName())));
    }

    public SensorDisconnectHandler(SensorViewModel sensorViewModel) {
        super(1);
        this.viewModel = sensorViewModel;
    }
}
