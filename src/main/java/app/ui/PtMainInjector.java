package app.ui;

import valdatix.mobile.fstlib.ui.activity.PtMainActivity;

// Injects the dependencies of PtMainActivity
public interface PtMainInjector {
    /**
     * Fills the injected members of the given PtMainActivity before they are used.
     */
    void inject(PtMainActivity activity);
}
