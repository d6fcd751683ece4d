/*
 * Handles three actions on the PT6100 configuration screen by action id. Action 0 shows the
 * outcome of a send, 1 opens the temperature choice for tvTemperature3, and any other id opens the
 * door choice for tvDoor3. The send outcome is judged from the view model's sentConfiguration,
 * which ConfigPanelButtonClickListener sets before calling sendConfiguration.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valdatix.iot.mobile.fst.R;

import app.ui.listeners.ItemSelectionDialog;

import java.util.ArrayList;

import app.binding.SaveConfigurationProfileBinding;

import app.models.ConfigurationModel;

public final class PanelSectionSecondaryClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branches; every other value opens the third door dialog.
     */
    public final int actionId;
    public final PT6100ConfigFragment fragment;

    public PanelSectionSecondaryClickListener(PT6100ConfigFragment pT6100ConfigFragment, int i) {
        this.actionId = i;
        this.fragment = pT6100ConfigFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                {
                    PT6100ConfigFragment configFragment = this.fragment;
                    int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
                    a0.e_2.g(configFragment, "this$0");
                    ConfigurationModel sentConfiguration = configFragment.getViewModel().sentConfiguration;
                    String message = null;
                    Context context;
                    int resId;
                    // A set sentConfiguration selects the success text and a null one the failure
                    // text. For example, tapping send with nothing pending leaves
                    // sentConfiguration as it was, so the message reflects the last staged send.
                    if (sentConfiguration != null) {
                        context = configFragment.p();
                        // When no context is available, the message stays null and showSendResult
                        // still runs with true.
                        if (context != null) {
                            resId = R.string.fst_configuration_successfully_sent;
                            message = context.getString(resId);
                        }
                    } else {
                        context = configFragment.p();
                        if (context != null) {
                            resId = R.string.fst_problem_sending_config;
                            message = context.getString(resId);
                        }
                    }
                    // True with a message is the counterpart of the showSendResult(false, null)
                    // call in PanelSectionClickListener.
                    configFragment.showSendResult(true, message);
                    return;
                }
            case 1:
                {
                    PT6100ConfigFragment configFragment = this.fragment;
                    int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
                    a0.e_2.g(configFragment, "this$0");
                    // The shared temperature options go to the dialog directly.
                    ArrayList<String> temperatureOptions = configFragment.temperatureOptions;
                    a0.e_2.e(temperatureOptions);
                    FragmentActivity activity = configFragment.j0();
                    String string = configFragment.k0().getString(R.string.fst_temperature);
                    a0.e_2.f(string, "requireContext().getStri\u2026R.string.fst_temperature)");
                    m2.a_2 binding = configFragment.binding;
                    a0.e_2.e(binding);
                    TextView tvTemperature = ((SaveConfigurationProfileBinding) binding).tvTemperature3;
                    m2.a_2 selectedBinding = configFragment.binding;
                    a0.e_2.e(selectedBinding);
                    // Indices to preselect are computed from tvTemperature3's current text, which
                    // is also passed to the dialog.
                    ArrayList<Integer> selected = configFragment.getSelectedTemperatureIndices(((SaveConfigurationProfileBinding) selectedBinding).tvTemperature3.getText().toString());
                    Context context = configFragment.k0();
                    m2.a_2 currentBinding = configFragment.binding;
                    a0.e_2.e(currentBinding);
                    // ThirdTemperatureSelectionCallback pairs this dialog with the third
                    // temperature field.
                    ItemSelectionDialog.show(temperatureOptions, activity, string, tvTemperature, selected, context, ((SaveConfigurationProfileBinding) currentBinding).tvTemperature3.getText().toString(), new ThirdTemperatureSelectionCallback(configFragment));
                    return;
                }
            default:
                {
                    PT6100ConfigFragment configFragment = this.fragment;
                    int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
                    a0.e_2.g(configFragment, "this$0");
                    // The door dialog works on a new ArrayList built from doorOptions, so list
                    // changes inside it do not touch the fragment's list.
                    ArrayList doorOptions = new ArrayList<>(configFragment.doorOptions);
                    FragmentActivity activity = configFragment.j0();
                    String string = configFragment.k0().getString(R.string.fst_title_door);
                    a0.e_2.f(string, "requireContext().getStri\u2026(R.string.fst_title_door)");
                    m2.a_2 binding = configFragment.binding;
                    a0.e_2.e(binding);
                    TextView tvDoor = ((SaveConfigurationProfileBinding) binding).tvDoor3;
                    m2.a_2 selectedBinding = configFragment.binding;
                    a0.e_2.e(selectedBinding);
                    // Preselection is taken from tvDoor3's current text.
                    ArrayList<Integer> selected = configFragment.getSelectedDoorIndices(((SaveConfigurationProfileBinding) selectedBinding).tvDoor3.getText().toString());
                    Context context = configFragment.k0();
                    m2.a_2 currentBinding = configFragment.binding;
                    a0.e_2.e(currentBinding);
                    // ThirdDoorSelectionCallback pairs the result with the third door field.
                    ItemSelectionDialog.show(doorOptions, activity, string, tvDoor, selected, context, ((SaveConfigurationProfileBinding) currentBinding).tvDoor3.getText().toString(),
                            new ThirdDoorSelectionCallback(configFragment));
                    return;
                }
        }
    }
}
