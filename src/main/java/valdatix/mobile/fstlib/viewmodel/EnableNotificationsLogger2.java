/*
 * Callback run after notifications are enabled on a characteristic. It checks that the device and
 * characteristic are non-null, builds a message text from the UUID and changes no state.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.Unit;
import app.function.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnableNotificationsLogger2 extends Lambda implements Function2 {

    /**
     * The class has no fields, so this one shared instance serves every call.
     */
    public static final EnableNotificationsLogger2 INSTANCE = new EnableNotificationsLogger2();

    public EnableNotificationsLogger2() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        BluetoothDevice bluetoothDevice = (BluetoothDevice) p1;
        BluetoothGattCharacteristic bluetoothGattCharacteristic = (BluetoothGattCharacteristic) p2;
        Intrinsics.checkNotNullParameter(bluetoothDevice, "$noName_0");
        Intrinsics.checkNotNullParameter(bluetoothGattCharacteristic, "characteristic");
        Intrinsics.stringPlus("Enabled notifications on ", bluetoothGattCharacteristic.getUuid());
        return Unit.INSTANCE;
    }
}
