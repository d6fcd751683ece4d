/*
 * Binds the location detail screen by looking up its eight required views in a fixed order and
 * mapping them onto card, button, layout and text fields. A missing view stops the lookup at once
 * with a NullPointerException naming it. Otherwise the views are cast to their field types and
 * passed to the constructor.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valdatix.iot.mobile.fst.R;

public final class ScanCardBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageButton btnClose;

    public final Button btnScan;

    public final MaterialCardView cardScan;

    public final ConstraintLayout sensorConfig;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tv3;

    public final TextView tv4;

    /**
     * The field sensorConfig is filled from mainLayout, not clMain; the other fields keep their
     * parameter names.
     */
    public ScanCardBinding(FrameLayout rootView, ImageButton btnClose,
                                Button btnScan, MaterialCardView cardScan,
                                ConstraintLayout clMain, LinearLayout llHead,
                                LinearLayout llBaudRate, LinearLayout llDataBits,
                                LinearLayout llGender, ConstraintLayout mainLayout,
                                TextView tv1, TextView tv2,
                                TextView tv3, TextView tv4) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnScan = btnScan;
        this.cardScan = cardScan;
        this.sensorConfig = mainLayout;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates fst_fragment_location_detail, the location screen: the map area (sensorConfig), the
     * card over it (cardScan) with its close and view-map buttons, and the address, coordinates, fix
     * and DOP texts (tv1 to tv4).
     */
    public static ScanCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fst_fragment_location_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScanCardBinding bind(View root) {
        // ids and views share indexes. Index 0 (btnCrossMap) becomes btnClose, 1 (btnViewMap)
        // btnScan, 2 (cardLocation) cardScan and 3 (constraintLocation) sensorConfig, while 4 to 7
        // become the address, location, fix and DOP texts tv1 to tv4.
        int[] ids = {R.id.btnCrossMap, R.id.btnViewMap, R.id.cardLocation, R.id.constraintLocation,
                R.id.txtAddress, R.id.txtLocationValue, R.id.txtLocationFixValue, R.id.txtDopValue};
        View[] views = new View[ids.length];
        // Stops at the first missing view. For instance, if txtLocationValue is absent, indexes 0
        // to 4 are found and index 5 throws with its resource name.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Nulls are passed for clMain, llHead, llBaudRate, llDataBits and llGender. A view of the
        // wrong type fails its cast with ClassCastException.
        return new ScanCardBinding((FrameLayout) root, (ImageButton) views[0], (Button) views[1],
                (MaterialCardView) views[2], null, null, null, null, null, (ConstraintLayout) views[3],
                (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7]);
    }
}
