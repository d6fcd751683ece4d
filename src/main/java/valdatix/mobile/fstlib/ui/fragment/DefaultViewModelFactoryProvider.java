/*
 * Supplies a fragment's default ViewModel factory on demand: invoke() hands the stored fragment
 * and a fixed description string to ViewModelFactories.defaultFactory, and UnitPreferencesFragment
 * passes this to createViewModelLazy.
 */
package valdatix.mobile.fstlib.ui.fragment;

import helpers.ViewModelFactories;

import androidx.fragment.app.Fragment;

import app.function.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment activity;

    @Override
    public Object invoke() {
        Fragment fragment = this.activity;
        return ViewModelFactories.defaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public DefaultViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.activity = fragment;
    }
}
