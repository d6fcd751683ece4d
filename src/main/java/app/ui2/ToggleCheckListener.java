/*
 * Reacts to three checked-state toggles of the PT6100 configuration screen, chosen by the mode: 0
 * for fuel, 1 for flow meter, any other value for microless mode. The fuel and flow-meter branches
 * first show or hide their detail section, then store the new state on the matching sub-model of
 * the configuration. Every branch ends by recomputing a blue bar from the model's section state,
 * using 1, 4 or 9.
 */
package app.ui2;

import android.widget.CompoundButton;

import app.binding.SaveConfigurationProfileBinding;
import app.models.ConfigurationModel;
import app.models.FlowMeterConfigurationModel;
import app.models.FuelConfigurationModel;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final PT6100ConfigFragment fragment;

    public ToggleCheckListener(PT6100ConfigFragment pT6100ConfigFragment, int mode) {
        this.mode = mode;
        this.fragment = pT6100ConfigFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int mode = this.mode;
        PT6100ConfigFragment pT6100ConfigFragment = this.fragment;
        // The mode is final, so each listener instance always takes the same branch.
        switch (mode) {
            case 0: {
                int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
                // The section follows the toggle directly, without consulting the model. 0 is
                // View.VISIBLE and 8 is View.GONE.
                if (isChecked) {
                    ((SaveConfigurationProfileBinding) pT6100ConfigFragment.binding).frameFuelDropSection.setVisibility(0);
                } else {
                    ((SaveConfigurationProfileBinding) pT6100ConfigFragment.binding).frameFuelDropSection.setVisibility(8);
                }
                ConfigurationModel configurationModel = pT6100ConfigFragment.getPt6100Model().configuration;
                // A null configuration or a null fuelModel both skip the store. The section and
                // blue bar are still updated.
                FuelConfigurationModel fuelConfigurationModel = configurationModel == null ? null : configurationModel.fuelModel;
                if (fuelConfigurationModel != null) {
                    fuelConfigurationModel.isFuel = isChecked;
                }
                ((SaveConfigurationProfileBinding) pT6100ConfigFragment.binding).imgBlueBarFuel.setVisibility(pT6100ConfigFragment.getPt6100Model().isSectionEnabled(1) ? 0 : 8);
                return;
            }
            case 1: {
                int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
                if (isChecked) {
                    ((SaveConfigurationProfileBinding) pT6100ConfigFragment.binding).frameFlowDown.setVisibility(0);
                } else {
                    ((SaveConfigurationProfileBinding) pT6100ConfigFragment.binding).frameFlowDown.setVisibility(8);
                }
                ConfigurationModel configurationModel2 = pT6100ConfigFragment.getPt6100Model().configuration;
                // If the configuration or its flowMeterModel is null, isFlowMeter is left
                // unchanged, but the frame and bar still follow the toggle.
                FlowMeterConfigurationModel flowMeterConfigurationModel = configurationModel2 == null ? null : configurationModel2.flowMeterModel;
                if (flowMeterConfigurationModel != null) {
                    flowMeterConfigurationModel.isFlowMeter = isChecked;
                }
                ((SaveConfigurationProfileBinding) pT6100ConfigFragment.binding).imgBlueBarFlow.setVisibility(pT6100ConfigFragment.getPt6100Model().isSectionEnabled(4) ? 0 : 8);
                return;
            }
            default: {
                // Microless mode has no detail section here. Only the configuration flag and its
                // blue bar change.
                int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
                ConfigurationModel configurationModel3 = pT6100ConfigFragment.getPt6100Model().configuration;
                // With no configuration the flag is not stored. The blue bar below is recomputed
                // either way.
                if (configurationModel3 != null) {
                    configurationModel3.microlessMode = isChecked;
                }
                ((SaveConfigurationProfileBinding) pT6100ConfigFragment.binding).imgBlueBarMicro.setVisibility(pT6100ConfigFragment.getPt6100Model().isSectionEnabled(9) ? 0 : 8);
                return;
            }
        }
    }
}
