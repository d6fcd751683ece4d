package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of a one-line list row, told apart by variant: 1 is the configuration profile row
 * (fst_item_config_profile, a MaterialCardView that is also passed as image), 2 the selection row
 * (fst_row_item_selection, a FrameLayout with a check image). text is the row's TextView.
 */
public final class RowBinding implements ViewBinding {
    public final int variant;

    public final ViewGroup root;

    public final Object image;

    public final Object text;

    public RowBinding(ViewGroup root, Object image, Object text, int variant) {
        this.variant = variant;
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
