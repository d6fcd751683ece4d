package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.Unit;
import app.function.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for every value the PT6100 sends: hands the bytes to the view model's status parser,
 * which keeps only a status message (03 00 80 ...) and ignores anything else.
 */
public final class PT6100StatusHandler extends Lambda implements Function2 {

    public final PT6100ViewModel viewModel;

    public PT6100StatusHandler(PT6100ViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) p2;
        Intrinsics.checkNotNullParameter((BluetoothDevice) p1, "$noName_0");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        this.viewModel.handleResponse(characteristic.getValue());
        return Unit.INSTANCE;
    }
}
