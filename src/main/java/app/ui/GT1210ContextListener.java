package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import valdatix.mobile.fstlib.ui.activity.GT1210MainActivity;

public class GT1210ContextListener implements OnContextAvailableListener {
    public final GT1210BaseActivity activity;

    public GT1210ContextListener(GT1210BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Callback for GT1210MainActivity injector. A context has been made available
     *
     * @param context The context which is available
     */
    @Override
    public void onContextAvailable(Context context) {
        GT1210BaseActivity baseActivity = this.activity;
        // The injected flag makes injection run once, even if the activity reports an available
        // context more than once.
        if (!baseActivity.injected) {
            // The flag is set before inject, so a callback that re-enters during injection cannot
            // inject twice.
            baseActivity.injected = true;
            ((GT1210Injector) baseActivity.generatedComponent()).inject((GT1210MainActivity) baseActivity);
        }
    }
}
