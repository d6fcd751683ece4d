package app.ui;

import valdatix.mobile.fstlib.ui.activity.IS400MainActivity;

/**
 * Interface IS400Injector is used in
 * BaseActivity class (IS400MainActivity class)
 */
public interface IS400Injector {
    /**
     * Called once from IS400ContextListener, with the base activity cast to IS400MainActivity.
     */
    void inject(IS400MainActivity activity);
}
