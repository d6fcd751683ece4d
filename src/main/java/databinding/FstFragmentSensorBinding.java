/*
 * Binds the sensor screen's layout. inflate builds the view tree, optionally adds it to the
 * parent, then looks up the list and the two buttons by ID in order. All three must exist;
 * otherwise it throws, naming the first one not found, and no binding is made. The root is cast to
 * LinearLayout.
 */
package databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_fragment_sensor: the sensor's detail rows and the check connection and
 * delete-history buttons.
 */
public final class FstFragmentSensorBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView rvSensors;

    public final Button buttonCheckConnection;

    public final Button buttonDeleteHistory;

    public FstFragmentSensorBinding(LinearLayout rootView, RecyclerView rvSensors, Button buttonCheckConnection,
            Button buttonDeleteHistory) {
        this.rootView = rootView;
        this.rvSensors = rvSensors;
        this.buttonCheckConnection = buttonCheckConnection;
        this.buttonDeleteHistory = buttonDeleteHistory;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FstFragmentSensorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only for its layout parameters. Attaching is done by addView below,
        // which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fst_fragment_sensor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.rvSensors;
        RecyclerView rvSensors = ViewBindings.findChildViewById(root, id);
        if (rvSensors != null) {
            id = R.id.buttonCheckConnection;
            Button buttonCheckConnection = ViewBindings.findChildViewById(root, id);
            if (buttonCheckConnection != null) {
                id = R.id.buttonDeleteHistory;
                Button buttonDeleteHistory = ViewBindings.findChildViewById(root, id);
                if (buttonDeleteHistory != null) {
                    return new FstFragmentSensorBinding((LinearLayout) root, rvSensors, buttonCheckConnection,
                            buttonDeleteHistory);
                }
            }
        }
        // id still holds the last ID tried, which is the one whose lookup returned null.
        // getResourceName turns it into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
