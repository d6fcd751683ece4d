/*
 * Supplies, on each invoke, the view-model factory that ViewModelFactories.defaultFactory returns
 * for the held fragment; ConfigurationSaveSettingFragment gives it to createViewModelLazy for its
 * PT6100ViewModel.
 */
package valdatix.mobile.fstlib.ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import helpers.ViewModelFactories;

public final class ConfigurationSaveSettingFragment$PT6100FactorySupplier extends Lambda implements app.function.Function0 {
    public final Fragment activity;

    @Override
    public Object invoke() {
        return ViewModelFactories.defaultFactory(activity, "requireActivity().defaultViewModelProviderFactory");
    }

    public ConfigurationSaveSettingFragment$PT6100FactorySupplier(Fragment fragment) {
        super(0);
        activity = fragment;
    }
}
