/*
 * Wraps a constraint-layout root as a binding and exposes only that root, which getRoot returns.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleConstraintBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public SimpleConstraintBinding(ConstraintLayout rootView,
          ImageView ivImageView,
                                    TextView tvSomeText) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
