package app.ui;

import valdatix.mobile.fstlib.ui.activity.SensorActivity;

/**
 * Injects the dependencies of SensorActivity
 */
public interface SensorInjector {
    /**
     * Fills the injected members of the given SensorActivity before they are used.
     */
    void inject(SensorActivity activity);
}
