/*
 * Binds the PT6100 main activity layout in two levels. inflate builds the tree with no parent,
 * finds the MaterialToolbar, then the included toolbar layout inside it. It hands that layout to
 * Toolbar.bind, which finds the back button, title and edit button, and then it finds the
 * navigation host. Each level throws on the first missing ID, giving its resource name. Both roots
 * are cast to LinearLayout.
 */
package valdatix.mobile.fstlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_activity_pt_main: the app bar (a toolbar holding fst_layout_pt_toolbar, and the
 * options menu) above the navigation host of the PT6100 screens.
 */
public final class FstActivityPtMainBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * The MaterialToolbar itself; layoutToolbar below binds the layout nested inside it.
     */
    public final MaterialToolbar toolbar;

    public final Toolbar layoutToolbar;

    public final FragmentContainerView navHostFragment;

    public FstActivityPtMainBinding(LinearLayout rootView, MaterialToolbar toolbar, Toolbar layoutToolbar, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutToolbar = layoutToolbar;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FstActivityPtMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fst_activity_pt_main, null, false);
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.layoutToolbar;
            // Looked up under toolbar, so the nested layout must sit inside it. It is kept as a
            // plain View because Toolbar.bind does its own typing.
            View toolbarRoot = ViewBindings.findChildViewById(toolbar, id);
            if (toolbarRoot != null) {
                // If a button or the title is missing, this call throws on its own, before the
                // navigation host is looked up.
                Toolbar layoutToolbar = Toolbar.bind(toolbarRoot);
                id = R.id.nav_host_fragment;
                FragmentContainerView navHostFragment = ViewBindings.findChildViewById(root, id);
                if (navHostFragment != null) {
                    return new FstActivityPtMainBinding((LinearLayout) root, toolbar, layoutToolbar, navHostFragment);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Binding for fst_layout_pt_toolbar: back button, title and the profile edit button.
     */
    public static final class Toolbar implements ViewBinding {
        /**
         * The nested layout's root, the same view the outer inflate found under the layoutToolbar
         * ID.
         */
        public final LinearLayout rootView;

        public final ImageView btnBack;

        public final TextView txtToolbar;

        public final Button btnEdit;

        public Toolbar(LinearLayout rootView, ImageView btnBack, TextView txtToolbar, Button btnEdit) {
            this.rootView = rootView;
            this.btnBack = btnBack;
            this.txtToolbar = txtToolbar;
            this.btnEdit = btnEdit;
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }

        public static Toolbar bind(View root) {
            // Follows the same pattern as the outer inflate: id is set before each lookup, so the
            // exception names the view that was not found. For example, it names btnEdit when the
            // back button and title exist.
            int id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(root, id);
            if (btnBack != null) {
                id = R.id.txtToolbar;
                TextView txtToolbar = ViewBindings.findChildViewById(root, id);
                if (txtToolbar != null) {
                    id = R.id.btnEdit;
                    Button btnEdit = ViewBindings.findChildViewById(root, id);
                    if (btnEdit != null) {
                        // root must be a LinearLayout, or this cast throws ClassCastException.
                        return new Toolbar((LinearLayout) root, btnBack, txtToolbar, btnEdit);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
    }
}
