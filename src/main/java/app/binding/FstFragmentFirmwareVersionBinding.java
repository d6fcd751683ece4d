/*
 * Keeps the firmware-version screen's views in final fields that the constructor sets once;
 * getRoot returns the LinearLayout that holds them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fst_fragment_firmware_version (built by FirmwareVersionBindingInflater): the three
 * version values and the close frame, which the fragment names btnClose.
 */
public final class FstFragmentFirmwareVersionBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout frameVersion;

    /**
     * Set from the same frameVersion argument, so btnClose and frameVersion are one view: a click
     * listener set through either replaces one set through the other.
     */
    public final FrameLayout btnClose;

    public final TextView tvMainItemTitle;

    public final TextView txtBluetothValue;

    public final TextView txtSoftwareValue;

    public final TextView txtVersionValue;

    /**
     * Takes five distinct views besides the root; btnClose has no parameter of its own.
     */
    public FstFragmentFirmwareVersionBinding(LinearLayout rootView, FrameLayout frameVersion, TextView tvMainItemTitle,
            TextView txtBluetothValue, TextView txtSoftwareValue, TextView txtVersionValue) {
        this.rootView = rootView;
        this.frameVersion = frameVersion;
        this.btnClose = frameVersion;
        this.tvMainItemTitle = tvMainItemTitle;
        this.txtBluetothValue = txtBluetothValue;
        this.txtSoftwareValue = txtSoftwareValue;
        this.txtVersionValue = txtVersionValue;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
