/*
 * Holds a scrolling device screen with three device lists inside a NestedScrollView root. The
 * lists are exposed as fields alongside the root that getRoot returns.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final RecyclerView rvDevices;

    public final RecyclerView rvNearbyDevices;

    public final RecyclerView rvSavedDevices;

    /**
     * Copies the root and the rvDevices, rvNearbyDevices and rvSavedDevices lists into same-named
     * fields, each list a separate view.
     */
    public ScrollListBinding(NestedScrollView rootView,
          Button btnConfirmLocationToStart,
          RecyclerView rvDevices,
                              RecyclerView rvNearbyDevices,
                              RecyclerView rvSavedDevices,
          TextView tvNearbyDevices,
                              TextView tvNearbyDevicesInfo,
                              TextView tvSavedDevices) {
        this.rootView = rootView;
        this.rvDevices = rvDevices;
        this.rvNearbyDevices = rvNearbyDevices;
        this.rvSavedDevices = rvSavedDevices;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
