/*
 * Binds the firmware progress layout: a linear-layout root with a progress indicator and status
 * text. inflate creates the view, and bind checks that both children are present before building
 * the binding.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.valdatix.iot.mobile.fst.R;

public final class LinearProgressBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearProgressIndicator progressBar;

    public final TextView statusText;

    /**
     * Stores the layout's fstProgressBar as progressBar and its tvStatusMessage as statusText.
     */
    public LinearProgressBinding(LinearLayout rootView,
            LinearProgressIndicator fstProgressBar, TextView tvStatusMessage) {
        this.rootView = rootView;
        this.progressBar = fstProgressBar;
        this.statusText = tvStatusMessage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates fst_layout_firmware_progress, the firmware update's progress bar and status. */
    public static LinearProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with parent to get its layout params but attaches only when asked, and parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.fst_layout_firmware_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearProgressBinding bind(View root) {
        // id is updated before each lookup, so the final throw names the one that failed. No
        // fstProgressBar reports R.id.fstProgressBar, while a present bar with no status text
        // reports R.id.tvStatusMessage.
        int id = R.id.fstProgressBar;
        LinearProgressIndicator fstProgressBar = ViewBindings.findChildViewById(root, id);
        if (fstProgressBar != null) {
            id = R.id.tvStatusMessage;
            TextView tvStatusMessage = ViewBindings.findChildViewById(root, id);
            if (tvStatusMessage != null) {
                // The root must be a LinearLayout, or the cast throws ClassCastException.
                return new LinearProgressBinding((LinearLayout) root, fstProgressBar, tvStatusMessage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
