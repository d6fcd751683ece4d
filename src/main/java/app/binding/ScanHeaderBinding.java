/*
 * Binds a scan header row: inflate looks up the device-type image and text in a linear-layout root
 * and builds a variant 1 binding. It throws a NullPointerException naming the first missing view.
 * Every variant returns the same rootView from getRoot, getRootLayout and getLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatix.iot.mobile.fst.R;

public final class ScanHeaderBinding implements ViewBinding {
    // Layout variant this binding was created for; every variant has a LinearLayout root.
    public final int variant;

    public final LinearLayout rootView;

    /**
     * Declared as Object so the same field can hold different view types across variants; inflate
     * stores an ImageView here.
     */
    public final Object ivDeviceType;

    public final Object tvDeviceType;

    // The item selection screen's list (variant 0 keeps it in tvDeviceType).
    public final Object recyclerView;

    /**
     * tvDeviceType and recyclerView are always the same object, whichever view is passed.
     */
    public ScanHeaderBinding(LinearLayout rootView, Object ivDeviceType, View tvDeviceType, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.ivDeviceType = ivDeviceType;
        this.tvDeviceType = tvDeviceType;
        this.recyclerView = tvDeviceType;
    }

    public LinearLayout getLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        // Both branches return the same layout, so the result does not depend on variant.
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public LinearLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    public static ScanHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params and attaches to it only when asked.
        View root = inflater.inflate(R.layout.fst_super_scan_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            // id keeps the resource being looked up, so the throw below names the missing one,
            // e.g. R.id.tvDeviceType when only the image is present.
            id = R.id.ivDeviceType;
            ImageView ivDeviceType = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivDeviceType == null) {
                break missingId;
            }

            id = R.id.tvDeviceType;
            TextView tvDeviceType = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvDeviceType == null) {
                break missingId;
            }

            // Produces variant 1, with the TextView also exposed as recyclerView.
            return new ScanHeaderBinding((LinearLayout) root, ivDeviceType, tvDeviceType, 1);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
