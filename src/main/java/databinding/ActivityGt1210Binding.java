/*
 * View binding for the gateway activity's layout. inflate looks up each required child by id in
 * turn and wraps the nested app bar in its own binding. If any child is missing, it throws, naming
 * the id it was looking for.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdatix.iot.mobile.fst.R;

import app.binding.ItemSelectionBinding;

/**
 * Binding for activity_gt1210, the gateway activity's frame: the app bar (toolbar, with its title),
 * the navigation host and the loading overlay shown while the device restarts.
 */
public final class ActivityGt1210Binding implements ViewBinding {
    public final FrameLayout rootView;

    public final ItemSelectionBinding toolbar;

    public final FragmentContainerView navHostFragment;

    public final FrameLayout loadingView;

    public ActivityGt1210Binding(FrameLayout rootView, ItemSelectionBinding toolbar, FragmentContainerView navHostFragment,
            FrameLayout loadingView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.navHostFragment = navHostFragment;
        this.loadingView = loadingView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityGt1210Binding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller sets the root as its content.
        View root = inflater.inflate(R.layout.activity_gt1210, null, false);
        // id is updated before each lookup, so the exception below names the view that was
        // missing: with the app bar present but nav_host_fragment absent, it names
        // nav_host_fragment.
        int id = R.id.appBar;
        View appBar = ViewBindings.findChildViewById(root, id);
        if (appBar != null) {
            // The app bar is an included layout, so it gets its own binding rather than a plain
            // view.
            ItemSelectionBinding toolbar = ItemSelectionBinding.bind(appBar);
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(root, id);
            if (navHostFragment != null) {
                id = R.id.loadingView;
                FrameLayout loadingView = ViewBindings.findChildViewById(root, id);
                if (loadingView != null) {
                    // The cast holds only while the layout's root is a FrameLayout.
                    return new ActivityGt1210Binding((FrameLayout) root, toolbar, navHostFragment, loadingView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
