/*
 * Inflates fst_fragment_sensor_software_detail and binds four TextViews, for type, model, hardware
 * and software, under a LinearLayout root. Each inflate overload ends in bind. bind looks the
 * views up in that order and returns a binding only when all four exist.
 */
package valdatix.mobile.fstlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_fragment_sensor_software_detail: a sensor's type, model, hardware and software.
 */
public final class FstFragmentSensorSoftwareDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvType;
    public final TextView tvModel;
    public final TextView tvHardware;
    public final TextView tvSoftware;

    public FstFragmentSensorSoftwareDetailBinding(LinearLayout rootView, TextView tvType, TextView tvModel, TextView tvHardware, TextView tvSoftware) {
        this.rootView = rootView;
        this.tvType = tvType;
        this.tvModel = tvModel;
        this.tvHardware = tvHardware;
        this.tvSoftware = tvSoftware;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, for callers that add the view themselves.
     */
    public static FstFragmentSensorSoftwareDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FstFragmentSensorSoftwareDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fst_fragment_sensor_software_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout. The root must be a LinearLayout for the
     * cast when the binding is built.
     */
    public static FstFragmentSensorSoftwareDetailBinding bind(View root) {
        int id;
        id = R.id.tvType;
        TextView tvType = ViewBindings.findChildViewById(root, id);
        if (tvType != null) {
            id = R.id.tvModel;
            TextView tvModel = ViewBindings.findChildViewById(root, id);
            if (tvModel != null) {
                id = R.id.tvHardware;
                TextView tvHardware = ViewBindings.findChildViewById(root, id);
                if (tvHardware != null) {
                    id = R.id.tvSoftware;
                    TextView tvSoftware = ViewBindings.findChildViewById(root, id);
                    if (tvSoftware != null) {
                        return new FstFragmentSensorSoftwareDetailBinding((LinearLayout) root, tvType, tvModel, tvHardware, tvSoftware);
                    }
                }
            }
        }
        // id holds the last ID tried, which is the missing one. For example, with tvHardware
        // absent the message names tvHardware, and tvSoftware is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
