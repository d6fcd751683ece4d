/*
 * Inflates the frame of the standalone sensor screen, binds its app bar through
 * ItemSelectionBinding, then finds the navigation container. A binding is returned only when both
 * the app bar and the container are present. Otherwise inflate throws a NullPointerException that
 * names the first missing one.
 */
package app.binding;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_activity_sensor, the frame of the standalone sensor screen: the app bar (toolbar,
 * whose title follows the destination) and the navigation container.
 */
public final class SensorBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ItemSelectionBinding toolbar;

    public final FragmentContainerView navContainer;

    public SensorBinding(LinearLayout rootView, ItemSelectionBinding toolbar, FragmentContainerView navContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.navContainer = navContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SensorBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fst_activity_sensor, null, false);
        int id = R.id.appBar;
        View appBar = ViewBindings.findChildViewById(root, id);
        if (appBar != null) {
            // A failure inside the app bar, such as a missing title, is thrown by bind with that
            // child's id before the navigation container is looked up.
            ItemSelectionBinding toolbar = ItemSelectionBinding.bind(appBar);
            id = R.id.navContainer;
            FragmentContainerView navContainer = ViewBindings.findChildViewById(root, id);
            if (navContainer != null) {
                // The root must be a LinearLayout for this cast to succeed.
                return new SensorBinding((LinearLayout) root, toolbar, navContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
