package valdatix.mobile.fstlib.ui.fragment;

import androidx.fragment.app.Fragment;

import color.i_2;

import helpers.ViewModelFactories;

/**
 * Supplies the factory that creates the PT6100 view model. The string is passed unchanged to
 * ViewModelFactories.
 */
public final class ConfigurationSaveSettingFragment$PT6100FactorySupplier extends i_2 implements aa.a_2 {
    public final Fragment activity;

    @Override
    public Object b() {
        return ViewModelFactories.defaultFactory(activity, "requireActivity().defaultViewModelProviderFactory");
    }

    public ConfigurationSaveSettingFragment$PT6100FactorySupplier(Fragment fragment) {
        super(0);
        activity = fragment;
    }
}
