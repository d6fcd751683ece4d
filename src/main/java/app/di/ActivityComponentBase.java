package app.di;

import app.ui.DashboardInjector;
import app.ui.GT1210Injector;
import app.ui.HomeInjector;
import app.ui.IS400Injector;
import app.ui.PtMainInjector;
import app.ui.SensorInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's generated activity component type: the injectors of the Hilt activities, the view model
 * factory entry point and the fragment component builder.
 */
public abstract class ActivityComponentBase implements ActivityComponent,
        DashboardInjector,
        GT1210Injector,
        HomeInjector,
        IS400Injector,
        PtMainInjector,
        SensorInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
