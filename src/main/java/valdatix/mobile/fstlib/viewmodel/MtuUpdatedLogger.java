/*
 * Singleton MTU callback that checks the device argument for null and builds the text "MTU updated
 * to " plus the value. The untyped invoke unboxes the MTU from any Number, so a non-numeric
 * argument throws ClassCastException.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MtuUpdatedLogger extends Lambda implements Function2 {
    public static final MtuUpdatedLogger INSTANCE = new MtuUpdatedLogger();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((BluetoothDevice) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BluetoothDevice noName_0, int mtu) {
        Intrinsics.checkNotNullParameter(noName_0, "$noName_0");
        Intrinsics.stringPlus("MTU updated to ", Integer.valueOf(mtu));
    }

    public MtuUpdatedLogger() {
        super(2);
    }
}
