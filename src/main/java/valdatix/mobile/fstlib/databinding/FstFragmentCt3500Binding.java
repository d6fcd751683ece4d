/*
 * Inflates fst_fragment_ct3500 and binds its three RecyclerViews, keeping them in final fields
 * beside the scrolling root. Nested null checks run in the order device information, geofence,
 * status. id is reassigned before each lookup so the final throw reports whichever one was absent.
 */
package valdatix.mobile.fstlib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_fragment_ct3500: the status, device information and geofence lists.
 */
public final class FstFragmentCt3500Binding implements ViewBinding {
    public final NestedScrollView rootView;

    public final RecyclerView rvDeviceInformation;

    public final RecyclerView rvGeoFence;

    public final RecyclerView rvStatus;

    public FstFragmentCt3500Binding(NestedScrollView rootView, RecyclerView rvDeviceInformation,
            RecyclerView rvGeoFence, RecyclerView rvStatus) {
        this.rootView = rootView;
        this.rvDeviceInformation = rvDeviceInformation;
        this.rvGeoFence = rvGeoFence;
        this.rvStatus = rvStatus;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates and binds the layout. The first missing view is named in the
     * NullPointerException. parent must be non-null when attachToParent is true.
     */
    public static FstFragmentCt3500Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fst_fragment_ct3500, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findChildViewById's generic return type is inferred from the assignment, so no explicit
        // cast is written here, unlike the connect-history binding.
        int id = R.id.rvDeviceInformation;
        RecyclerView rvDeviceInformation = ViewBindings.findChildViewById(root, id);
        if (rvDeviceInformation != null) {
            id = R.id.rvGeoFence;
            RecyclerView rvGeoFence = ViewBindings.findChildViewById(root, id);
            if (rvGeoFence != null) {
                id = R.id.rvStatus;
                RecyclerView rvStatus = ViewBindings.findChildViewById(root, id);
                if (rvStatus != null) {
                    // The root is cast to NestedScrollView, but getRoot exposes it only as View.
                    return new FstFragmentCt3500Binding((NestedScrollView) root, rvDeviceInformation, rvGeoFence, rvStatus);
                }
            }
        }
        // This is reached only when a lookup returned null, and id then holds that lookup's ID.
        // For example, if rvGeoFence is absent, id is R.id.rvGeoFence and rvStatus was never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
