package app.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps only a FrameLayout root, which a() returns.
 */
public final class FrameRootBinding implements m2.a_2 {
    public final FrameLayout rootView;

    public FrameRootBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View a() {
        return rootView;
    }

}
