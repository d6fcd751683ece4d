package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Binding of a small included layout, told apart by variant: 1 is the connecting-device panel of
 * fst_fragment_connect_device (ConstraintLayout, cancel button, "connecting to" text), 2 the
 * activated panel of fst_fragment_shipping_mode (LinearLayout, progress button, progress
 * indicator). rootLayout is the include's root view as well.
 */
public final class Strings implements ViewBinding {
    public final int variant;

    public final ViewGroup rootView;

    public final Button button;

    public final Object rootLayout;

    public final View statusView;

    public Strings(ViewGroup rootView, Button button, Object rootLayout, View statusView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.button = button;
        this.rootLayout = rootLayout;
        this.statusView = statusView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Variant 1: the connecting-device panel. */
    public View getConnectingLayout() {
        return rootView;
    }

    /** Variant 1: the "connecting to" text, which shows the device name. */
    public TextView getDeviceName() {
        return (TextView) statusView;
    }

    /** Variant 1: the cancel button. */
    public Button getConnectingButton() {
        return button;
    }
}
