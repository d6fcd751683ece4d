/*
 * Holds one tutorial page's views in final fields that the constructor fills from views already
 * found; getRoot returns the LinearLayout that holds them.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for fst_fragment_tutorial, made by TutorialBindingInflater: the page's image, detail and
 * heading.
 */
public final class FstFragmentTutorialBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView imgTutorial;

    public final TextView txtDetail;

    public final TextView txtHeading;

    public FstFragmentTutorialBinding(LinearLayout rootView, ImageView imgTutorial, TextView txtDetail, TextView txtHeading) {
        this.rootView = rootView;
        this.imgTutorial = imgTutorial;
        this.txtDetail = txtDetail;
        this.txtHeading = txtHeading;
    }

    /**
     * Returns LinearLayout rather than View, so callers can use layout methods without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
