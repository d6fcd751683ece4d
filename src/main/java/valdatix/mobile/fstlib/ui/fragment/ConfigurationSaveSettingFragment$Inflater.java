/*
 * Adapts the three-argument inflate of FstFragmentSaveConfigurationProfileBinding to the untyped
 * three-argument method g, shared through the single INSTANCE.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import color.h_2;

import databinding.FstFragmentSaveConfigurationProfileBinding;

public final class ConfigurationSaveSettingFragment$Inflater extends h_2 implements aa.q_2 {
    public static final ConfigurationSaveSettingFragment$Inflater INSTANCE = new ConfigurationSaveSettingFragment$Inflater();

    @Override
    public Object g(Object o, Object o1, Object o2) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup group = (ViewGroup) o1;
        // The third argument must be a non-null Boolean, because unboxing null throws a
        // NullPointerException.
        boolean attachToParent = (Boolean) o2;
        return FstFragmentSaveConfigurationProfileBinding.inflate(inflater, group, attachToParent);
    }

    public ConfigurationSaveSettingFragment$Inflater() {
        // The arity 3 matches the argument count of g, followed by the target class, the method
        // name and its JVM signature.
        super(3, FstFragmentSaveConfigurationProfileBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lorbcomm/mobile/fstlib/databinding/FstFragmentSaveConfigurationProfileBinding;",
                0);
    }
}
