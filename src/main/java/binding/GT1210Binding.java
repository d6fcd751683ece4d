/*
 * View binding for the gateway screen layout. Both inflate overloads inflate fst_fragment_gt1210
 * and pass the root to bind. bind resolves eight required children by ID and stores them with the
 * root in final fields, and it can also wrap a view inflated elsewhere. A missing child ends in an
 * exception that names it, so no caller receives a binding with null fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_fragment_gt1210, the gateway screen: the info, sensor and camera lists, the empty-sensor notice, the report button (toolbarButton) and the delete-history button (actionButton).
 */
public final class GT1210Binding implements ViewBinding {
    public final NestedScrollView rootView;

    public final RecyclerView infoRecycler;
    public final ImageView emptyIcon;
    public final TextView emptyView;
    public final RecyclerView sensorRecycler;
    public final ProgressBar progressBar;
    public final RecyclerView cameraRecycler;
    public final MaterialButton toolbarButton;
    public final MaterialButton actionButton;

    public GT1210Binding(NestedScrollView rootView, RecyclerView infoRecycler, ImageView emptyIcon, TextView emptyView, RecyclerView sensorRecycler, ProgressBar progressBar, RecyclerView cameraRecycler, MaterialButton toolbarButton, MaterialButton actionButton) {
        this.rootView = rootView;
        this.infoRecycler = infoRecycler;
        this.emptyIcon = emptyIcon;
        this.emptyView = emptyView;
        this.sensorRecycler = sensorRecycler;
        this.progressBar = progressBar;
        this.cameraRecycler = cameraRecycler;
        this.toolbarButton = toolbarButton;
        this.actionButton = actionButton;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static GT1210Binding inflate(LayoutInflater inflater) {
        // Shorthand with no parent, so the inflated view is left unattached.
        return inflate(inflater, null, false);
    }

    public static GT1210Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added to parent afterwards,
        // which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.fst_fragment_gt1210, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GT1210Binding bind(View root) {
        // Each lookup goes through ViewBindings.findChildViewById and stops at the first null. id
        // tracks the lookup in progress, so the exception names the first missing view. For
        // example, with every view up to cameraRecycler present but no toolbarButton, the message
        // carries toolbarButton's resource name.
        int id;
        id = R.id.infoRecycler;
        RecyclerView infoRecycler = ViewBindings.findChildViewById(root, id);
        if (infoRecycler != null) {
            id = R.id.emptyIcon;
            ImageView emptyIcon = ViewBindings.findChildViewById(root, id);
            if (emptyIcon != null) {
                id = R.id.emptyView;
                TextView emptyView = ViewBindings.findChildViewById(root, id);
                if (emptyView != null) {
                    id = R.id.sensorRecycler;
                    RecyclerView sensorRecycler = ViewBindings.findChildViewById(root, id);
                    if (sensorRecycler != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
                        if (progressBar != null) {
                            id = R.id.cameraRecycler;
                            RecyclerView cameraRecycler = ViewBindings.findChildViewById(root, id);
                            if (cameraRecycler != null) {
                                id = R.id.toolbarButton;
                                MaterialButton toolbarButton = ViewBindings.findChildViewById(root, id);
                                if (toolbarButton != null) {
                                    id = R.id.actionButton;
                                    MaterialButton actionButton = ViewBindings.findChildViewById(root, id);
                                    if (actionButton != null) {
                                        // root is cast to NestedScrollView, so bind throws
                                        // ClassCastException when given a view of another type,
                                        // even if all eight children are found.
                                        return new GT1210Binding((NestedScrollView) root, infoRecycler, emptyIcon, emptyView, sensorRecycler, progressBar, cameraRecycler, toolbarButton, actionButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the stored ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
