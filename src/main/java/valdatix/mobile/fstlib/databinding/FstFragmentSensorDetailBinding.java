/*
 * Inflates fst_fragment_sensor_detail and binds four children under a LinearLayout root: a text
 * view, a list and two buttons. Both inflate overloads end in bind, which checks the children in a
 * fixed order through nested null tests and throws for the first absent one. A binding that is
 * returned therefore holds four non-null views.
 */
package valdatix.mobile.fstlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_fragment_sensor_detail: a wireless sensor's type, its rows and its check and delete buttons.
 */
public final class FstFragmentSensorDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvSensorType;
    public final RecyclerView rvSensorDetails;
    public final MaterialButton buttonCheckConnection;
    public final MaterialButton buttonDeleteSensor;

    public FstFragmentSensorDetailBinding(LinearLayout rootView, TextView tvSensorType, RecyclerView rvSensorDetails, MaterialButton buttonCheckConnection, MaterialButton buttonDeleteSensor) {
        this.rootView = rootView;
        this.tvSensorType = tvSensorType;
        this.rvSensorDetails = rvSensorDetails;
        this.buttonCheckConnection = buttonCheckConnection;
        this.buttonDeleteSensor = buttonDeleteSensor;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This shortcut inflates with no parent and without attaching, so no parent supplies layout
     * params and the caller adds the view itself.
     */
    public static FstFragmentSensorDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FstFragmentSensorDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fst_fragment_sensor_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is declared unassigned and then set before each lookup. Because the first assignment
     * comes before any path to the throw, id is definitely assigned when the message is built.
     */
    public static FstFragmentSensorDetailBinding bind(View root) {
        int id;
        id = R.id.tvSensorType;
        TextView tvSensorType = ViewBindings.findChildViewById(root, id);
        if (tvSensorType != null) {
            id = R.id.rvSensorDetails;
            RecyclerView rvSensorDetails = ViewBindings.findChildViewById(root, id);
            if (rvSensorDetails != null) {
                id = R.id.buttonCheckConnection;
                MaterialButton buttonCheckConnection = ViewBindings.findChildViewById(root, id);
                if (buttonCheckConnection != null) {
                    id = R.id.buttonDeleteSensor;
                    MaterialButton buttonDeleteSensor = ViewBindings.findChildViewById(root, id);
                    if (buttonDeleteSensor != null) {
                        return new FstFragmentSensorDetailBinding((LinearLayout) root, tvSensorType, rvSensorDetails, buttonCheckConnection, buttonDeleteSensor);
                    }
                }
            }
        }
        // This is reached when any lookup returns null. For example, with no
        // buttonCheckConnection, id holds R.id.buttonCheckConnection and buttonDeleteSensor is
        // never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
