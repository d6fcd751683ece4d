/*
 * Holds a row made of a linear-layout root and one image view, exposing both as fields and the
 * root through getRoot.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ImageRowBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivImageView;

    public ImageRowBinding(LinearLayout rootView,
                            ImageView ivImageView) {
        this.rootView = rootView;
        this.ivImageView = ivImageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
