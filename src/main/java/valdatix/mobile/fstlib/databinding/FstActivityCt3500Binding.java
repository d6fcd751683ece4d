/*
 * Binds the CT3500 activity layout. inflate builds it with no parent, finds the toolbar, then the
 * title inside the toolbar, then the navigation host. It wraps the toolbar and title in the nested
 * Toolbar binding. A missing view stops the chain and throws with that view's resource name. The
 * root is cast to LinearLayout.
 */
package valdatix.mobile.fstlib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_activity_ct3500: the toolbar with its title above the navigation host of the
 * CT3500 screens.
 */
public final class FstActivityCt3500Binding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Typed as the nested Toolbar binding, not a platform toolbar; its rootView is the
     * MaterialToolbar.
     */
    public final Toolbar toolbar;

    public final FragmentContainerView navHostFragment;

    public FstActivityCt3500Binding(LinearLayout rootView, Toolbar toolbar, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FstActivityCt3500Binding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fst_activity_ct3500, null, false);
        int id = R.id.toolbar;
        MaterialToolbar toolbarView = ViewBindings.findChildViewById(root, id);
        if (toolbarView != null) {
            id = R.id.title;
            // The title is searched under toolbarView rather than root, so it must be a descendant
            // of the toolbar.
            TextView title = ViewBindings.findChildViewById(toolbarView, id);
            if (title != null) {
                id = R.id.nav_host_fragment;
                FragmentContainerView navHostFragment = ViewBindings.findChildViewById(root, id);
                if (navHostFragment != null) {
                    return new FstActivityCt3500Binding((LinearLayout) root, new Toolbar(toolbarView, title), navHostFragment);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * The toolbar and the title the destination listener sets.
     */
    public static final class Toolbar implements ViewBinding {
        public final MaterialToolbar rootView;

        public final TextView title;

        /**
         * The outer inflate builds this from the toolbar and title it has already found.
         */
        public Toolbar(MaterialToolbar rootView, TextView title) {
            this.rootView = rootView;
            this.title = title;
        }

        @Override
        public MaterialToolbar getRoot() {
            return rootView;
        }
    }
}
