package app.ui;

import valdatix.mobile.fstlib.ui.activity.GT1210MainActivity;

/**
 * Interface GT1210Injector is used in
 * GT1210BaseActivity class (GT1210MainActivity class)
 */
public interface GT1210Injector {
    /**
     * Called once from GT1210ContextListener, with the base activity cast to GT1210MainActivity.
     */
    void inject(GT1210MainActivity activity);
}
