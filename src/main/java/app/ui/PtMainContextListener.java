/*
 * Registered by PtMainBaseActivity's constructor, the listener asks that activity for its
 * generated Hilt component, casts it to PtMainInjector and passes the activity, cast to
 * PtMainActivity, for field injection.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import valdatix.mobile.fstlib.ui.activity.PtMainActivity;

/**
 * Injects PtMainActivity once, as soon as its context is available.
 */
public class PtMainContextListener implements OnContextAvailableListener {
    public final PtMainBaseActivity activity;

    public PtMainContextListener(PtMainBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        PtMainBaseActivity baseActivity = this.activity;
        // Setting the flag before inject runs makes any later context callback skip injection.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            ((PtMainInjector) baseActivity.generatedComponent()).inject((PtMainActivity) baseActivity);
        }
    }
}
