/*
 * Singleton write callback that checks the device and the characteristic for null and builds the
 * text "Wrote to " plus the characteristic's UUID. The untyped invoke casts both arguments, so
 * wrong types throw ClassCastException, and it always returns Unit.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WriteLogger extends Lambda implements Function2 {
    public static final WriteLogger INSTANCE = new WriteLogger();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((BluetoothDevice) obj, (BluetoothGattCharacteristic) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(BluetoothDevice noName_0, BluetoothGattCharacteristic characteristic) {
        Intrinsics.checkNotNullParameter(noName_0, "$noName_0");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        Intrinsics.stringPlus("Wrote to ", characteristic.getUuid());
    }

    public WriteLogger() {
        super(2);
    }
}
