/*
 * Callback run after notifications are disabled on a characteristic. It checks that the device and
 * characteristic are non-null, builds a message text from the characteristic's UUID and changes no
 * state.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.Unit;
import app.function.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisableNotificationsLogger2 extends Lambda implements Function2 {

    /**
     * The class has no fields, so this one shared instance serves every call.
     */
    public static final DisableNotificationsLogger2 INSTANCE = new DisableNotificationsLogger2();

    public DisableNotificationsLogger2() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        BluetoothDevice bluetoothDevice = (BluetoothDevice) p1;
        BluetoothGattCharacteristic bluetoothGattCharacteristic = (BluetoothGattCharacteristic) p2;
        Intrinsics.checkNotNullParameter(bluetoothDevice, "$noName_0");
        Intrinsics.checkNotNullParameter(bluetoothGattCharacteristic, "characteristic");
        Intrinsics.stringPlus("Disabled notifications on ", bluetoothGattCharacteristic.getUuid());
        return Unit.INSTANCE;
    }
}
