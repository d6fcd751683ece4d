/*
 * Keeps the PT6100 configuration's radio value in step with the radio group. On each checked
 * change it computes the value through the model from the fragment's radioSelection, stores it on
 * the configuration when one exists, and shows or hides the radio blue bar from the model's
 * section 5 state.
 */
package app.ui2;

import android.widget.RadioGroup;

import app.binding.SaveConfigurationProfileBinding;
import app.models.ConfigurationModel;

public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final PT6100ConfigFragment fragment;

    public RadioGroupCheckListener(PT6100ConfigFragment pT6100ConfigFragment) {
        this.fragment = pT6100ConfigFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        PT6100ConfigFragment pT6100ConfigFragment = this.fragment;
        int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
        int radioValue = pT6100ConfigFragment.getPt6100Model().resolveRadioValue(pT6100ConfigFragment.radioSelection);
        ConfigurationModel configurationModel = pT6100ConfigFragment.getPt6100Model().configuration;
        // With no configuration the store is skipped, but the blue bar below is still recomputed.
        // 0 is View.VISIBLE and 8 is View.GONE.
        if (configurationModel != null) {
            configurationModel.radioValue = radioValue;
        }
        ((SaveConfigurationProfileBinding) pT6100ConfigFragment.binding).imgBlueBarRadio.setVisibility(pT6100ConfigFragment.getPt6100Model().isSectionEnabled(5) ? 0 : 8);
    }
}
