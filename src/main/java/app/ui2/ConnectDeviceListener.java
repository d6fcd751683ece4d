package app.ui2;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ConnectDeviceBinding;
import valdatix.mobile.fstlib.ui.fragment.ConnectDeviceFragment;

/** Listener of activity results and of swipe refresh. */
public final class ConnectDeviceListener implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {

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
    public void onActivityResult(Object param) {
        ConnectDeviceFragment fragment = this.fragment;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) param;
        int companion = ConnectDeviceFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "");
        if (result.n == -1) {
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
        int companion = ConnectDeviceFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "");
        fragment.requestPermissions();
    }
}
