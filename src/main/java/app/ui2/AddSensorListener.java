/*
 * Connects two AndroidX callbacks to AddSensorFragment. A swipe-to-refresh gesture always calls
 * requestLocationPermission, and an activity result calls it only when the launched activity
 * reports success.
 */
package app.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import valdatix.mobile.fstlib.ui.fragment.AddSensorFragment;

final public class AddSensorListener implements SwipeRefreshLayout.OnRefreshListener, androidx.activity.result.ActivityResultCallback<Object> {
    public final AddSensorFragment fragment;

public AddSensorListener(AddSensorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        AddSensorFragment fragment1 = fragment;
        int type = AddSensorFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment1, "this$0");
        fragment1.requestLocationPermission();
    }

    @Override
    public void onActivityResult(Object value) {
        AddSensorFragment owner = fragment;
        // The cast assumes a launcher whose contract yields ActivityResult; any other result type
        // throws ClassCastException here.
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
        int type = AddSensorFragment.initialIndex;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // -1 is Activity.RESULT_OK, so a cancelled result (0) leaves the fragment alone.
        if (result.getResultCode() == -1) {
            owner.requestLocationPermission();
        }

    }
}
