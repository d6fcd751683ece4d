/*
 * Builds the firmware version binding. invoke inflates the layout, adds it to the parent only when
 * the flag is true, then looks up a frame, a title and three value text views one after another.
 * It returns the binding only if all five views exist. Before each lookup, missingId moves to the
 * id about to be searched, so the exception raised on failure names the first absent view.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.FstFragmentFirmwareVersionBinding;
import app.function.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FirmwareVersionBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FirmwareVersionBindingInflater INSTANCE = new FirmwareVersionBindingInflater();

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup group = (ViewGroup) p1;
        boolean booleanValue = (Boolean) p2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // attachToRoot stays false, and attachment happens below only when the flag is true; a
        // null parent then throws in addView.
        View view = inflater.inflate(com.valdatix.iot.mobile.fst.R.layout.fst_fragment_firmware_version, group, false);
        if (booleanValue) {
            group.addView(view);
        }
        int missingId = com.valdatix.iot.mobile.fst.R.id.frameVersion;
        FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, com.valdatix.iot.mobile.fst.R.id.frameVersion);
        if (layout != null) {
            // If frameVersion is found but tvMainItemTitle is absent, missingId already holds
            // tvMainItemTitle, so the message ends with that resource's name.
            missingId = com.valdatix.iot.mobile.fst.R.id.tvMainItemTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, com.valdatix.iot.mobile.fst.R.id.tvMainItemTitle);
            if (titleView != null) {
                missingId = com.valdatix.iot.mobile.fst.R.id.txtBluetothValue;
                TextView bluetoothView = (TextView) ViewBindings.findChildViewById(view, com.valdatix.iot.mobile.fst.R.id.txtBluetothValue);
                if (bluetoothView != null) {
                    missingId = com.valdatix.iot.mobile.fst.R.id.txtSoftwareValue;
                    TextView softwareView = (TextView) ViewBindings.findChildViewById(view, com.valdatix.iot.mobile.fst.R.id.txtSoftwareValue);
                    if (softwareView != null) {
                        missingId = com.valdatix.iot.mobile.fst.R.id.txtVersionValue;
                        TextView versionView = (TextView) ViewBindings.findChildViewById(view, com.valdatix.iot.mobile.fst.R.id.txtVersionValue);
                        if (versionView != null) {
                            // The root must be a LinearLayout, otherwise the cast throws. The five
                            // found children are passed in lookup order.
                            return new FstFragmentFirmwareVersionBinding((LinearLayout) view, layout, titleView, bluetoothView, softwareView, versionView);
                        }
                    }
                }
            }
        }
        // getResourceName renders the failing id as package:type/name for the exception text.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Describes the referenced inflate function: arity 3, owner class, name and JVM signature,
     * with no flags.
     */
    public FirmwareVersionBindingInflater() {
        super(3, FstFragmentFirmwareVersionBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lorbcomm/mobile/fstlib/databinding/FstFragmentFirmwareVersionBinding;",
                0);
    }
}
