/*
 * Binds an app bar that is already inflated to its toolbar views, and both activity frame bindings
 * reuse it. bind checks the five children in order and builds the binding only if each one is
 * found; otherwise it reports the first missing one. It does not inflate anything, so the caller
 * passes a view whose layout is already in place.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for the app bar fst_layout_app_bar: toolbar with a back button, a title and a select
 * button holding selectAction.
 */
public final class ItemSelectionBinding implements ViewBinding {
    public final AppBarLayout rootView;

    public final MaterialToolbar toolbar;

    public final ImageView backButton;

    public final TextView title;

    public final LinearLayout selectButton;

    public final TextView selectAction;

    public ItemSelectionBinding(AppBarLayout rootView, MaterialToolbar toolbar, ImageView backButton, TextView title,
            LinearLayout selectButton, TextView selectAction) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.title = title;
        this.selectButton = selectButton;
        this.selectAction = selectAction;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * root must be the app bar view itself, because it is cast to AppBarLayout once every child is
     * found; any other root type throws ClassCastException there.
     */
    public static ItemSelectionBinding bind(View root) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(root, id);
            if (backButton != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(root, id);
                if (title != null) {
                    id = R.id.selectButton;
                    LinearLayout selectButton = ViewBindings.findChildViewById(root, id);
                    if (selectButton != null) {
                        id = R.id.selectAction;
                        TextView selectAction = ViewBindings.findChildViewById(root, id);
                        if (selectAction != null) {
                            return new ItemSelectionBinding((AppBarLayout) root, toolbar, backButton, title, selectButton, selectAction);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id, so
        // getResourceName gives its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
