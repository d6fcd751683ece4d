package app.ui2;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An activity that hands its Hilt fragments the parts of a generated component they reach for
 * (the fragment component builder, the get-context flag and the diagnostics injector), so that a
 * fragment is tested on its own, outside the app's activities and component. Tests run it with
 * {@link App} as their application, which answers the flag at application level.
 */
public class HiltTestHost extends AppCompatActivity implements GeneratedComponentManager<Object> {
    @Override
    public Object generatedComponent() {
        return new ActivityPart();
    }

    public static class App extends Application implements GeneratedComponentManager<Object> {
        @Override
        public Object generatedComponent() {
            return new ActivityPart();
        }
    }

    static final class ActivityPart implements GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentPart();
                }
            };
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }
    }

    static final class FragmentPart implements GeneratedComponent, FragmentComponent, DiagnosticFragmentInjector {
        @Override
        public void inject(PT6100DiagnosticFragment fragment) {
        }
    }
}
