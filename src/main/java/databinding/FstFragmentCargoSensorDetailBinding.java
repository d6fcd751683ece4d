/*
 * Holds typed references to the views of the cargo sensor detail layout, so a fragment can reach
 * them without repeated lookups. inflate builds the view tree and hands its root to bind. bind
 * finds each required child by ID in a fixed order and either returns a filled binding or throws,
 * naming the first view it could not find. The root must be a LinearLayout, because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_fragment_cargo_sensor_detail: the cargo sensor's rows and its scan and calibration cards.
 */
public final class FstFragmentCargoSensorDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView rvCargoSensorInformation;
    public final MaterialCardView cardInitiateScan;
    public final TextView tvInitiateScanHelperText;
    public final MaterialCardView cardInitiateCalibration;

    public FstFragmentCargoSensorDetailBinding(LinearLayout rootView, RecyclerView rvCargoSensorInformation, MaterialCardView cardInitiateScan, TextView tvInitiateScanHelperText, MaterialCardView cardInitiateCalibration) {
        this.rootView = rootView;
        this.rvCargoSensorInformation = rvCargoSensorInformation;
        this.cardInitiateScan = cardInitiateScan;
        this.tvInitiateScanHelperText = tvInitiateScanHelperText;
        this.cardInitiateCalibration = cardInitiateCalibration;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * unattached; the caller adds it itself.
     */
    public static FstFragmentCargoSensorDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FstFragmentCargoSensorDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take its layout parameters from
        // parent. Attaching happens through addView, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fst_fragment_cargo_sensor_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FstFragmentCargoSensorDetailBinding bind(View root) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's ID. The exception below then names the missing view, for example
        // cardInitiateCalibration when the first three are found.
        int id;
        id = R.id.rvCargoSensorInformation;
        RecyclerView rvCargoSensorInformation = ViewBindings.findChildViewById(root, id);
        if (rvCargoSensorInformation != null) {
            id = R.id.cardInitiateScan;
            MaterialCardView cardInitiateScan = ViewBindings.findChildViewById(root, id);
            if (cardInitiateScan != null) {
                id = R.id.tvInitiateScanHelperText;
                TextView tvInitiateScanHelperText = ViewBindings.findChildViewById(root, id);
                if (tvInitiateScanHelperText != null) {
                    id = R.id.cardInitiateCalibration;
                    MaterialCardView cardInitiateCalibration = ViewBindings.findChildViewById(root, id);
                    if (cardInitiateCalibration != null) {
                        return new FstFragmentCargoSensorDetailBinding((LinearLayout) root, rvCargoSensorInformation, cardInitiateScan, tvInitiateScanHelperText, cardInitiateCalibration);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
