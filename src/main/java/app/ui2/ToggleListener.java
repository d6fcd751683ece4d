/*
 * One checked-change listener class serves three switches, chosen by kind. Kind 0 shows or hides
 * the fuel drop section of a ConfigurationSaveSettingFragment, and kind 1 does the same for its
 * flow down section. Any other kind stores the st2100 flag in a PT6100ConfigFragment's previous
 * settings and refreshes that fragment's blue bar. The target must be the fragment type its kind
 * expects, or the cast in onCheckedChanged throws ClassCastException.
 */
package app.ui2;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.binding.SaveConfigurationProfileBinding;
import app.models.ConfigurationModel;
import base.BaseBindingFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

import valdatix.mobile.fstlib.ui.fragment.ConfigurationSaveSettingFragment;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int i = kind;
        // 8 is View.GONE and is the starting value for every branch; in cases 0 and 1 it becomes 0
        // (View.VISIBLE) only when the switch is checked.
        int visibility = 8;

        switch (i) {
            case 0: {
                BaseBindingFragment fragment = (ConfigurationSaveSettingFragment) target;
                int defaultIndex = ConfigurationSaveSettingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LinearLayout layout;
                if (isChecked) {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    layout = ((SaveConfigurationProfileBinding) binding).frameFuelDropSection;
                    visibility = 0;
                } else {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    layout = ((SaveConfigurationProfileBinding) binding).frameFuelDropSection;
                }
                // An unchecked switch leaves GONE, so the section takes no space in the layout.
                layout.setVisibility(visibility);
                return;
            }
            case 1: {
                BaseBindingFragment fragment = (ConfigurationSaveSettingFragment) target;
                int defaultIndex = ConfigurationSaveSettingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LinearLayout layout;
                if (isChecked) {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    layout = ((SaveConfigurationProfileBinding) binding).frameFlowDown;
                    visibility = 0;
                } else {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    layout = ((SaveConfigurationProfileBinding) binding).frameFlowDown;
                }
                // Same rule for the flow section: checked gives 0 (VISIBLE) and unchecked keeps 8
                // (GONE).
                layout.setVisibility(visibility);
                return;
            }
            default: {
                PT6100ConfigFragment fragment = (PT6100ConfigFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConfigurationModel config = fragment.getPt6100ViewModel().getPreviousSettings();
                // Without previous settings the flag is not stored, but the bar is still
                // refreshed.
                if (config != null) {
                    config.st2100 = isChecked;
                }
                // The bar shows when checkSettingChanged(8) reports a change; otherwise it uses
                // visibility, which is still 8 on this path.
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((SaveConfigurationProfileBinding) binding).imgBlueBarSt2100.setVisibility(fragment.getPt6100ViewModel().checkSettingChanged(8) ? 0 : visibility);
                return;
            }
        }
    }

    /**
     * kind is fixed at construction; for example, new ToggleListener(fragment, 1) on a
     * ConfigurationSaveSettingFragment toggles frameFlowDown.
     */
    public ToggleListener(BaseBindingFragment<?> target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
