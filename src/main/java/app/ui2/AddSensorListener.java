package app.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import valdatix.mobile.fstlib.ui.fragment.AddSensorFragment;

/**
 * Swipe refresh always triggers a location permission request; the result callback triggers one
 * conditionally.
 */
final public class AddSensorListener implements SwipeRefreshLayout.h_2, androidx.activity.result.b_2 {
    public final AddSensorFragment fragment;

public AddSensorListener(AddSensorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        AddSensorFragment fragment1 = fragment;
        int type = AddSensorFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment1, "this$0");
        fragment1.requestLocationPermission();
    }

    @Override
    public void c(Object value) {
        AddSensorFragment owner = fragment;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) value;
        int type = AddSensorFragment.initialIndex;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Permission is asked again only when n equals -1. Any other value does nothing.
        if (result.n == -1) {
            owner.requestLocationPermission();
        }

    }
}
