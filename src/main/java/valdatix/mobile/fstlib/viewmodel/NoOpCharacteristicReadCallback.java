/*
 * Callback that only checks that the device and the characteristic are non-null.
 * CT3500ConnectionSetup installs INSTANCE as the read callback in place of itself, so reads after
 * the first one end here. The untyped invoke casts both arguments and returns Unit.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpCharacteristicReadCallback extends Lambda implements Function2 {
    public static final NoOpCharacteristicReadCallback INSTANCE = new NoOpCharacteristicReadCallback();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((BluetoothDevice) obj, (BluetoothGattCharacteristic) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(BluetoothDevice noName_0, BluetoothGattCharacteristic characteristic) {
        Intrinsics.checkNotNullParameter(noName_0, "$noName_0");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
    }

    public NoOpCharacteristicReadCallback() {
        super(2);
    }
}
