package app.ui;

import valdatix.mobile.fstlib.ui.activity.DashboardActivity;

/**
 * Interface DashboardInjector is used in
 * DashboardBaseActivity class (DashboardActivity class)
 */
public interface DashboardInjector {
    /**
     * Called once from DashboardContextListener, with the base activity cast to DashboardActivity.
     */
    void inject(DashboardActivity activity);
}
