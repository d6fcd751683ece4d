/*
 * Registered by SensorBaseActivity's constructor, the listener takes that activity's generated
 * component on the first context callback, casts it to SensorInjector and injects the activity
 * cast to SensorActivity.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import valdatix.mobile.fstlib.ui.activity.SensorActivity;

/** Injects SensorActivity through SensorInjector the first time a context is available. */
public class SensorContextListener implements OnContextAvailableListener {
    public final SensorBaseActivity activity;

    public SensorContextListener(SensorBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        SensorBaseActivity baseActivity = this.activity;
        // The flag is set first, so repeated context callbacks never inject twice.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            ((SensorInjector) baseActivity.generatedComponent()).inject((SensorActivity) baseActivity);
        }
    }
}
