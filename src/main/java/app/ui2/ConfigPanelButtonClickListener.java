/*
 * Dispatches clicks on a PT6100 configuration screen by the action id given at construction, all
 * against one PT6100ConfigFragment. Action 0 shows or hides the temperature panel, and 1 stages
 * the pending configuration as the sent one and triggers sending. Actions 2 and 3 open
 * multi-choice dialogs for the first temperature and door fields, and any other id opens a bottom
 * sheet for saving the configuration under a name. The send path shares view model state with
 * PanelSectionSecondaryClickListener, whose result message depends on whether sentConfiguration
 * was set.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cb.BaseFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdatix.iot.mobile.fst.R;

import app.ui.listeners.ItemSelectionDialog;

import java.util.ArrayList;

import valdatix.mobile.fstlib.viewmodel.PT6100ViewModel;

import app.binding.SaveConfigurationProfileBinding;

import app.models.ConfigurationModel;
import app.models.DoorConfigurationModel;
import app.models.FlowMeterConfigurationModel;
import app.models.FuelConfigurationModel;
import app.models.TempratureConfigurationModel;

public final class ConfigPanelButtonClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; ids above 3, and negative ones, fall through to the save
     * sheet.
     */
    public final int actionId;
    public final PT6100ConfigFragment fragment;

    public ConfigPanelButtonClickListener(PT6100ConfigFragment pT6100ConfigFragment, int i) {
        this.actionId = i;
        this.fragment = pT6100ConfigFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                {
                    // expand or collapse the temperature panel and rotate its arrow
                    BaseFragment baseFragment = this.fragment;
                    int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
                    a0.e_2.g(baseFragment, "this$0");
                    m2.a_2 binding = baseFragment.binding;
                    a0.e_2.e(binding);
                    ImageButton arrow;
                    float rotation;
                    // isShown is true only when the panel and all its ancestors are visible, so a
                    // panel under a hidden parent counts as collapsed and gets opened.
                    if (((SaveConfigurationProfileBinding) binding).tempPanel.isShown()) {
                        m2.a_2 panelBinding = baseFragment.binding;
                        a0.e_2.e(panelBinding);
                        ((SaveConfigurationProfileBinding) panelBinding).tempPanel.setVisibility(8);
                        m2.a_2 arrowBinding = baseFragment.binding;
                        a0.e_2.e(arrowBinding);
                        arrow = ((SaveConfigurationProfileBinding) arrowBinding).tempArrow;
                        rotation = 90.0F;
                    } else {
                        m2.a_2 panelBinding = baseFragment.binding;
                        a0.e_2.e(panelBinding);
                        ((SaveConfigurationProfileBinding) panelBinding).tempPanel.setVisibility(0);
                        m2.a_2 arrowBinding = baseFragment.binding;
                        a0.e_2.e(arrowBinding);
                        arrow = ((SaveConfigurationProfileBinding) arrowBinding).tempArrow;
                        rotation = 270.0F;
                    }
                    // A single setRotation call serves both branches, which only choose the arrow
                    // and the angle.
                    arrow.setRotation(rotation);
                    return;
                }
            case 1:
                {
                    PT6100ConfigFragment configFragment = this.fragment;
                    int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
                    a0.e_2.g(configFragment, "this$0");
                    // stage a copy of the pending configuration for sending, then clear it
                    if (configFragment.getViewModel().pendingConfiguration != null) {
                        PT6100ViewModel viewModel = configFragment.getViewModel();
                        ConfigurationModel temperatureSource = configFragment.getViewModel().pendingConfiguration;
                        TempratureConfigurationModel temperature;
                        TempratureConfigurationModel temperatureCopy;
                        // Each nested part goes through its own copy method when present and stays
                        // null when the pending configuration lacks it.
                        if (temperatureSource != null && (temperature = temperatureSource.temperatureConfiguration) != null) {
                            temperatureCopy = TempratureConfigurationModel.copy(temperature, null, null, null, null, null, null, null, null, 255);
                        } else {
                            temperatureCopy = null;
                        }
                        ConfigurationModel doorSource = configFragment.getViewModel().pendingConfiguration;
                        DoorConfigurationModel door;
                        DoorConfigurationModel doorCopy;
                        if (doorSource != null && (door = doorSource.doorConfiguration) != null) {
                            doorCopy = DoorConfigurationModel.copy(door, null, null, null, null, 0, 0, 0, 127);
                        } else {
                            doorCopy = null;
                        }
                        ConfigurationModel fuelSource = configFragment.getViewModel().pendingConfiguration;
                        FuelConfigurationModel fuel;
                        FuelConfigurationModel fuelCopy;
                        if (fuelSource != null && (fuel = fuelSource.fuelConfiguration) != null) {
                            fuelCopy = FuelConfigurationModel.copy(fuel, null, null, null, null, 0, 0, 0, 127);
                        } else {
                            fuelCopy = null;
                        }
                        ConfigurationModel flowMeterSource = configFragment.getViewModel().pendingConfiguration;
                        FlowMeterConfigurationModel flowMeter;
                        FlowMeterConfigurationModel flowMeterCopy;
                        if (flowMeterSource != null && (flowMeter = flowMeterSource.flowMeterConfiguration) != null) {
                            flowMeterCopy = FlowMeterConfigurationModel.copy(flowMeter, null, null, 0, null, 15);
                        } else {
                            flowMeterCopy = null;
                        }
                        ConfigurationModel primaryIntervalSource = configFragment.getViewModel().pendingConfiguration;
                        // Interval and enabled values are boxed, so a missing one stays null
                        // rather than becoming 0 or false.
                        Integer primaryInterval = primaryIntervalSource == null ? null : primaryIntervalSource.primaryInterval;
                        ConfigurationModel secondaryIntervalSource = configFragment.getViewModel().pendingConfiguration;
                        Integer secondaryInterval = secondaryIntervalSource == null ? null : secondaryIntervalSource.secondaryInterval;
                        ConfigurationModel primaryEnabledSource = configFragment.getViewModel().pendingConfiguration;
                        Boolean primaryEnabled = primaryEnabledSource == null ? null : primaryEnabledSource.primaryEnabled;
                        ConfigurationModel secondaryEnabledSource = configFragment.getViewModel().pendingConfiguration;
                        Boolean secondaryEnabled = secondaryEnabledSource == null ? null : secondaryEnabledSource.secondaryEnabled;
                        ConfigurationModel tertiaryEnabledSource = configFragment.getViewModel().pendingConfiguration;
                        Boolean tertiaryEnabled = tertiaryEnabledSource == null ? null : tertiaryEnabledSource.tertiaryEnabled;
                        // Only the nested parts, the two intervals and the three enabled flags
                        // carry over; the other constructor slots get null or 0 here.
                        // sentConfiguration is set before sendConfiguration runs, and
                        // PanelSectionSecondaryClickListener later picks its success or failure
                        // text by whether it is null.
                        viewModel.sentConfiguration = new ConfigurationModel(null, 0, null, temperatureCopy, doorCopy, fuelCopy, flowMeterCopy, primaryInterval, secondaryInterval, primaryEnabled, secondaryEnabled, tertiaryEnabled, null, 4103);
                        configFragment.sendConfiguration();
                    }
                    // Clearing happens on every click, so a second tap after a send finds nothing
                    // pending and sends nothing more.
                    configFragment.getViewModel().pendingConfiguration = null;
                    return;
                }
            case 2:
                {
                    PT6100ConfigFragment configFragment = this.fragment;
                    int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
                    a0.e_2.g(configFragment, "this$0");
                    // Unlike the door action, this hands the dialog the temperature list itself
                    // rather than a new ArrayList built from it.
                    ArrayList<String> temperatureOptions = configFragment.temperatureOptions;
                    a0.e_2.e(temperatureOptions);
                    FragmentActivity activity = configFragment.j0();
                    String string = configFragment.k0().getString(R.string.fst_temperature);
                    a0.e_2.f(string, "requireContext().getStri\u2026R.string.fst_temperature)");
                    m2.a_2 binding = configFragment.binding;
                    a0.e_2.e(binding);
                    TextView tvTemperature = ((SaveConfigurationProfileBinding) binding).tvTemperature1;
                    m2.a_2 selectedBinding = configFragment.binding;
                    a0.e_2.e(selectedBinding);
                    // Preselected entries are worked out from the text now shown in
                    // tvTemperature1, and the same text is also passed to the dialog.
                    ArrayList<Integer> selected = configFragment.getSelectedTemperatureIndices(((SaveConfigurationProfileBinding) selectedBinding).tvTemperature1.getText().toString());
                    Context context = configFragment.k0();
                    m2.a_2 currentBinding = configFragment.binding;
                    a0.e_2.e(currentBinding);
                    // FirstTemperatureSelectionCallback ties this dialog to the first temperature
                    // field; the second and third fields use their own callbacks in the panel
                    // listeners.
                    ItemSelectionDialog.show(temperatureOptions, activity, string, tvTemperature, selected, context, ((SaveConfigurationProfileBinding) currentBinding).tvTemperature1.getText().toString(), new FirstTemperatureSelectionCallback(configFragment));
                    return;
                }
            case 3:
                {
                    PT6100ConfigFragment configFragment = this.fragment;
                    int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
                    a0.e_2.g(configFragment, "this$0");
                    ArrayList doorOptions = configFragment.doorOptions;
                    // The dialog gets a new ArrayList holding the door options, so adding or
                    // removing items in it does not change doorOptions itself.
                    ArrayList doorOptionsCopy = new ArrayList<>(doorOptions);
                    FragmentActivity activity = configFragment.j0();
                    String string = configFragment.k0().getString(R.string.fst_title_door);
                    a0.e_2.f(string, "requireContext().getStri\u2026(R.string.fst_title_door)");
                    m2.a_2 binding = configFragment.binding;
                    a0.e_2.e(binding);
                    TextView tvDoor = ((SaveConfigurationProfileBinding) binding).tvDoor1;
                    m2.a_2 selectedBinding = configFragment.binding;
                    a0.e_2.e(selectedBinding);
                    // Preselection again comes from the field's own text, here tvDoor1.
                    ArrayList<Integer> selected = configFragment.getSelectedDoorIndices(((SaveConfigurationProfileBinding) selectedBinding).tvDoor1.getText().toString());
                    Context context = configFragment.k0();
                    m2.a_2 currentBinding = configFragment.binding;
                    a0.e_2.e(currentBinding);
                    // FirstDoorSelectionCallback pairs the result with the first door field.
                    ItemSelectionDialog.show(doorOptionsCopy, activity, string, tvDoor, selected, context, ((SaveConfigurationProfileBinding) currentBinding).tvDoor1.getText().toString(),
                            new FirstDoorSelectionCallback(configFragment));
                    return;
                }
            default:
                {
                    PT6100ConfigFragment configFragment = this.fragment;
                    int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
                    a0.e_2.g(configFragment, "this$0");
                    FragmentActivity activity = configFragment.j0();
                    // A new sheet is inflated on each click, so every tap starts from the layout's
                    // own contents.
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                    View sheetView = configFragment.w().inflate(R.layout.fst_bottom_sheet_save_configuration, null);
                    EditText configName = (EditText) sheetView.findViewById(R.id.etConfigName);
                    TextView okButton = (TextView) sheetView.findViewById(R.id.btnOk);
                    View closeButton = sheetView.findViewById(R.id.closeBottomSheet);
                    // Both listeners get the same name field and sheet created here; the close
                    // button uses BottomSheetClickListener with action 4.
                    okButton.setOnClickListener(new SaveConfigurationClickListener(configName, configFragment, bottomSheetDialog));
                    closeButton.setOnClickListener(new BottomSheetClickListener(configFragment, configName, bottomSheetDialog, 4));
                    // Content is set before show, so the sheet opens with the inflated layout.
                    bottomSheetDialog.setContentView(sheetView);
                    bottomSheetDialog.show();
                    return;
                }
        }
    }
}
