/*
 * Callback for a device and a characteristic, shared through INSTANCE. It checks that both
 * arguments are non-null and builds the text "Enabled notifications on " plus the characteristic's
 * UUID. The untyped invoke casts both arguments, so wrong types throw ClassCastException, and it
 * returns Unit.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnabledNotificationsLogger extends Lambda implements Function2 {
    public static final EnabledNotificationsLogger INSTANCE = new EnabledNotificationsLogger();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((BluetoothDevice) obj, (BluetoothGattCharacteristic) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(BluetoothDevice noName_0, BluetoothGattCharacteristic characteristic) {
        Intrinsics.checkNotNullParameter(noName_0, "$noName_0");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        Intrinsics.stringPlus("Enabled notifications on ", characteristic.getUuid());
    }

    public EnabledNotificationsLogger() {
        super(2);
    }
}
