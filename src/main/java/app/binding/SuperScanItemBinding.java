/*
 * Binds a scan list row made of a linear-layout root, a signal image, a label and a device name,
 * in two variants told apart by the constructor used. inflate builds variant 1, whose label is a
 * TextView. The variant 0 constructor stores an ImageView there for the status-row getters. Both
 * variants return the same rootView from getRoot and getRootLayout.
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

public final class SuperScanItemBinding implements ViewBinding {
    // 0 or 1, set by the constructor used; both variants have a LinearLayout root.
    public final int variant;

    public final LinearLayout rootView;

    public final ImageView rssi;

    /**
     * Declared as Object because variant 0 stores an ImageView here and variant 1 a TextView, so
     * read it through the getter that matches the variant.
     */
    public final Object label;

    public final TextView deviceName;

    /**
     * Variant 0 constructor, whose parameters run root, image, image, text; calls with text-first
     * arguments resolve to the other constructor.
     */
    public SuperScanItemBinding(LinearLayout rootView,
        ImageView rssi,
        ImageView label,
        TextView deviceName) {
        variant = 0;
        this.rootView = rootView;
        this.rssi = rssi;
        this.label = label;
        this.deviceName = deviceName;
    }

    public static SuperScanItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fst_super_scan_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            // id tracks the lookup in progress so the throw below names the missing view, e.g.
            // R.id.label when only device_name exists.
            id = R.id.device_name;
            TextView deviceName = (TextView) ViewBindings.findChildViewById(root, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(root, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.rssi;
            ImageView rssi = (ImageView) ViewBindings.findChildViewById(root, id);
            if (rssi == null) {
                break missingId;
            }

            // The arguments are text, text, image, which matches only the variant 1 constructor.
            return new SuperScanItemBinding((LinearLayout) root, deviceName, label, rssi);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Variant 0 is the CT3500 status row (fst_item_status_ct3500); its views under the names
    // StatusListAdapter reads.
    public LinearLayout getLayout() {
        return rootView;
    }

    /**
     * Casts label, so it needs a variant 0 binding; on a variant 1 binding the TextView fails the
     * cast with ClassCastException.
     */
    public ImageView getImgCTList() {
        return (ImageView) label;
    }

    public TextView getTxtTitleCTList() {
        return deviceName;
    }

    @Override
    public View getRoot() {
        // Both branches return rootView.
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

    public SuperScanItemBinding(LinearLayout rootView,
        TextView deviceName,
        TextView label,
        ImageView rssi

    ) {
        variant = 1;
        this.rootView = rootView;
        this.deviceName = deviceName;
        this.label = label;
        this.rssi = rssi;
    }

}
