/*
 * Builds the not-compatible screen's binding from its layout. invoke inflates the layout without
 * attaching it, adds it to the parent only when the flag is true, then looks up the icon and the
 * text view in order. The first lookup that fails decides which resource name the thrown
 * NullPointerException reports.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.FstFragmentDeviceNotCompatibleBinding;
import app.function.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DeviceNotCompatibleBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final DeviceNotCompatibleBindingInflater INSTANCE = new DeviceNotCompatibleBindingInflater();

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup group = (ViewGroup) p1;
        boolean booleanValue = (Boolean) p2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // attachToRoot stays false so the inflated root itself is returned. When the flag is true
        // the view is added by hand, and a null parent then fails in addView.
        View view = inflater.inflate(com.valdatix.iot.mobile.fst.R.layout.fst_fragment_device_not_compatible, group,
                false);
        if (booleanValue) {
            group.addView(view);
        }
        // missingId always holds the id of the view being looked up. If the icon is found but the
        // text view is missing, the message names the text view's resource.
        int missingId = com.valdatix.iot.mobile.fst.R.id.fst_iv_not_compatible;
        ImageView notCompatibleIcon = (ImageView) ViewBindings.findChildViewById(view, com.valdatix.iot.mobile.fst.R.id.fst_iv_not_compatible);
        if (notCompatibleIcon != null) {
            missingId = com.valdatix.iot.mobile.fst.R.id.fst_tv_device_not;
            TextView deviceNotText = (TextView) ViewBindings.findChildViewById(view, com.valdatix.iot.mobile.fst.R.id.fst_tv_device_not);
            if (deviceNotText != null) {
                // The root is cast to ConstraintLayout, so a layout with a different root type
                // fails here with ClassCastException.
                return new FstFragmentDeviceNotCompatibleBinding((ConstraintLayout) view, notCompatibleIcon, deviceNotText);
            }
        }
        // getResourceName turns the id into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public DeviceNotCompatibleBindingInflater() {
        super(3, FstFragmentDeviceNotCompatibleBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lorbcomm/mobile/fstlib/databinding/FstFragmentDeviceNotCompatibleBinding;",
                0);
    }
}
