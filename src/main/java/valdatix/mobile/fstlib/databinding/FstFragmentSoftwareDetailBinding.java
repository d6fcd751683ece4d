/*
 * Inflates fst_fragment_software_detail and binds five children under a NestedScrollView root: the
 * restart and shipping-mode cards, the Bluetooth sensors container and list, and the software
 * details list. inflate attaches the root when asked and hands it to bind. bind checks the five
 * IDs in order through nested null tests and throws for the first absent one.
 */
package valdatix.mobile.fstlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_fragment_software_detail: the device's versions, its sensors' versions and the
 * restart and shipping mode cards.
 */
public final class FstFragmentSoftwareDetailBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final MaterialCardView cardRestartDevice;
    public final MaterialCardView cardShippingMode;
    /**
     * containerBluetoothSensors and rvBluetoothSensors are bound as two separate views, so a
     * caller can show, hide or fill each one on its own.
     */
    public final LinearLayout containerBluetoothSensors;
    public final RecyclerView rvBluetoothSensors;
    public final RecyclerView rvSoftwareDetails;

    public FstFragmentSoftwareDetailBinding(NestedScrollView rootView, MaterialCardView cardRestartDevice,
            MaterialCardView cardShippingMode, LinearLayout containerBluetoothSensors,
            RecyclerView rvBluetoothSensors, RecyclerView rvSoftwareDetails) {
        this.rootView = rootView;
        this.cardRestartDevice = cardRestartDevice;
        this.cardShippingMode = cardShippingMode;
        this.containerBluetoothSensors = containerBluetoothSensors;
        this.rvBluetoothSensors = rvBluetoothSensors;
        this.rvSoftwareDetails = rvSoftwareDetails;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FstFragmentSoftwareDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fst_fragment_software_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sits inside the previous check, so views after a missing one are never searched.
     * id always holds the ID of the lookup that just ran.
     */
    public static FstFragmentSoftwareDetailBinding bind(View root) {
        int id = R.id.cardRestartDevice;
        MaterialCardView cardRestartDevice = ViewBindings.findChildViewById(root, id);
        if (cardRestartDevice != null) {
            id = R.id.cardShippingMode;
            MaterialCardView cardShippingMode = ViewBindings.findChildViewById(root, id);
            if (cardShippingMode != null) {
                id = R.id.containerBluetoothSensors;
                LinearLayout containerBluetoothSensors = ViewBindings.findChildViewById(root, id);
                if (containerBluetoothSensors != null) {
                    id = R.id.rvBluetoothSensors;
                    RecyclerView rvBluetoothSensors = ViewBindings.findChildViewById(root, id);
                    if (rvBluetoothSensors != null) {
                        id = R.id.rvSoftwareDetails;
                        RecyclerView rvSoftwareDetails = ViewBindings.findChildViewById(root, id);
                        if (rvSoftwareDetails != null) {
                            // The root is cast only here, after all five children exist. A root
                            // other than NestedScrollView throws ClassCastException at this point.
                            return new FstFragmentSoftwareDetailBinding((NestedScrollView) root, cardRestartDevice,
                                    cardShippingMode, containerBluetoothSensors, rvBluetoothSensors, rvSoftwareDetails);
                        }
                    }
                }
            }
        }
        // For example, a layout without rvBluetoothSensors ends here with id equal to
        // R.id.rvBluetoothSensors. The message carries that ID's full resource name from
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
