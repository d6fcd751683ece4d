/*
 * A screen with no behaviour beyond its binding, except that destroying it also finishes the
 * hosting activity.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.app.Activity;

import base.BaseBindingFragment;
import app.binding.FstFragmentDeviceNotCompatibleBinding;

public final class DeviceNotCompatibleFragment extends BaseBindingFragment<FstFragmentDeviceNotCompatibleBinding> {
    // Closes the hosting activity together with this screen
    @Override
    public void onDestroy() {
        super.onDestroy();
        // getActivity returns null once the fragment is detached, and the finish call is then
        // skipped.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public DeviceNotCompatibleFragment() {
        super(DeviceNotCompatibleBindingInflater.INSTANCE);
    }
}
