package valdatix.mobile.fstlib.ui.fragment;

import androidx.fragment.app.Fragment;

import color.i_2;

import app.ui2.AppUtils;

/**
 * Supplies the view model store for the PT6100 view model. The string is passed unchanged to
 * AppUtils.
 */
public final class ConfigurationSaveSettingFragment$PT6100StoreSupplier extends i_2 implements aa.a_2 {
    public final Fragment activity;

    @Override
    public Object b() {
        return AppUtils.getScopedViewModelStore(activity, "requireActivity().viewModelStore");
    }

    public ConfigurationSaveSettingFragment$PT6100StoreSupplier(Fragment fragment) {
        super(0);
        activity = fragment;
    }
}
