package app.ui;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * PtMainBaseActivity acts as the bridge between PtMainInjector and PtMainActivity (Hilt-Android).
 * The injection runs once, when a context becomes available.
 */
public abstract class PtMainBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public PtMainBaseActivity() {
        // Registered in the constructor so the listener is in place before the first context is
        // available and injection can run then.
        this.addOnContextAvailableListener(new PtMainContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only one manager is created even if the first calls race.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * The default factory, wrapped so Hilt view models (PT6100ViewModel, ConfigSettingViewModel) can
     * be created for this activity.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
