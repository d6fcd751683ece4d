/*
 * Handles a change in the flow meter mode radio group. It rebuilds the flow meter model from the
 * switch state and from the checked radio's label and index, then shows the flow section's blue
 * bar only while isSectionValid(4) holds.
 */
package app.ui2;

import android.view.View;
import android.widget.RadioGroup;

import app.binding.SaveConfigurationProfileBinding;
import app.models.ConfigurationModel;
import app.models.FlowMeterConfigurationModel;
import checks.Intrinsics;
import viewbinding.ViewBinding;

public final class SelectionChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final PT6100ConfigFragment fragment;
    public SelectionChangeListener(PT6100ConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int checkedIndex;
        PT6100ConfigFragment fragment = this.fragment;
        int previousMode = PT6100ConfigFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // checkedIndex is used as a position in subRadios, so it must lie within that list or get
        // throws.
        checkedIndex = fragment.getPt6100Model().getCheckedIndex(fragment.subRadios);

        ConfigurationModel config;
        config = fragment.getPt6100Model().configuration;

        // With no configuration the model is left alone, but the bar below is still updated.
        if (config != null) {
            ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            boolean flowEnabled = ((SaveConfigurationProfileBinding)binding).switchFlowMeter.isChecked();
            String modeText = fragment.subRadios.get(checkedIndex).getText().toString();

            int modeIndex = checkedIndex;
            // Each change replaces the whole model, so values held by the earlier flowMeterModel
            // are not carried over.
            config.flowMeterModel = new FlowMeterConfigurationModel(flowEnabled, modeText, modeIndex, null, 8);
        }

        ViewBinding b;
        b = fragment.binding;
        Intrinsics.checkNotNull(b);
        View view = ((SaveConfigurationProfileBinding)b).imgBlueBarFlow;
        boolean flowModuleVisible = fragment.getPt6100Model().isSectionValid(4);
        // 0 shows the bar (View.VISIBLE); 8 removes it from the layout (View.GONE).
        view.setVisibility(flowModuleVisible ? 0 : 8);
    }
}
