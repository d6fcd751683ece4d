/*
 * Holds the views of the not-compatible screen as final fields, so callers reach them without
 * lookups. The constructor takes views that are already found, and getRoot hands back the
 * ConstraintLayout that holds the screen.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fst_fragment_device_not_compatible, built by DeviceNotCompatibleBindingInflater: an
 * icon and the not-compatible message.
 */
public final class FstFragmentDeviceNotCompatibleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView notCompatibleIcon;

    public final TextView deviceNotText;

    public FstFragmentDeviceNotCompatibleBinding(ConstraintLayout rootView, ImageView notCompatibleIcon, TextView deviceNotText) {
        this.rootView = rootView;
        this.notCompatibleIcon = notCompatibleIcon;
        this.deviceNotText = deviceNotText;
    }

    /**
     * Narrows the interface's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
