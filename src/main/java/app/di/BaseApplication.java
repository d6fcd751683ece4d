/*
 * Connects the Hilt graph to the Android application: a component manager creates the
 * ApplicationComponent when first asked, wrapping this application in a context module, and
 * onCreate asks for that component to inject the App before the framework's own onCreate runs.
 */
package app.di;

import android.app.Application;

import com.valdatix.iot.mobile.fst.App;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {

  /**
   * The supplier runs when the manager first needs the component; BaseApplication.this hands the
   * module the application instance.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public ApplicationComponent get() {
          return new ApplicationComponent(new ApplicationContextModule(BaseApplication.this));
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((AppInjector) this.generatedComponent()).inject((App)this);
    // The component is requested just before this call, which also requires the generated
    // component to implement AppInjector for the cast above to succeed.
    super.onCreate();
  }
}
