/*
 * Supplies, on each invoke, the view-model store that AppUtils.getScopedViewModelStore returns for
 * the held fragment; ConfigurationSaveSettingFragment gives it to createViewModelLazy for its
 * PT6100ViewModel.
 */
package valdatix.mobile.fstlib.ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import app.ui2.AppUtils;

public final class ConfigurationSaveSettingFragment$PT6100StoreSupplier extends Lambda implements app.function.Function0 {
    public final Fragment activity;

    @Override
    public Object invoke() {
        return AppUtils.getScopedViewModelStore(activity, "requireActivity().viewModelStore");
    }

    public ConfigurationSaveSettingFragment$PT6100StoreSupplier(Fragment fragment) {
        super(0);
        activity = fragment;
    }
}
