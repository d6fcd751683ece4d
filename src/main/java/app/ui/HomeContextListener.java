package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import valdatix.mobile.fstlib.ui.activity.HomeActivity;

public class HomeContextListener implements OnContextAvailableListener {
    public final HomeBaseActivity activity;

    public HomeContextListener(HomeBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Callback for HomeActivity injector. A context has been made available
     *
     * @param context The context which is available
     */
    @Override
    public void onContextAvailable(Context context) {
        HomeBaseActivity baseActivity = this.activity;
        // The injected flag makes injection run once, even if the activity reports an available
        // context more than once.
        if (!baseActivity.injected) {
            // The flag is set before inject, so a re-entrant callback during injection cannot
            // inject twice.
            baseActivity.injected = true;
            ((HomeInjector) baseActivity.generatedComponent()).inject((HomeActivity) baseActivity);
        }
    }
}
