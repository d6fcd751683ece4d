/*
 * Inflates the home activity layout and checks that each view the toolbar and the navigation need
 * is present before it builds the binding. inflate looks up the five views in a fixed order and
 * returns a binding only when all of them are found. The first absent view stops the search and is
 * named in a NullPointerException. The fields stay fixed for the binding's life.
 */
package app.binding;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_activity_home: the toolbar (back, title, settings) over the home nav host.
 */
public final class HomeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final ImageView btnBack;

    public final TextView txtToolbarTitle;

    public final ImageView btnSettings;

    public final FragmentContainerView navHostFragment;

    public HomeBinding(LinearLayout rootView, MaterialToolbar toolbar, ImageView btnBack, TextView txtToolbarTitle,
            ImageView btnSettings, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnBack = btnBack;
        this.txtToolbarTitle = txtToolbarTitle;
        this.btnSettings = btnSettings;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater returns the layout's root unattached, so the caller
        // attaches it itself, and the layout parameters in the root's XML are not resolved against
        // any container.
        View root = inflater.inflate(R.layout.fst_activity_home, null, false);
        // id always holds the id being looked up, so after a failed check it names the missing
        // view: a layout without btnSettings, for example, gives a message ending in that id's
        // resource name.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(root, id);
            if (btnBack != null) {
                id = R.id.txtToolbarTitle;
                TextView txtToolbarTitle = ViewBindings.findChildViewById(root, id);
                if (txtToolbarTitle != null) {
                    id = R.id.btnSettings;
                    ImageView btnSettings = ViewBindings.findChildViewById(root, id);
                    if (btnSettings != null) {
                        id = R.id.nav_host_fragment;
                        FragmentContainerView navHostFragment = ViewBindings.findChildViewById(root, id);
                        if (navHostFragment != null) {
                            // The cast assumes the layout's root is a LinearLayout; any other root
                            // type fails here with a ClassCastException.
                            return new HomeBinding((LinearLayout) root, toolbar, btnBack, txtToolbarTitle, btnSettings, navHostFragment);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
