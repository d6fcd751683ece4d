package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import valdatix.mobile.fstlib.ui.activity.IS400MainActivity;

public class IS400ContextListener implements OnContextAvailableListener {
    public final BaseActivity activity;

    public IS400ContextListener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Callback for IS400MainActivity injector. A context has been made available
     *
     * @param context The context which is available
     */
    @Override
    public void onContextAvailable(Context context) {
        BaseActivity baseActivity = this.activity;
        // The injected flag makes injection run once, even if the activity reports an available
        // context more than once.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            ((IS400Injector) baseActivity.generatedComponent()).inject((IS400MainActivity) baseActivity);
        }
    }
}
