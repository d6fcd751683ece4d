package app.ui;

import valdatix.mobile.fstlib.ui.activity.HomeActivity;

/**
 * Interface HomeInjector is used in
 * HomeBaseActivity class (HomeActivity class)
 */
public interface HomeInjector {
    /**
     * Called once from HomeContextListener, with the base activity cast to HomeActivity.
     */
    void inject(HomeActivity activity);
}
