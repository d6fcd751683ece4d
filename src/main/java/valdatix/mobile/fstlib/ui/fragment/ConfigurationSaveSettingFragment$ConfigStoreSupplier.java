package valdatix.mobile.fstlib.ui.fragment;

import androidx.fragment.app.Fragment;

import color.i_2;

import app.ui2.AppUtils;

/**
 * Supplies the view model store for the configuration view model. The string is passed unchanged
 * to AppUtils.
 */
public final class ConfigurationSaveSettingFragment$ConfigStoreSupplier extends i_2 implements aa.a_2 {
    public final Fragment activity;

    @Override
    public Object b() {
        return AppUtils.getScopedViewModelStore(activity, "requireActivity().viewModelStore");
    }

    public ConfigurationSaveSettingFragment$ConfigStoreSupplier(Fragment fragment) {
        super(0);
        activity = fragment;
    }
}
