package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import valdatix.mobile.fstlib.ui.activity.DashboardActivity;

public class DashboardContextListener implements OnContextAvailableListener {
    public final DashboardBaseActivity activity;

    public DashboardContextListener(DashboardBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Callback for DashboardActivity injector. A context has been made available
     *
     * @param context The context which is available
     */
    @Override
    public void onContextAvailable(Context context) {
        DashboardBaseActivity baseActivity = this.activity;
        // The injected flag makes injection run once, even if the activity reports an available
        // context more than once.
        if (!baseActivity.injected) {
            // The flag is set before inject, so a callback that re-enters during injection cannot
            // inject twice.
            baseActivity.injected = true;
            ((DashboardInjector) baseActivity.generatedComponent()).inject((DashboardActivity) baseActivity);
        }

    }
}
