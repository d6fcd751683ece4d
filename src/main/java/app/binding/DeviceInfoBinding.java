/*
 * Holds a device summary row: a linear-layout root with the device image, model text and nickname
 * text. Each is kept as a public field, and the root is returned as the binding root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DeviceInfoBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivDevice;

    public final TextView tvModel;

    public final TextView tvNickname;

    public DeviceInfoBinding(LinearLayout rootView, ImageView ivDevice,
            TextView tvModel, TextView tvNickname) {
        this.rootView = rootView;
        this.ivDevice = ivDevice;
        this.tvModel = tvModel;
        this.tvNickname = tvNickname;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
