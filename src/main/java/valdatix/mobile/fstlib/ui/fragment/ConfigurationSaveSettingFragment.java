/*
 * Edits a configuration profile on screen, covering fuel, temperature probes, doors, flow meter,
 * compartment, power control and three switches. onViewCreated gathers the radio buttons into
 * three ordered groups, attaches the listeners, and fills the views from the
 * ConfigSettingViewModel's selectedConfig or, when there is none, with first-entry defaults.
 * readConfigFromViews works in the other direction: it copies the view state into the selected
 * config, which it edits in place, or into new models, and it uses PT6100ViewModel to turn labels
 * and checked buttons into positions. The two collect methods list the positions held by the other
 * door or probe fields. readConfigFromViews and the collect methods depend on the binding and the
 * button groups that onViewCreated sets up.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.RadioButton;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.valdatix.iot.mobile.fst.R;

import base.BaseBindingFragment;


import app.binding.SaveConfigurationProfileBinding;

import app.ui2.ConfigSaveClickListener;
import app.ui2.PanelToggleAndPickerClickListener;
import app.ui2.SaveSettingLifecycleTask;
import app.ui2.TemperatureDoorPickerClickListener;
import app.ui2.ToggleListener;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import app.models.ConfigurationModel;
import app.models.DoorConfigurationModel;
import app.models.FlowMeterConfigurationModel;
import app.models.FuelConfigurationModel;
import app.models.TempratureConfigurationModel;

import valdatix.mobile.fstlib.viewmodel.ConfigSettingViewModel;
import valdatix.mobile.fstlib.viewmodel.PT6100ViewModel;

public final class ConfigurationSaveSettingFragment extends BaseBindingFragment<SaveConfigurationProfileBinding> {

    /**
     * Position of the label that every probe and door field shows when no config is selected,
     * which is the first entry of its label array.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Becomes true only when the selected config has a non-empty name; onViewCreated then shows
     * the save button with the save-changes text.
     */
    public boolean showSaveButton;
    /**
     * Filled from resources in onViewCreated and null until then; read only by the default branch
     * there.
     */
    public ArrayList<String> doorConfigLabels;
    public ArrayList<String> tempConfigLabels;

    /**
     * Each view model is created from its store and factory suppliers on the first getValue and is
     * reused after that.
     */
    public final Lazy configViewModelLazy = ViewModelLazies.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConfigSettingViewModel.class),
            new ConfigurationSaveSettingFragment$ConfigStoreSupplier(this), new ConfigurationSaveSettingFragment$ConfigFactorySupplier(this));
    public final Lazy pt6100ViewModelLazy = ViewModelLazies.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PT6100ViewModel.class),
            new ConfigurationSaveSettingFragment$PT6100StoreSupplier(this), new ConfigurationSaveSettingFragment$PT6100FactorySupplier(this));

    /**
     * The order of each list defines the stored positions: compartment indexes tempRadioButtons,
     * powerControl indexes doorRadioButtons and sourcePos indexes gateRadioButtons, so a
     * powerControl of 2 means radioMspc.
     */
    public final ArrayList<RadioButton> tempRadioButtons = new ArrayList<>();
    public final ArrayList<RadioButton> doorRadioButtons = new ArrayList<>();
    public final ArrayList<RadioButton> gateRadioButtons = new ArrayList<>();

    /**
     * Hands the binding inflater to the base class, which provides the binding used throughout.
     */
    public ConfigurationSaveSettingFragment() {
        super(SaveConfigurationProfileBinding::inflate);
    }

    public final ConfigSettingViewModel getConfigViewModel() {
        return (ConfigSettingViewModel) configViewModelLazy.getValue();
    }

    public final PT6100ViewModel getPt6100ViewModel() {
        return (PT6100ViewModel) pt6100ViewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        doorConfigLabels = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.fst_door_config)));
        tempConfigLabels = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.fst_temp_config_prob1)));
        // These lists are fragment fields that outlive the view, so they are cleared before the
        // buttons are added; otherwise a recreated view would append its buttons after stale ones,
        // and index 0 would point at a button from the old view.
        gateRadioButtons.clear();
        tempRadioButtons.clear();
        doorRadioButtons.clear();
        gateRadioButtons.add(binding.radioFlow2);
        gateRadioButtons.add(binding.radioFlow3);
        tempRadioButtons.add(binding.radio0);
        tempRadioButtons.add(binding.radio1);
        tempRadioButtons.add(binding.radio2);
        tempRadioButtons.add(binding.radio3);
        doorRadioButtons.add(binding.radioNone);
        doorRadioButtons.add(binding.radioSpc);
        doorRadioButtons.add(binding.radioMspc);
        doorRadioButtons.add(binding.radioOpc);
        doorRadioButtons.add(binding.radioIbox);
        doorRadioButtons.add(binding.radioAuto);
        doorRadioButtons.add(binding.radioNa);
        // The second argument selects which action the shared listener performs.
        binding.switchFuel.setOnCheckedChangeListener(new ToggleListener(this, 0));
        // Several listeners share one class and differ only by the integer case, so
        // ConfigSaveClickListener cases 0 to 3 are spread over the temperature drop-down, save,
        // probe 2 and door 2.
        binding.btnTempDropDown.setOnClickListener(new ConfigSaveClickListener(this, 0));
        binding.btnSaveConfiguration.setOnClickListener(new ConfigSaveClickListener(this, 1));
        binding.btnDoorDropDown.setOnClickListener(new PanelToggleAndPickerClickListener(this, 0));
        binding.switchFlowMeter.setOnCheckedChangeListener(new ToggleListener(this, 1));
        binding.txtProbe1.setOnClickListener(new TemperatureDoorPickerClickListener(this, 0));
        binding.txtProbe2.setOnClickListener(new ConfigSaveClickListener(this, 2));
        binding.txtProbe3.setOnClickListener(new PanelToggleAndPickerClickListener(this, 1));
        binding.txtDoor1.setOnClickListener(new TemperatureDoorPickerClickListener(this, 1));
        binding.txtDoor2.setOnClickListener(new ConfigSaveClickListener(this, 3));
        binding.txtDoor3.setOnClickListener(new PanelToggleAndPickerClickListener(this, 2));

        // With a selected config, every section is restored from its model. A section whose model
        // is null keeps whatever the layout shows by default.
        if (getConfigViewModel().selectedConfig != null) {
            ConfigurationModel config = getConfigViewModel().selectedConfig;
            String name = config == null ? null : config.configurationName;
            // The save button is offered only when the profile already has a non-empty name.
            if (name != null && name.length() != 0) {
                binding.edtConfigurationName.setText(config.configurationName);
                showSaveButton = true;
            }
            if (config != null && config.fuelModel != null) {
                FuelConfigurationModel fuelConfig = config.fuelModel;
                // Tank values are restored only when fuel is on; otherwise the tank fields keep
                // their layout text.
                if (fuelConfig.isFuel) {
                    binding.switchFuel.setChecked(true);
                    binding.edtTankTypeHeight.setText(config.fuelModel.tankTypeHeight);
                    binding.edtTankCapacity.setText(config.fuelModel.tankCapacity);
                }
            }
            if (config != null && config.temperatureModel != null) {
                TempratureConfigurationModel tempConfig = config.temperatureModel;
                binding.txtProbe1.setText(tempConfig.probeSource1);
                binding.txtProbe2.setText(tempConfig.probeSource2);
                binding.txtProbe3.setText(tempConfig.probeSource3);
            }
            if (config != null && config.doorModel != null) {
                DoorConfigurationModel doorConfig = config.doorModel;
                binding.txtDoor1.setText(doorConfig.door1);
                binding.txtDoor2.setText(doorConfig.door2);
                binding.txtDoor3.setText(doorConfig.door3);
            }
            if (config != null && config.flowMeterModel != null) {
                FlowMeterConfigurationModel flowMeterConfig = config.flowMeterModel;
                // isFlowMeter is a Boolean, so a null value counts as off.
                if (flowMeterConfig.isFlowMeter != null && flowMeterConfig.isFlowMeter) {
                    binding.switchFlowMeter.setChecked(true);
                    int gatePosition = flowMeterConfig.sourcePos;
                    // -1 marks no gate. Any other value indexes the two-entry gateRadioButtons, so
                    // only 0 and 1 are valid, and 2 would throw IndexOutOfBoundsException.
                    if (gatePosition != -1) {
                        gateRadioButtons.get(gatePosition).setChecked(true);
                    }
                }
            }
            if (config != null && config.compartment != null) {
                Integer tempPosition = config.compartment;
                // The valid positions are -1 or 0 to 3; for example, 1 checks radio1.
                if (tempPosition != -1) {
                    tempRadioButtons.get(tempPosition).setChecked(true);
                }
            }
            if (config != null && config.powerControl != null) {
                Integer doorPosition = config.powerControl;
                // The valid positions are -1 or 0 to 6, following the order radioNone through
                // radioNa.
                if (doorPosition != -1) {
                    doorRadioButtons.get(doorPosition).setChecked(true);
                }
            }
            if (config != null && config.miJack != null && config.miJack) {
                binding.switchMijack.setChecked(true);
            }
            if (config != null && config.st2100 != null && config.st2100) {
                binding.switchSt2100.setChecked(true);
            }
            if (config != null && config.microlessMode != null && config.microlessMode) {
                binding.switchMicroless.setChecked(true);
            }
        } else {
            binding.txtProbe1.setText(tempConfigLabels.get(DEFAULT_INDEX));
            binding.txtProbe2.setText(tempConfigLabels.get(DEFAULT_INDEX));
            binding.txtProbe3.setText(tempConfigLabels.get(DEFAULT_INDEX));
            binding.txtDoor1.setText(doorConfigLabels.get(DEFAULT_INDEX));
            binding.txtDoor2.setText(doorConfigLabels.get(DEFAULT_INDEX));
            binding.txtDoor3.setText(doorConfigLabels.get(DEFAULT_INDEX));
            binding.radio0.setChecked(true);
            binding.radioNone.setChecked(true);
        }

        // The task is started through the fragment's lifecycle scope with launchWhenStarted, so it
        // runs only while the lifecycle is at least STARTED.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new SaveSettingLifecycleTask(this, null));

        // Evaluated after the loading above, because that loading is what may set the flag.
        if (showSaveButton) {
            binding.btnSaveConfiguration.setVisibility(View.VISIBLE);
            Context context = getContext();
            // When the fragment has no context, the button text is set to null.
            binding.btnSaveConfiguration.setText(context != null ? context.getString(R.string.fst_save_changes) : null);
        }
    }

    /**
     * Builds the ConfigurationModel from the current views. With a selected config, that same
     * object and its sub-models are written in place and returned, so the view model's
     * selectedConfig already holds the edits. Without one, new models are used.
     */
    public final ConfigurationModel readConfigFromViews() {
        ConfigurationModel config = new ConfigurationModel(null, 0, null, null, null, null, null, null, null, null, null, null, null, 8191);
        FuelConfigurationModel fuelConfig = new FuelConfigurationModel(null, null, null, null, null, null, null, null, 255);
        TempratureConfigurationModel tempConfig = new TempratureConfigurationModel(null, null, null, null, 0, 0, 0, 127);
        DoorConfigurationModel doorConfig = new DoorConfigurationModel(null, null, null, null, 0, 0, 0, 127);
        FlowMeterConfigurationModel flowMeterConfig = new FlowMeterConfigurationModel(null, null, 0, null, 15);

        // When a config is selected, its sub-models replace the new ones; a null sub-model skips
        // its section, and null is written back onto the config.
        if (getConfigViewModel().selectedConfig != null) {
            config = getConfigViewModel().selectedConfig;
            fuelConfig = config == null ? null : config.fuelModel;
            tempConfig = config == null ? null : config.temperatureModel;
            doorConfig = config == null ? null : config.doorModel;
            flowMeterConfig = config == null ? null : config.flowMeterModel;
        }

        if (config != null) {
            config.configurationName = binding.edtConfigurationName.getText().toString();
        }

        if (fuelConfig != null) {
            fuelConfig.isFuel = binding.switchFuel.isChecked();
            Editable secondaryText = binding.edtTankCapacity.getText();
            // An absent Editable is stored as null, not as an empty string.
            fuelConfig.tankCapacity = secondaryText == null ? null : secondaryText.toString();
            Editable primaryText = binding.edtTankTypeHeight.getText();
            fuelConfig.tankTypeHeight = primaryText == null ? null : primaryText.toString();
        }
        if (config != null) {
            config.fuelModel = fuelConfig;
        }

        if (tempConfig != null) {
            tempConfig.probeSource1 = binding.txtProbe1.getText().toString();
            // Each position is looked up by matching the shown label against the same resource
            // array used for the probe labels, and it is stored next to the label text.
            tempConfig.probeSource1Pos = getPt6100ViewModel().indexOfSelected(
                    getResources().getStringArray(R.array.fst_temp_config_prob1),
                    binding.txtProbe1.getText().toString()
            );
            tempConfig.probeSource2 = binding.txtProbe2.getText().toString();
            tempConfig.probeSource2Pos = getPt6100ViewModel().indexOfSelected(
                    getResources().getStringArray(R.array.fst_temp_config_prob1),
                    binding.txtProbe2.getText().toString()
            );
            tempConfig.probeSource3 = binding.txtProbe3.getText().toString();
            tempConfig.probeSource3Pos = getPt6100ViewModel().indexOfSelected(
                    getResources().getStringArray(R.array.fst_temp_config_prob1),
                    binding.txtProbe3.getText().toString()
            );
        }
        if (config != null) {
            config.temperatureModel = tempConfig;
        }

        if (doorConfig != null) {
            doorConfig.door1 = binding.txtDoor1.getText().toString();
            // Door positions are resolved against fst_door_config in the same way as the probe
            // positions.
            doorConfig.door1Pos = getPt6100ViewModel().indexOfSelected(
                    getResources().getStringArray(R.array.fst_door_config),
                    binding.txtDoor1.getText().toString()
            );
            doorConfig.door2 = binding.txtDoor2.getText().toString();
            doorConfig.door2Pos = getPt6100ViewModel().indexOfSelected(
                    getResources().getStringArray(R.array.fst_door_config),
                    binding.txtDoor2.getText().toString()
            );
            doorConfig.door3 = binding.txtDoor3.getText().toString();
            doorConfig.door3Pos = getPt6100ViewModel().indexOfSelected(
                    getResources().getStringArray(R.array.fst_door_config),
                    binding.txtDoor3.getText().toString()
            );
        }
        if (config != null) {
            config.doorModel = doorConfig;
        }

        if (flowMeterConfig != null) {
            flowMeterConfig.isFlowMeter = binding.switchFlowMeter.isChecked();
        }
        // With the flow meter on, the checked gate supplies the source text and position; if no
        // gate is checked (-1), the previous source and sourcePos are kept. With it off, both are
        // cleared to the empty string and -1, which onViewCreated reads as no gate.
        if (binding.switchFlowMeter.isChecked()) {
            int flowMeterIndex = getPt6100ViewModel().checkedIndex(gateRadioButtons);
            if (flowMeterIndex != -1 && flowMeterConfig != null) {
                flowMeterConfig.source = gateRadioButtons.get(flowMeterIndex).getText().toString();
                flowMeterConfig.sourcePos = flowMeterIndex;
            }
        } else if (flowMeterConfig != null) {
            flowMeterConfig.source = "";
            flowMeterConfig.sourcePos = -1;
        }
        if (config != null) {
            config.flowMeterModel = flowMeterConfig;
        }

        if (config != null) {
            // Stores each group's checked index, which onViewCreated uses later to check the same
            // button again.
            config.compartment = getPt6100ViewModel().checkedIndex(tempRadioButtons);
            config.powerControl = getPt6100ViewModel().checkedIndex(doorRadioButtons);

            config.miJack = binding.switchMijack.isChecked();
            config.st2100 = binding.switchSt2100.isChecked();
            config.microlessMode = binding.switchMicroless.isChecked();
        }

        return config;
    }

    /**
     * Returns the door-config positions of the door fields, taken in the order door 1, 2, 3. A
     * field is skipped when it shows the no-sensor-installed text or when its text equals
     * selectedTextView. The match is by text, so every field showing that label is skipped. For
     * example, with doors A, none and C and selectedTextView A, only the position of C is
     * returned. Equal labels in two fields give repeated positions.
     */
    public final ArrayList<Integer> collectDoorSelections(String selectedTextView) {
        ArrayList<Integer> selections = new ArrayList<>();
        if (!binding.txtDoor1.getText().toString().equals(requireContext().getResources().getString(R.string.fst_no_sensor_installed))) {
            if (!selectedTextView.equals(binding.txtDoor1.getText().toString())) {
                selections.add(getPt6100ViewModel().indexOfSelected(getResources().getStringArray(R.array.fst_door_config), binding.txtDoor1.getText().toString()));
            }
        }
        if (!binding.txtDoor2.getText().toString().equals(requireContext().getResources().getString(R.string.fst_no_sensor_installed))) {
            if (!selectedTextView.equals(binding.txtDoor2.getText().toString())) {
                selections.add(getPt6100ViewModel().indexOfSelected(getResources().getStringArray(R.array.fst_door_config), binding.txtDoor2.getText().toString()));
            }
        }
        if (!binding.txtDoor3.getText().toString().equals(requireContext().getResources().getString(R.string.fst_no_sensor_installed))) {
            if (!selectedTextView.equals(binding.txtDoor3.getText().toString())) {
                selections.add(getPt6100ViewModel().indexOfSelected(getResources().getStringArray(R.array.fst_door_config), binding.txtDoor3.getText().toString()));
            }
        }
        return selections;
    }

    /**
     * Works like collectDoorSelections, but reads the probe fields, matches against
     * fst_temp_config_prob1, and skips fields that show the disable text.
     */
    public final ArrayList<Integer> collectTempSelections(String selectedTextView) {
        ArrayList<Integer> selections = new ArrayList<>();
        if (!binding.txtProbe1.getText().toString().equals(requireContext().getResources().getString(R.string.fst_disable))) {
            if (!selectedTextView.equals(binding.txtProbe1.getText().toString())) {
                selections.add(getPt6100ViewModel().indexOfSelected(getResources().getStringArray(R.array.fst_temp_config_prob1), binding.txtProbe1.getText().toString()));
            }
        }
        if (!binding.txtProbe2.getText().toString().equals(requireContext().getResources().getString(R.string.fst_disable))) {
            if (!selectedTextView.equals(binding.txtProbe2.getText().toString())) {
                selections.add(getPt6100ViewModel().indexOfSelected(getResources().getStringArray(R.array.fst_temp_config_prob1), binding.txtProbe2.getText().toString()));
            }
        }
        if (!binding.txtProbe3.getText().toString().equals(requireContext().getResources().getString(R.string.fst_disable))) {
            if (!selectedTextView.equals(binding.txtProbe3.getText().toString())) {
                selections.add(getPt6100ViewModel().indexOfSelected(getResources().getStringArray(R.array.fst_temp_config_prob1), binding.txtProbe3.getText().toString()));
            }
        }
        return selections;
    }
}
