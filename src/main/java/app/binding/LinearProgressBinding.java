package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Pairs a LinearProgressIndicator with a status TextView under a LinearLayout root, which a()
 * returns.
 */
public final class LinearProgressBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearProgressIndicator fstProgressBar;

    public final TextView tvStatusMessage;

    public LinearProgressBinding(LinearLayout rootView,
            LinearProgressIndicator fstProgressBar, TextView tvStatusMessage) {
        this.rootView = rootView;
        this.fstProgressBar = fstProgressBar;
        this.tvStatusMessage = tvStatusMessage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
