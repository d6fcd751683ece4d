/*
 * Callback for a device and a characteristic, shared through INSTANCE. It checks both arguments
 * for null and builds the text "Disabled notifications on " followed by the characteristic's UUID.
 * The untyped invoke casts its arguments, so wrong types throw ClassCastException, and it returns
 * Unit.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisabledNotificationsLogger extends Lambda implements Function2 {
    public static final DisabledNotificationsLogger INSTANCE = new DisabledNotificationsLogger();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((BluetoothDevice) obj, (BluetoothGattCharacteristic) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(BluetoothDevice noName_0, BluetoothGattCharacteristic characteristic) {
        Intrinsics.checkNotNullParameter(noName_0, "$noName_0");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        Intrinsics.stringPlus("Disabled notifications on ", characteristic.getUuid());
    }

    public DisabledNotificationsLogger() {
        super(2);
    }
}
