/*
 * View binding for the IS400 fragment layout. inflate builds the view tree, looks up each required
 * child by ID and keeps the root and those children in final fields. getRoot returns the root
 * typed as a LinearLayout, so the layout's top view must be one. If any required child is absent,
 * inflate throws rather than return a binding with null fields.
 */
package binding;

import androidx.cardview.widget.CardView;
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
 * Binding for fst_fragment_is400: the IS400's detail rows, the shipping-mode card and the check
 * connection, restart and delete-history buttons.
 */
public final class FstFragmentIs400Binding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView rvSensors;

    public final CardView cardShippingMode;

    public final Button buttonCheckConnection;

    public final Button buttonRestartDevice;

    public final Button buttonDeleteHistory;

    public FstFragmentIs400Binding(LinearLayout rootView, RecyclerView rvSensors, CardView cardShippingMode,
            Button buttonCheckConnection, Button buttonRestartDevice, Button buttonDeleteHistory) {
        this.rootView = rootView;
        this.rvSensors = rvSensors;
        this.cardShippingMode = cardShippingMode;
        this.buttonCheckConnection = buttonCheckConnection;
        this.buttonRestartDevice = buttonRestartDevice;
        this.buttonDeleteHistory = buttonDeleteHistory;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FstFragmentIs400Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root; the root
        // is added to parent by hand below, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fst_fragment_is400, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the ID being looked up, so a failed lookup leaves it naming that view.
        // For example, if the first three lookups succeed but buttonRestartDevice is missing, the
        // exception reports buttonRestartDevice's resource name.
        int id = R.id.rvSensors;
        RecyclerView rvSensors = ViewBindings.findChildViewById(root, id);
        if (rvSensors != null) {
            id = R.id.cardShippingMode;
            CardView cardShippingMode = ViewBindings.findChildViewById(root, id);
            if (cardShippingMode != null) {
                id = R.id.buttonCheckConnection;
                Button buttonCheckConnection = ViewBindings.findChildViewById(root, id);
                if (buttonCheckConnection != null) {
                    id = R.id.buttonRestartDevice;
                    Button buttonRestartDevice = ViewBindings.findChildViewById(root, id);
                    if (buttonRestartDevice != null) {
                        id = R.id.buttonDeleteHistory;
                        Button buttonDeleteHistory = ViewBindings.findChildViewById(root, id);
                        if (buttonDeleteHistory != null) {
                            // The cast throws ClassCastException if the layout's root is not a
                            // LinearLayout, even when every child was found.
                            return new FstFragmentIs400Binding((LinearLayout) root, rvSensors, cardShippingMode,
                                    buttonCheckConnection, buttonRestartDevice, buttonDeleteHistory);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
