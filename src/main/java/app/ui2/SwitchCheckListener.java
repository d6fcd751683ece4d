/*
 * Copies a switch's checked state into the PT6100 configuration's switchEnabled flag. It then
 * shows or hides the switch blue bar according to the model's section 7 state.
 */
package app.ui2;

import android.widget.CompoundButton;

import app.binding.SaveConfigurationProfileBinding;
import app.models.ConfigurationModel;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PT6100ConfigFragment fragment;

    public SwitchCheckListener(PT6100ConfigFragment pT6100ConfigFragment) {
        this.fragment = pT6100ConfigFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PT6100ConfigFragment pT6100ConfigFragment = this.fragment;
        int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
        ConfigurationModel configurationModel = pT6100ConfigFragment.getPt6100Model().configuration;
        // With no configuration the flag is not stored, yet the bar is still recomputed. 0 is
        // View.VISIBLE and 8 is View.GONE.
        if (configurationModel != null) {
            configurationModel.switchEnabled = isChecked;
        }
        ((SaveConfigurationProfileBinding) pT6100ConfigFragment.binding).imgBlueBarSwitch.setVisibility(pT6100ConfigFragment.getPt6100Model().isSectionEnabled(7) ? 0 : 8);
    }
}
