package com.valdatix.iot.mobile.fst.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fst_layout_firmware_progress, the progress shown while the firmware screen is busy.
 */
public final class FstLayoutFirmwareProgressBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FstLayoutFirmwareProgressBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FstLayoutFirmwareProgressBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new FstLayoutFirmwareProgressBinding((LinearLayout) view);
    }
}
