/*
 * Fills the firmware version screen once its view exists: it wires a close button listener and
 * writes three version texts. The texts are string literals written on every view creation, not
 * values read from elsewhere.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.os.Bundle;
import android.view.View;

import base.BaseBindingFragment;
import app.binding.FstFragmentFirmwareVersionBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ActionClickListener;
import androidx.viewbinding.ViewBinding;

public final class FirmwareVersionFragment extends BaseBindingFragment<FstFragmentFirmwareVersionBinding> {
    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((FstFragmentFirmwareVersionBinding) binding).btnClose.setOnClickListener(new ActionClickListener(this, 6));
        ViewBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((FstFragmentFirmwareVersionBinding) binding1).txtVersionValue.setText("4.2");
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((FstFragmentFirmwareVersionBinding) binding2).txtBluetothValue.setText("1.2");
        ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((FstFragmentFirmwareVersionBinding) binding3).txtSoftwareValue.setText("2.2");
    }

    public FirmwareVersionFragment() {
        super(FirmwareVersionBindingInflater.INSTANCE);
    }
}
