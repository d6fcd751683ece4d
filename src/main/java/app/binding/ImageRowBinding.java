package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Pairs a LinearLayout root, returned by a(), with one ImageView.
 */
public final class ImageRowBinding implements m2.a_2 {
    public final LinearLayout rootView;

    public final ImageView ivImageView;

    public ImageRowBinding(LinearLayout rootView,
                            ImageView ivImageView) {
        this.rootView = rootView;
        this.ivImageView = ivImageView;
    }

    @Override
    public View a() {
        return rootView;
    }

}
