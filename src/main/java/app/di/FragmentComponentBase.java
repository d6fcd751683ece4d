package app.di;

import app.ui2.ConnectHistoryAttacher;
import app.ui2.DiagnosticFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's generated fragment component type: the injectors of the Hilt fragments and the view
 * model factory entry point.
 */
public abstract class FragmentComponentBase implements FragmentComponent,
        DiagnosticFragmentInjector,
        ConnectHistoryAttacher,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}
