/*
 * Two-argument callback taking a device and a characteristic. It requires both to be non-null and
 * builds a message naming the characteristic's UUID. It reads no state and writes none.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WriteCharacteristicLogger extends Lambda<Unit> implements Function2<BluetoothDevice, BluetoothGattCharacteristic, Unit> {
    /**
     * One shared instance serves every use, since the callback holds no fields.
     */
    public static final WriteCharacteristicLogger INSTANCE = new WriteCharacteristicLogger();

    public WriteCharacteristicLogger() {
        super(2);
    }

    @Override
    public final Unit invoke(BluetoothDevice device, BluetoothGattCharacteristic characteristic) {
        Intrinsics.checkNotNullParameter(device, "$noName_0");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        Intrinsics.stringPlus("Wrote to ", characteristic.getUuid());
        return Unit.INSTANCE;
    }
}
