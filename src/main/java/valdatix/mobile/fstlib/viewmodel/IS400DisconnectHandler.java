package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;

import app.sensor.ConnectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs with the device when the IS400 link drops. It publishes Disconnected with the device name
 * to connectionStateMutable, which IS400MainActivity turns into its disconnect dialog.
 */
public final class IS400DisconnectHandler extends Lambda<Unit> implements Function1<BluetoothDevice, Unit> {
    public final IS400ViewModel viewModel;

    public IS400DisconnectHandler(IS400ViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(BluetoothDevice it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.viewModel.connectionStateMutable.setValue(new ConnectionState.Disconnected(Intrinsics.stringPlus("Disconnected from device: ", it.getName())));
        return Unit.INSTANCE;
    }
}
