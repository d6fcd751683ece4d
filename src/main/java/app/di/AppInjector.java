package app.di;

import com.valdatix.iot.mobile.fst.App;

/**
 * Injects the application (Hilt's generated injector of App). BaseApplication.onCreate calls it.
 */
public interface AppInjector {
    void inject(App app);
}
