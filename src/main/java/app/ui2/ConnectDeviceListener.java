package app.ui2;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ConnectDeviceBinding;
import valdatix.mobile.fstlib.ui.fragment.ConnectDeviceFragment;

/** Listener of activity results and of swipe refresh. */
public final class ConnectDeviceListener implements ActivityResultCallback<androidx.activity.result.ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    /** Reference of outer class. */
    public final ConnectDeviceFragment fragment;

    /**
     * Constructor of this class.
     *
     * @param fragment reference of the outer class
     */
    public ConnectDeviceListener(ConnectDeviceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * When the launched activity returns OK, we would try to request permissions again;
     * otherwise the refresh indicator is stopped.
     */
    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult param) {
        ConnectDeviceFragment fragment = this.fragment;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) param;
        int companion = ConnectDeviceFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "");
        if (result.getResultCode() == -1) {
            fragment.requestPermissions();
        }
        else {
            ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((ConnectDeviceBinding) binding).refreshLayout.setRefreshing(false);
        }
    }

    /**
     * When user swiped the screen, we would try request permissions again.
     */
    @Override
    public void onRefresh() {
        ConnectDeviceFragment fragment = this.fragment;
        int companion = ConnectDeviceFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "");
        fragment.requestPermissions();
    }
}
