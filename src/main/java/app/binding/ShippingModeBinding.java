/*
 * Inflates the shipping mode screen and checks for the mode button and an included activated-state
 * panel. It then binds that panel's progress button and circular progress indicator into a nested
 * binding. Views are checked in a fixed order inside labeled blocks. The first missing one ends
 * inflate with a NullPointerException that names it through the resources of the layout it belongs
 * to.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valdatix.iot.mobile.fst.R;

public final class ShippingModeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button shippingModeButton;

    /**
     * Binding of the included activated panel, built in inflate from the panel root, its progress
     * button and its progress indicator.
     */
    public final Strings activatedBinding;

    public ShippingModeBinding(LinearLayout rootView, Button btnShippingMode,
            Strings btnShippingModeActivated) {
        this.rootView = rootView;
        this.shippingModeButton = btnShippingMode;
        this.activatedBinding = btnShippingModeActivated;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ShippingModeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params and attaches only when asked, in which case
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fst_fragment_shipping_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            // id tracks the outer lookup in progress, so a break to missingId leaves it naming the
            // missing view, such as R.id.btnShippingModeActivated.
            id = R.id.btnShippingMode;
            Button btnShippingMode = (Button) ViewBindings.findChildViewById(root, id);
            if (btnShippingMode == null) {
                break missingId;
            }

            id = R.id.btnShippingModeActivated;
            // Looked up as a plain View because its children are checked inside it next; it must
            // be a LinearLayout.
            View btnShippingModeActivated = ViewBindings.findChildViewById(root, id);
            if (btnShippingModeActivated == null) {
                break missingId;
            }

            // Views of the included layout are looked up inside it; a missing one
            // is reported with the included layout's resources.
            int activatedId;
            missingActivatedId: {
                activatedId = R.id.btnShippingModeProgress;
                Button btnShippingModeProgress = (Button) ViewBindings.findChildViewById(btnShippingModeActivated, activatedId);
                if (btnShippingModeProgress == null) {
                    break missingActivatedId;
                }
                // Cast only after the progress button is found; an included root of another type
                // throws ClassCastException here.
                LinearLayout activatedLayout = (LinearLayout) btnShippingModeActivated;

                activatedId = R.id.progressBar;
                CircularProgressIndicator progressBar =
                        (CircularProgressIndicator) ViewBindings.findChildViewById(btnShippingModeActivated, activatedId);
                if (progressBar == null) {
                    break missingActivatedId;
                }
                // The panel root is passed in both the first and third positions.
                Strings binding_btnShippingModeActivated = new Strings(activatedLayout, btnShippingModeProgress,
                        activatedLayout, progressBar, 2);

                return new ShippingModeBinding((LinearLayout) root, btnShippingMode,
                        binding_btnShippingModeActivated);
            }
            // Handler for a missing panel child; for example, a missing progressBar yields the
            // name of R.id.progressBar from the panel's resources.
            String missingActivatedId = btnShippingModeActivated.getResources().getResourceName(activatedId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingActivatedId));
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
