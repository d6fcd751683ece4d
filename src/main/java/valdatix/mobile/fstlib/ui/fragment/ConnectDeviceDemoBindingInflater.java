/*
 * Wraps ConnectDeviceBinding.inflate in a three-argument function object that the demo fragment
 * hands to its base class. invoke unboxes the arguments as layout inflater, parent group and
 * attach flag, and forwards them unchanged. A null flag fails on unboxing, and a null inflater is
 * rejected before the call.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ConnectDeviceBinding;
import app.function.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConnectDeviceDemoBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ConnectDeviceDemoBindingInflater INSTANCE = new ConnectDeviceDemoBindingInflater();

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup group = (ViewGroup) p1;
        boolean booleanValue = (Boolean) p2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ConnectDeviceBinding.inflate(inflater, group, booleanValue);
    }

    public ConnectDeviceDemoBindingInflater() {
        // Records the referenced function for the function-reference machinery: arity 3, owner
        // class, name, JVM signature and no flags.
        super(3, ConnectDeviceBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lorbcomm/mobile/fstlib/databinding/FstFragmentConnectDeviceBinding;",
                0);
    }
}
