package valdatix.mobile.fstlib.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.valdatix.iot.mobile.fst.R;

import base.BaseBindingFragment;

import common.CommonListeners;

import databinding.FstFragmentSaveConfigurationProfileBinding;

import app.ui2.ConfigSaveClickListener;
import app.ui2.PanelToggleAndPickerClickListener;
import app.ui2.SaveSettingLifecycleTask;
import app.ui2.TemperatureDoorPickerClickListener;
import app.ui2.ToggleListener;

import java.util.ArrayList;
import java.util.Arrays;

import app.models.ConfigurationModel;
import app.models.DoorConfigurationModel;
import app.models.FlowMeterConfigurationModel;
import app.models.FuelConfigurationModel;
import app.models.TempratureConfigurationModel;

import valdatix.mobile.fstlib.viewmodel.ConfigSettingViewModel;
import valdatix.mobile.fstlib.viewmodel.PT6100ViewModel;

/**
 * Edits a configuration profile. It fills the form from the selected profile, or from defaults
 * when there is none, and reads the form back into a model.
 */
public final class ConfigurationSaveSettingFragment extends BaseBindingFragment<FstFragmentSaveConfigurationProfileBinding> {

    /**
     * Position of the default label in each label array and of the default radio button. The label
     * arrays must therefore not be empty.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set only when the selected profile has a non-empty name. Nothing here clears it, so it stays
     * true for the life of this instance.
     */
    public boolean showSaveButton;
    public ArrayList<String> doorConfigLabels;
    public ArrayList<String> tempConfigLabels;

    /**
     * Both view models are created on the first getValue call, using the store and factory
     * suppliers passed here.
     */
    public final s9.c_2 configViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, ba.m_2.a(ConfigSettingViewModel.class),
            new ConfigurationSaveSettingFragment$ConfigStoreSupplier(this), new ConfigurationSaveSettingFragment$ConfigFactorySupplier(this));
    public final s9.c_2 pt6100ViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, ba.m_2.a(PT6100ViewModel.class),
            new ConfigurationSaveSettingFragment$PT6100StoreSupplier(this), new ConfigurationSaveSettingFragment$PT6100FactorySupplier(this));

    /**
     * A button's position in these lists is the index saved in a profile. Order must match the
     * layout and stay stable, or saved profiles check the wrong button. The lists hold 4
     * temperature, 7 door and 2 gate buttons.
     */
    public final ArrayList<RadioButton> tempRadioButtons = new ArrayList<>();
    public final ArrayList<RadioButton> doorRadioButtons = new ArrayList<>();
    public final ArrayList<RadioButton> gateRadioButtons = new ArrayList<>();

    public ConfigurationSaveSettingFragment() {
        super(ConfigurationSaveSettingFragment$Inflater.INSTANCE);
    }

    public final ConfigSettingViewModel getConfigViewModel() {
        return (ConfigSettingViewModel) configViewModelLazy.getValue();
    }

    public final PT6100ViewModel getPt6100ViewModel() {
        return (PT6100ViewModel) pt6100ViewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Labels load before anything else because the default branch below reads their first
        // entry.
        doorConfigLabels = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.fst_door_config)));
        tempConfigLabels = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.fst_temp_config_prob1)));
        gateRadioButtons.add(binding.gateRadio1);
        gateRadioButtons.add(binding.gateRadio2);
        tempRadioButtons.add(binding.tempRadio1);
        tempRadioButtons.add(binding.tempRadio2);
        tempRadioButtons.add(binding.tempRadio3);
        tempRadioButtons.add(binding.tempRadio4);
        doorRadioButtons.add(binding.doorRadio1);
        doorRadioButtons.add(binding.doorRadio2);
        doorRadioButtons.add(binding.doorRadio3);
        doorRadioButtons.add(binding.doorRadio4);
        doorRadioButtons.add(binding.doorRadio5);
        doorRadioButtons.add(binding.doorRadio6);
        doorRadioButtons.add(binding.doorRadio7);
        binding.auxiliarySwitch.setOnCheckedChangeListener(CommonListeners.ON_CHECKED_CHANGE);
        // The second argument selects which action the shared listener performs.
        binding.fuelSwitch.setOnCheckedChangeListener(new ToggleListener(this, 0));
        binding.primaryActionButton.setOnClickListener(new ConfigSaveClickListener(this, 0));
        binding.secondaryActionButton.setOnClickListener(new PanelToggleAndPickerClickListener(this, 0));
        binding.flowMeterSwitch.setOnCheckedChangeListener(new ToggleListener(this, 1));
        binding.tempProbe1Text.setOnClickListener(new TemperatureDoorPickerClickListener(this, 0));
        binding.tempProbe2Text.setOnClickListener(new ConfigSaveClickListener(this, 2));
        binding.tempProbe3Text.setOnClickListener(new PanelToggleAndPickerClickListener(this, 1));
        binding.door1Text.setOnClickListener(new TemperatureDoorPickerClickListener(this, 1));
        binding.door2Text.setOnClickListener(new ConfigSaveClickListener(this, 3));
        binding.door3Text.setOnClickListener(new PanelToggleAndPickerClickListener(this, 2));

        // With a selected profile, controls are set from it. A missing sub-model leaves its
        // controls in their layout state.
        if (getConfigViewModel().selectedConfig != null) {
            ConfigurationModel config = getConfigViewModel().selectedConfig;
            String name = config == null ? null : config.name;
            // An empty name counts as no name, so the save-changes button stays hidden.
            if (name != null && name.length() != 0) {
                binding.profileNameInput.setText(config.name);
                showSaveButton = true;
            }
            if (config != null && config.fuelConfig != null) {
                FuelConfigurationModel fuelConfig = config.fuelConfig;
                // Fuel inputs are filled only when fuel is enabled, so stored values of a disabled
                // fuel section are not shown.
                if (fuelConfig.enabled) {
                    binding.fuelSwitch.setChecked(true);
                    binding.fuelPrimaryInput.setText(config.fuelConfig.primaryValue);
                    binding.fuelSecondaryInput.setText(config.fuelConfig.secondaryValue);
                }
            }
            if (config != null && config.temperatureConfig != null) {
                TempratureConfigurationModel tempConfig = config.temperatureConfig;
                binding.tempProbe1Text.setText(tempConfig.probe1Label);
                binding.tempProbe2Text.setText(tempConfig.probe2Label);
                binding.tempProbe3Text.setText(tempConfig.probe3Label);
            }
            if (config != null && config.doorConfig != null) {
                DoorConfigurationModel doorConfig = config.doorConfig;
                binding.door1Text.setText(doorConfig.door1Label);
                binding.door2Text.setText(doorConfig.door2Label);
                binding.door3Text.setText(doorConfig.door3Label);
            }
            if (config != null && config.flowMeterConfig != null) {
                FlowMeterConfigurationModel flowMeterConfig = config.flowMeterConfig;
                // enabled is nullable, and null is treated as off.
                if (flowMeterConfig.enabled != null && flowMeterConfig.enabled) {
                    binding.flowMeterSwitch.setChecked(true);
                    int gatePosition = flowMeterConfig.selectedIndex;
                    // -1 means no gate is selected. Any other value must be 0 or 1, or get throws
                    // IndexOutOfBoundsException.
                    if (gatePosition != -1) {
                        gateRadioButtons.get(gatePosition).setChecked(true);
                    }
                }
            }
            if (config != null && config.tempOptionIndex != null) {
                Integer tempPosition = config.tempOptionIndex;
                // -1 means no option. Any other value must fall within the four temperature
                // buttons, 0 to 3.
                if (tempPosition != -1) {
                    tempRadioButtons.get(tempPosition).setChecked(true);
                }
            }
            if (config != null && config.doorOptionIndex != null) {
                Integer doorPosition = config.doorOptionIndex;
                // The same rule applies to the seven door buttons: -1 or 0 to 6.
                if (doorPosition != -1) {
                    doorRadioButtons.get(doorPosition).setChecked(true);
                }
            }
            if (config != null && config.featureOneEnabled != null && config.featureOneEnabled) {
                binding.featureOneSwitch.setChecked(true);
            }
            if (config != null && config.featureTwoEnabled != null && config.featureTwoEnabled) {
                binding.featureTwoSwitch.setChecked(true);
            }
            if (config != null && config.featureThreeEnabled != null && config.featureThreeEnabled) {
                binding.featureThreeSwitch.setChecked(true);
            }
        } else {
            // A new profile shows the first label of each array and checks the first temperature
            // and door buttons.
            binding.tempProbe1Text.setText(tempConfigLabels.get(DEFAULT_INDEX));
            binding.tempProbe2Text.setText(tempConfigLabels.get(DEFAULT_INDEX));
            binding.tempProbe3Text.setText(tempConfigLabels.get(DEFAULT_INDEX));
            binding.door1Text.setText(doorConfigLabels.get(DEFAULT_INDEX));
            binding.door2Text.setText(doorConfigLabels.get(DEFAULT_INDEX));
            binding.door3Text.setText(doorConfigLabels.get(DEFAULT_INDEX));
            binding.tempRadio1.setChecked(true);
            binding.doorRadio1.setChecked(true);
        }

        x4.u_2.o(this).e(new SaveSettingLifecycleTask(this, null));

        if (showSaveButton) {
            binding.saveChangesButton.setVisibility(View.VISIBLE);
            Context context = getContext();
            // The text is null when the fragment is no longer attached to a context.
            binding.saveChangesButton.setText(context != null ? context.getString(R.string.fst_save_changes) : null);
            binding.saveChangesButton.setOnClickListener(new ConfigSaveClickListener(this, 1));
        }
    }

    /**
     * Returns the selected profile updated in place from the form, or a new model when none is
     * selected, so the result is never null. A sub-model missing from the selected profile stays
     * null, and its controls are not read.
     */
    public final ConfigurationModel readConfigFromViews() {
        // These fresh models are used only when no profile is selected.
        ConfigurationModel config = new ConfigurationModel(null, 0, null, null, null, null, null, null, null, null, null, null, null, 8191);
        FuelConfigurationModel fuelConfig = new FuelConfigurationModel(null, null, null, null, null, null, null, null, 255);
        TempratureConfigurationModel tempConfig = new TempratureConfigurationModel(null, null, null, null, 0, 0, 0, 127);
        DoorConfigurationModel doorConfig = new DoorConfigurationModel(null, null, null, null, 0, 0, 0, 127);
        FlowMeterConfigurationModel flowMeterConfig = new FlowMeterConfigurationModel(null, null, 0, null, 15);

        if (getConfigViewModel().selectedConfig != null) {
            config = getConfigViewModel().selectedConfig;
            fuelConfig = config == null ? null : config.fuelConfig;
            tempConfig = config == null ? null : config.temperatureConfig;
            doorConfig = config == null ? null : config.doorConfig;
            flowMeterConfig = config == null ? null : config.flowMeterConfig;
        }

        if (config != null) {
            config.name = binding.profileNameInput.getText().toString();
        }

        if (fuelConfig != null) {
            fuelConfig.enabled = binding.fuelSwitch.isChecked();
            Editable secondaryText = binding.fuelSecondaryInput.getText();
            fuelConfig.secondaryValue = secondaryText == null ? null : secondaryText.toString();
            Editable primaryText = binding.fuelPrimaryInput.getText();
            fuelConfig.primaryValue = primaryText == null ? null : primaryText.toString();
        }
        if (config != null) {
            config.fuelConfig = fuelConfig;
        }

        if (tempConfig != null) {
            tempConfig.probe1Label = binding.tempProbe1Text.getText().toString();
            // Each index is looked up from the same text that is stored as the label, so label and
            // index stay in step.
            tempConfig.probe1Index = getPt6100ViewModel().indexOfSelected(
                    getResources().getStringArray(R.array.fst_temp_config_prob1),
                    binding.tempProbe1Text.getText().toString()
            );
            tempConfig.probe2Label = binding.tempProbe2Text.getText().toString();
            tempConfig.probe2Index = getPt6100ViewModel().indexOfSelected(
                    getResources().getStringArray(R.array.fst_temp_config_prob1),
                    binding.tempProbe2Text.getText().toString()
            );
            tempConfig.probe3Label = binding.tempProbe3Text.getText().toString();
            tempConfig.probe3Index = getPt6100ViewModel().indexOfSelected(
                    getResources().getStringArray(R.array.fst_temp_config_prob1),
                    binding.tempProbe3Text.getText().toString()
            );
        }
        if (config != null) {
            config.temperatureConfig = tempConfig;
        }

        if (doorConfig != null) {
            doorConfig.door1Label = binding.door1Text.getText().toString();
            doorConfig.door1Index = getPt6100ViewModel().indexOfSelected(
                    getResources().getStringArray(R.array.fst_door_config),
                    binding.door1Text.getText().toString()
            );
            doorConfig.door2Label = binding.door2Text.getText().toString();
            doorConfig.door2Index = getPt6100ViewModel().indexOfSelected(
                    getResources().getStringArray(R.array.fst_door_config),
                    binding.door2Text.getText().toString()
            );
            doorConfig.door3Label = binding.door3Text.getText().toString();
            doorConfig.door3Index = getPt6100ViewModel().indexOfSelected(
                    getResources().getStringArray(R.array.fst_door_config),
                    binding.door3Text.getText().toString()
            );
        }
        if (config != null) {
            config.doorConfig = doorConfig;
        }

        if (flowMeterConfig != null) {
            flowMeterConfig.enabled = binding.flowMeterSwitch.isChecked();
        }
        // With the switch off, the gate is cleared to "" and -1, the value onViewCreated treats as
        // none. With the switch on but checkedIndex giving -1, the previous label and index are
        // kept.
        if (binding.flowMeterSwitch.isChecked()) {
            int flowMeterIndex = getPt6100ViewModel().checkedIndex(gateRadioButtons);
            if (flowMeterIndex != -1 && flowMeterConfig != null) {
                flowMeterConfig.selectedLabel = gateRadioButtons.get(flowMeterIndex).getText().toString();
                flowMeterConfig.selectedIndex = flowMeterIndex;
            }
        } else if (flowMeterConfig != null) {
            flowMeterConfig.selectedLabel = "";
            flowMeterConfig.selectedIndex = -1;
        }
        if (config != null) {
            config.flowMeterConfig = flowMeterConfig;
        }

        if (config != null) {
            // These are saved as positions in the radio button lists, which is why those lists
            // must keep their order.
            config.tempOptionIndex = getPt6100ViewModel().checkedIndex(tempRadioButtons);
            config.doorOptionIndex = getPt6100ViewModel().checkedIndex(doorRadioButtons);

            config.featureOneEnabled = binding.featureOneSwitch.isChecked();
            config.featureTwoEnabled = binding.featureTwoSwitch.isChecked();
            config.featureThreeEnabled = binding.featureThreeSwitch.isChecked();
        }

        return config;
    }

    /**
     * Returns the door option indices of the door fields other than the one showing
     * selectedTextView, in door 1 to 3 order. Fields set to the no-sensor label are skipped, and
     * the list is empty when all are skipped.
     */
    public final ArrayList<Integer> collectDoorSelections(String selectedTextView) {
        ArrayList<Integer> selections = new ArrayList<>();
        if (!binding.door1Text.getText().toString().equals(requireContext().getResources().getString(R.string.fst_no_sensor_installed))) {
            // Matching is by text, so every field showing the same label as selectedTextView is
            // left out, not only the field being edited.
            if (!selectedTextView.equals(binding.door1Text.getText().toString())) {
                selections.add(getPt6100ViewModel().indexOfSelected(getResources().getStringArray(R.array.fst_door_config), binding.door1Text.getText().toString()));
            }
        }
        if (!binding.door2Text.getText().toString().equals(requireContext().getResources().getString(R.string.fst_no_sensor_installed))) {
            if (!selectedTextView.equals(binding.door2Text.getText().toString())) {
                selections.add(getPt6100ViewModel().indexOfSelected(getResources().getStringArray(R.array.fst_door_config), binding.door2Text.getText().toString()));
            }
        }
        if (!binding.door3Text.getText().toString().equals(requireContext().getResources().getString(R.string.fst_no_sensor_installed))) {
            if (!selectedTextView.equals(binding.door3Text.getText().toString())) {
                selections.add(getPt6100ViewModel().indexOfSelected(getResources().getStringArray(R.array.fst_door_config), binding.door3Text.getText().toString()));
            }
        }
        return selections;
    }

    /**
     * Works like collectDoorSelections for the three probe fields, skipping those set to the
     * disable label.
     */
    public final ArrayList<Integer> collectTempSelections(String selectedTextView) {
        ArrayList<Integer> selections = new ArrayList<>();
        if (!binding.tempProbe1Text.getText().toString().equals(requireContext().getResources().getString(R.string.fst_disable))) {
            if (!selectedTextView.equals(binding.tempProbe1Text.getText().toString())) {
                selections.add(getPt6100ViewModel().indexOfSelected(getResources().getStringArray(R.array.fst_temp_config_prob1), binding.tempProbe1Text.getText().toString()));
            }
        }
        if (!binding.tempProbe2Text.getText().toString().equals(requireContext().getResources().getString(R.string.fst_disable))) {
            if (!selectedTextView.equals(binding.tempProbe2Text.getText().toString())) {
                selections.add(getPt6100ViewModel().indexOfSelected(getResources().getStringArray(R.array.fst_temp_config_prob1), binding.tempProbe2Text.getText().toString()));
            }
        }
        if (!binding.tempProbe3Text.getText().toString().equals(requireContext().getResources().getString(R.string.fst_disable))) {
            if (!selectedTextView.equals(binding.tempProbe3Text.getText().toString())) {
                selections.add(getPt6100ViewModel().indexOfSelected(getResources().getStringArray(R.array.fst_temp_config_prob1), binding.tempProbe3Text.getText().toString()));
            }
        }
        return selections;
    }
}
