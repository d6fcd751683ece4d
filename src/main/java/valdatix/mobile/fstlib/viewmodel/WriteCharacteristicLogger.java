package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless callback taking a device and a characteristic. It holds no fields, so the single
 * INSTANCE is shared.
 */
public final class WriteCharacteristicLogger extends Lambda implements Function2<BluetoothDevice, BluetoothGattCharacteristic, Unit> {
    public static final WriteCharacteristicLogger INSTANCE = new WriteCharacteristicLogger();

    public WriteCharacteristicLogger() {
        super(2);
    }

    @Override
    public final Unit invoke(BluetoothDevice device, BluetoothGattCharacteristic characteristic) {
        androidx.activity.e_2.c(device, "$noName_0", characteristic, "characteristic", "Wrote to ");
        return Unit.INSTANCE;
    }
}
