/*
 * Callback run after a write to a characteristic. It checks that the device and characteristic are
 * non-null, builds a "Wrote to" message from the UUID and leaves all state unchanged.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.Unit;
import app.function.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WriteLogger3 extends Lambda implements Function2 {

    /**
     * The class has no fields, so this one shared instance serves every call.
     */
    public static final WriteLogger3 INSTANCE = new WriteLogger3();

    public WriteLogger3() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        BluetoothDevice bluetoothDevice = (BluetoothDevice) p1;
        BluetoothGattCharacteristic bluetoothGattCharacteristic = (BluetoothGattCharacteristic) p2;
        Intrinsics.checkNotNullParameter(bluetoothDevice, "$noName_0");
        Intrinsics.checkNotNullParameter(bluetoothGattCharacteristic, "characteristic");
        Intrinsics.stringPlus("Wrote to ", bluetoothGattCharacteristic.getUuid());
        return Unit.INSTANCE;
    }
}
