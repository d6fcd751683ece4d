package valdatix.mobile.fstlib.ui.fragment;

import android.app.Activity;

import base.BaseBindingFragment;
import app.binding.FstFragmentDeviceNotCompatibleBinding;

public final class DeviceNotCompatibleFragment extends BaseBindingFragment<FstFragmentDeviceNotCompatibleBinding> {
    // Closes the hosting activity together with this screen
    @Override
    public void P() {
        // Q is set before finishing; with no activity attached, only the flag changes.
        Q = true;
        Activity activity = l();
        if (activity != null) {
            activity.finish();
        }
    }

    public DeviceNotCompatibleFragment() {
        super(DeviceNotCompatibleBindingInflater.INSTANCE);
    }
}
