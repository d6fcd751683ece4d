/*
 * Shows an editable device configuration form, fills it from the saved ConfigurationModel held by
 * the activity-scoped PT6100ViewModel, and writes each user edit back into previousSettings. After
 * each edit it asks the view model through checkSettingChanged, with a per-section number, whether
 * to show that section's blue-bar marker. The collect methods read the current widgets into new
 * model objects. onViewCreated must fill the three radio lists before applyModelToViews runs,
 * because that method indexes them by stored positions. When busyFlow emits true, the whole form
 * is copied into previousSettings, the app moves to the configuration list, and busy is set back
 * to false.
 */
package app.ui2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import app.binding.SaveConfigurationProfileBinding
import com.valdatix.iot.mobile.fst.R
import app.models.ConfigurationModel
import app.models.DoorConfigurationModel
import app.models.FlowMeterConfigurationModel
import app.models.FuelConfigurationModel
import app.models.TempratureConfigurationModel
import valdatix.mobile.fstlib.viewmodel.ConfigSettingViewModel
import valdatix.mobile.fstlib.viewmodel.PT6100ViewModel

class PT6100ConfigFragment : BaseBindingFragment<SaveConfigurationProfileBinding>(SaveConfigurationProfileBinding::inflate) {

    /**
     * Scoped to the activity, so the same instance and its previousSettings and settings stay in
     * place when this screen is left and rebuilt; this fragment changes previousSettings directly
     * as the user edits.
     */
    val pt6100ViewModel: PT6100ViewModel by activityViewModels()
    val configSettingViewModel: ConfigSettingViewModel by activityViewModels()

    /**
     * Copies of the door and probe option arrays, filled in onViewCreated.
     */
    var doorConfigs: ArrayList<String>? = null
    var tempConfigs: ArrayList<String>? = null

    /**
     * Radio buttons kept in on-screen order; the stored compartment, powerControl and flow
     * sourcePos are indices into these lists, so reordering the add calls in onViewCreated changes
     * what a saved number selects.
     */
    val primaryRadios: ArrayList<RadioButton> = arrayListOf()
    val secondaryRadios: ArrayList<RadioButton> = arrayListOf()
    val subRadios: ArrayList<RadioButton> = arrayListOf()

    /**
     * Store the temperature selection and refresh its change indicator
     */
    fun updateTemperatureConfig() {
        // Rebuilds the whole temperature model from all three probe fields instead of patching one
        // probe; section number 2 is the one this file pairs with the temperature marker.
        pt6100ViewModel.previousSettings?.temperatureModel = collectTempConfig()
        binding.imgBlueBarTemp.visibility = if (pt6100ViewModel.checkSettingChanged(2)) View.VISIBLE else View.GONE
    }

    /**
     * Store the door selection and refresh its change indicator
     */
    fun updateDoorConfig() {
        // Same pattern as the temperature update: all three doors are re-read, and section number
        // 3 drives the door marker.
        pt6100ViewModel.previousSettings?.doorModel = collectDoorConfig()
        binding.imgBlueBarDoor.visibility = if (pt6100ViewModel.checkSettingChanged(3)) View.VISIBLE else View.GONE
    }

    /**
     * Get indices of selected door sensors except the given one
     */
    fun getDoorSensorIndices(selectedTextView: String): ArrayList<Int> {
        // Collects option-array indices for doors that have a sensor and whose text differs from
        // selectedTextView; for example door1 "A", door2 empty, door3 "B" with selectedTextView
        // "A" gives one entry, the index of "B". The match is by text, so every door showing the
        // same text as selectedTextView is skipped.
        val indices = arrayListOf<Int>()
        // The no-sensor string marks an empty slot, and such a slot adds nothing to the result.
        if (binding.txtDoor1.text.toString() != getString(R.string.fst_no_sensor_installed)) {
            if (selectedTextView != binding.txtDoor1.text.toString()) {
                indices.add(pt6100ViewModel.indexOfSelected(
                    resources.getStringArray(R.array.fst_door_config), binding.txtDoor1.text.toString()))
            }
        }
        if (binding.txtDoor2.text.toString() != getString(R.string.fst_no_sensor_installed)) {
            if (selectedTextView != binding.txtDoor2.text.toString()) {
                indices.add(pt6100ViewModel.indexOfSelected(
                    resources.getStringArray(R.array.fst_door_config), binding.txtDoor2.text.toString()))
            }
        }
        if (binding.txtDoor3.text.toString() != getString(R.string.fst_no_sensor_installed)) {
            if (selectedTextView != binding.txtDoor3.text.toString()) {
                indices.add(pt6100ViewModel.indexOfSelected(
                    resources.getStringArray(R.array.fst_door_config), binding.txtDoor3.text.toString()))
            }
        }
        return indices
    }

    /**
     * Get indices of selected temperature sensors except the given one
     */
    fun getTempSensorIndices(selectedTextView: String): ArrayList<Int> {
        // Same rules as the door version, with the disable string as the empty marker; all three
        // probes are looked up in the probe-1 option array.
        val indices = arrayListOf<Int>()
        if (binding.txtProbe1.text.toString() != getString(R.string.fst_disable)) {
            if (selectedTextView != binding.txtProbe1.text.toString()) {
                indices.add(pt6100ViewModel.indexOfSelected(
                    resources.getStringArray(R.array.fst_temp_config_prob1), binding.txtProbe1.text.toString()))
            }
        }
        if (binding.txtProbe2.text.toString() != getString(R.string.fst_disable)) {
            if (selectedTextView != binding.txtProbe2.text.toString()) {
                indices.add(pt6100ViewModel.indexOfSelected(
                    resources.getStringArray(R.array.fst_temp_config_prob1), binding.txtProbe2.text.toString()))
            }
        }
        if (binding.txtProbe3.text.toString() != getString(R.string.fst_disable)) {
            if (selectedTextView != binding.txtProbe3.text.toString()) {
                indices.add(pt6100ViewModel.indexOfSelected(
                    resources.getStringArray(R.array.fst_temp_config_prob1), binding.txtProbe3.text.toString()))
            }
        }
        return indices
    }

    /**
     * Apply model data to views after loading
     */
    fun applyModelToViews() {
        // When no settings are loaded the views keep their current state, but the listeners
        // further down are still attached.
        if (pt6100ViewModel.previousSettings != null) {
            // Apply saved settings to views
            if (pt6100ViewModel.previousSettings?.fuelModel != null && pt6100ViewModel.previousSettings?.fuelModel?.isFuel!!) {
                binding.switchFuel.isChecked = true
                binding.frameFuelDropSection.visibility = View.VISIBLE
                // Read source, sensor make, socket type and sensor type come from statusData,
                // while the two tank fields come from the saved fuel model.
                binding.edtReadSource.setText(pt6100ViewModel.statusData?.readSource)
                binding.edtSensorMake.setText(pt6100ViewModel.statusData?.sensorMake)
                binding.edtSocketType.setText(pt6100ViewModel.statusData?.socketType)
                binding.edtSensorType.setText(pt6100ViewModel.statusData?.sensorType)
                binding.edtTankTypeHeight.setText(pt6100ViewModel.previousSettings?.fuelModel?.tankTypeHeight)
                binding.edtTankCapacity.setText(pt6100ViewModel.previousSettings?.fuelModel?.tankCapacity)
            } else {
                binding.switchFuel.isChecked = false
                binding.frameFuelDropSection.visibility = View.GONE
            }

            if (pt6100ViewModel.previousSettings?.temperatureModel != null) {
                pt6100ViewModel.previousSettings?.temperatureModel?.let {
                    binding.txtProbe1.setText(it.probeSource1)
                    binding.txtProbe2.setText(it.probeSource2)
                    binding.txtProbe3.setText(it.probeSource3)
                }
            }

            if (pt6100ViewModel.previousSettings?.doorModel != null) {
                pt6100ViewModel.previousSettings?.doorModel?.let {
                    binding.txtDoor1.setText(it.door1)
                    binding.txtDoor2.setText(it.door2)
                    binding.txtDoor3.setText(it.door3)
                }
            }

            if (pt6100ViewModel.previousSettings?.flowMeterModel != null) {
                val isFlow = pt6100ViewModel.previousSettings?.flowMeterModel?.isFlowMeter
                // sourcePos is read with !! before the switch state is checked, so it must be
                // non-null whenever a flow model exists, even with the flow meter off.
                val idx = pt6100ViewModel.previousSettings?.flowMeterModel?.sourcePos!!
                if (isFlow != null && isFlow) {
                    binding.switchFlowMeter.isChecked = true
                    binding.frameFlowDown.visibility = View.VISIBLE
                    // -1 stands for no source; any other value must be 0 or 1, the positions in
                    // subRadios.
                    if (idx != -1) {
                        subRadios[idx].isChecked = true
                    }
                } else {
                    binding.switchFlowMeter.isChecked = false
                    binding.frameFlowDown.visibility = View.GONE
                }
            }

            // Compartment radio
            val cmp = pt6100ViewModel.previousSettings?.compartment
            if (cmp != null && cmp != -1) {
                // compartment indexes primaryRadios, so a stored value must be 0 to 3 or -1.
                primaryRadios[cmp].isChecked = true
            }
            // Power radio
            val pwr = pt6100ViewModel.previousSettings?.powerControl
            if (pwr != null && pwr != -1) {
                // powerControl indexes secondaryRadios, so a stored value must be 0 to 6 or -1.
                secondaryRadios[pwr].isChecked = true
            }
            // Comparing with true turns a null flag into an unchecked switch.
            binding.switchMijack.isChecked = pt6100ViewModel.previousSettings?.miJack == true
            binding.switchSt2100.isChecked = pt6100ViewModel.previousSettings?.st2100 == true
            binding.switchMicroless.isChecked = pt6100ViewModel.previousSettings?.microlessMode == true

            // Snapshot the applied settings for change detection
            pt6100ViewModel.settings = pt6100ViewModel.previousSettings?.let {
                // Each sub-model is copied with copy(), so later edits to previousSettings
                // sub-models do not reach this snapshot; for example, turning fuel off later
                // changes previousSettings.fuelModel.isFuel but not settings.fuelModel.isFuel.
                // configurationName is not passed, so the snapshot takes the constructor default
                // for it.
                ConfigurationModel(
                    fuelModel = it.fuelModel?.copy(),
                    temperatureModel = it.temperatureModel?.copy(),
                    doorModel = it.doorModel?.copy(),
                    flowMeterModel = it.flowMeterModel?.copy(),
                    compartment = it.compartment,
                    powerControl = it.powerControl,
                    miJack = it.miJack,
                    st2100 = it.st2100,
                    microlessMode = it.microlessMode
                )
            }

            // Hide blue-bar indicators after applying saved settings
            binding.imgBlueBarFuel.visibility = View.GONE
            // All markers are cleared because the form now matches the snapshot just taken.
            binding.imgBlueBarTemp.visibility = View.GONE
            binding.imgBlueBarDoor.visibility = View.GONE
            binding.imgBlueBarFlow.visibility = View.GONE
            binding.imgBlueBarCompartment.visibility = View.GONE
            binding.imgBlueBarPower.visibility = View.GONE
            binding.imgBlueBarMijack.visibility = View.GONE
            binding.imgBlueBarSt2100.visibility = View.GONE
            binding.imgBlueBarMicro.visibility = View.GONE

            // Set send button text
            binding.btnSendConfiguration.text = getString(R.string.fst_send)
            // matchResults is emptied each time saved settings are applied.
            pt6100ViewModel.matchResults.clear()
        }

        // Bind listeners
        binding.switchFuel.setOnCheckedChangeListener(null)
        // Listeners are cleared and attached only after the views are filled, so the setChecked
        // calls above do not write back into previousSettings or trigger marker checks.
        binding.switchFlowMeter.setOnCheckedChangeListener(null)
        binding.switchMijack.setOnCheckedChangeListener(null)
        binding.switchSt2100.setOnCheckedChangeListener(null)
        binding.switchMicroless.setOnCheckedChangeListener(null)

        binding.switchFuel.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.frameFuelDropSection.visibility = View.VISIBLE
            } else {
                binding.frameFuelDropSection.visibility = View.GONE
            }
            // With the safe calls the edit is dropped when previousSettings or its fuelModel is
            // null, but the marker is still recomputed; section 1 is fuel.
            pt6100ViewModel.previousSettings?.fuelModel?.isFuel = isChecked
            binding.imgBlueBarFuel.visibility = if(pt6100ViewModel.checkSettingChanged(1)) View.VISIBLE else View.GONE
        }

        binding.btnTempDropDown.setOnClickListener {
            updateTemperatureConfig()
        }

        binding.btnDoorDropDown.setOnClickListener {
            updateDoorConfig()
        }

        binding.switchFlowMeter.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.frameFlowDown.visibility = View.VISIBLE
            } else {
                binding.frameFlowDown.visibility = View.GONE
            }
            // Section 4 is shared by this switch and the flow radio group below, so both update
            // the same marker.
            pt6100ViewModel.previousSettings?.flowMeterModel?.isFlowMeter = isChecked
            binding.imgBlueBarFlow.visibility = if(pt6100ViewModel.checkSettingChanged(4)) View.VISIBLE else View.GONE
        }

        binding.switchMijack.setOnCheckedChangeListener { _, isChecked ->
            pt6100ViewModel.previousSettings?.miJack = isChecked
            // Sections 7, 8 and 9 pair with the MiJack, ST2100 and microless markers; each switch
            // stores its flag and refreshes only its own marker.
            binding.imgBlueBarMijack.visibility = if(pt6100ViewModel.checkSettingChanged(7)) View.VISIBLE else View.GONE
        }

        binding.switchSt2100.setOnCheckedChangeListener { _, isChecked ->
            pt6100ViewModel.previousSettings?.st2100 = isChecked
            binding.imgBlueBarSt2100.visibility = if(pt6100ViewModel.checkSettingChanged(8)) View.VISIBLE else View.GONE
        }

        binding.switchMicroless.setOnCheckedChangeListener { _, isChecked ->
            pt6100ViewModel.previousSettings?.microlessMode = isChecked
            binding.imgBlueBarMicro.visibility = if(pt6100ViewModel.checkSettingChanged(9)) View.VISIBLE else View.GONE
        }

        // Radio groups listeners
        binding.radioGroupPower.setOnCheckedChangeListener(null)
        // The callback's group and id are ignored; the position is worked out again from
        // subRadios, so it always matches the list order used by sourcePos.
        binding.radioGroupFlowMeter.setOnCheckedChangeListener { _, _ ->
            val flowPos = pt6100ViewModel.checkedIndex(subRadios)
            pt6100ViewModel.previousSettings?.flowMeterModel?.sourcePos = flowPos
            // The source text is copied only when a radio is checked; at -1 sourcePos becomes -1
            // while the previous source string stays.
            if (flowPos != -1) {
                pt6100ViewModel.previousSettings?.flowMeterModel?.source = subRadios[flowPos].text.toString()
            }
            binding.imgBlueBarFlow.visibility = if (pt6100ViewModel.checkSettingChanged(4)) View.VISIBLE else View.GONE
        }

        binding.radioGrpCompart.setOnCheckedChangeListener(null)
        binding.radioGrpCompart.setOnCheckedChangeListener { _, _ ->
            pt6100ViewModel.previousSettings?.compartment = pt6100ViewModel.checkedIndex(primaryRadios)
            binding.imgBlueBarCompartment.visibility = if (pt6100ViewModel.checkSettingChanged(5)) View.VISIBLE else View.GONE
        }

        binding.radioGroupPower.setOnCheckedChangeListener(null)
        binding.radioGroupPower.setOnCheckedChangeListener { _, _ ->
            pt6100ViewModel.previousSettings?.powerControl = pt6100ViewModel.checkedIndex(secondaryRadios)
            binding.imgBlueBarPower.visibility = if (pt6100ViewModel.checkSettingChanged(6)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Show error message in card
     */
    fun showError(show: Boolean, message: String?) {
        // The message is set only when showing; hiding the card leaves the old text in place for
        // the next time it is shown.
        if (show) {
            binding.cardConfiguration.visibility = View.VISIBLE
            binding.fstTvSubText.text = message
        } else {
            binding.cardConfiguration.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Copied into growable lists so they are separate from the arrays returned by resources.
        doorConfigs = ArrayList(resources.getStringArray(R.array.fst_door_config).asList())
        tempConfigs = ArrayList(resources.getStringArray(R.array.fst_temp_config_prob1).asList())

        // launchWhenStarted pauses collection while the fragment is below STARTED, so the form is
        // never read and navigation never runs while it is in the background.
        lifecycleScope.launchWhenStarted {
            pt6100ViewModel.busyFlow.collect {
                // Only true emissions act; the handler takes a full copy of the form before moving
                // on.
                if (it) {
                    // Reset settings dirty
                    pt6100ViewModel.dirty = false
                    val collected = collectConfig()
                    // Sub-models are copied so the stored settings do not share objects with the
                    // collected ones. The name already in previousSettings wins, and the collected
                    // name is used only when there is none; collectConfig never sets a name, so
                    // that fallback is the constructor default.
                    pt6100ViewModel.previousSettings = ConfigurationModel(
                        fuelModel = collected.fuelModel?.copy(),
                        temperatureModel = collected.temperatureModel?.copy(),
                        doorModel = collected.doorModel?.copy(),
                        flowMeterModel = collected.flowMeterModel?.copy(),
                        compartment = collected.compartment,
                        powerControl = collected.powerControl,
                        miJack = collected.miJack,
                        st2100 = collected.st2100,
                        microlessMode = collected.microlessMode,
                        configurationName = pt6100ViewModel.previousSettings?.configurationName ?: collected.configurationName
                    )
                    // Navigation happens before busy is set to false, so the copy of the form is
                    // already stored when the list screen opens.
                    findNavController().navigate(
                        R.id.fst_action_fst_fragment_pt_to_fst_fragment_configuration_setting_list,
                        null
                    )
                    pt6100ViewModel.busy.emit(false)
                }
            }
        }

        // The name heading and field are hidden on this screen, while both action buttons and the
        // four status rows are shown.
        binding.txtConfigurationHeading.visibility = View.GONE
        binding.edtConfigurationName.visibility = View.GONE
        binding.btnSaveConfiguration.visibility = View.VISIBLE
        binding.btnSendConfiguration.visibility = View.VISIBLE

        binding.txtReadSource.visibility = View.VISIBLE
        binding.edtReadSource.visibility = View.VISIBLE
        binding.txtSensorMake.visibility = View.VISIBLE
        binding.edtSensorMake.visibility = View.VISIBLE
        binding.txtSocketType.visibility = View.VISIBLE
        binding.edtSocketType.visibility = View.VISIBLE
        binding.txtSensorType.visibility = View.VISIBLE
        binding.edtSensorType.visibility = View.VISIBLE

        // The lists are fields that outlive a single view, so they are cleared before each fill;
        // without this a rebuilt view would add new buttons after the old ones and shift every
        // stored index.
        subRadios.clear()
        // Two flow sources: sourcePos 0 selects radioFlow2 and 1 selects radioFlow3.
        subRadios.add(binding.radioFlow2)
        subRadios.add(binding.radioFlow3)

        primaryRadios.clear()
        primaryRadios.add(binding.radio0)
        primaryRadios.add(binding.radio1)
        primaryRadios.add(binding.radio2)
        primaryRadios.add(binding.radio3)

        secondaryRadios.clear()
        // Power positions run from 0 for radioNone to 6 for radioNa, in this order.
        secondaryRadios.add(binding.radioNone)
        secondaryRadios.add(binding.radioSpc)
        secondaryRadios.add(binding.radioMspc)
        secondaryRadios.add(binding.radioOpc)
        secondaryRadios.add(binding.radioIbox)
        secondaryRadios.add(binding.radioAuto)
        secondaryRadios.add(binding.radioNa)

        binding.txtProbe1.setOnClickListener {
            // Tapping any probe field re-reads all three probes; nothing here changes the field
            // text.
            updateTemperatureConfig()
        }

        binding.txtProbe2.setOnClickListener {
            updateTemperatureConfig()
        }

        binding.txtProbe3.setOnClickListener {
            updateTemperatureConfig()
        }

        binding.txtDoor1.setOnClickListener {
            updateDoorConfig()
        }

        binding.txtDoor2.setOnClickListener {
            updateDoorConfig()
        }

        binding.txtDoor3.setOnClickListener {
            updateDoorConfig()
        }

        binding.btnSaveConfiguration.setOnClickListener {
            // Each of these three buttons stores one section of the form: fuel, flow meter or
            // temperature.
            pt6100ViewModel.previousSettings?.fuelModel = collectConfig().fuelModel
        }

        binding.btnClose.setOnClickListener {
            pt6100ViewModel.previousSettings?.flowMeterModel = collectConfig().flowMeterModel
        }

        binding.btnSendConfiguration.setOnClickListener {
            pt6100ViewModel.previousSettings?.temperatureModel = collectTempConfig()
        }

        // On the dirty path the views are not filled from previousSettings. Instead, on a later
        // main-thread message, the current widgets are read into previousSettings and dirty is
        // cleared. applyModelToViews is not called on this path, so the switch and radio listeners
        // it attaches are not set.
        if (pt6100ViewModel.dirty) {
            Handler(Looper.getMainLooper()).post {
                pt6100ViewModel.dirty = false
                val collected = collectConfig()
                // Unlike the busy handler, this takes the name from the collected model alone.
                pt6100ViewModel.previousSettings = ConfigurationModel(
                    fuelModel = collected.fuelModel?.copy(),
                    temperatureModel = collected.temperatureModel?.copy(),
                    doorModel = collected.doorModel?.copy(),
                    flowMeterModel = collected.flowMeterModel?.copy(),
                    compartment = collected.compartment,
                    powerControl = collected.powerControl,
                    miJack = collected.miJack,
                    st2100 = collected.st2100,
                    microlessMode = collected.microlessMode,
                    configurationName = collected.configurationName
                )
            }
        } else {
            applyModelToViews()
        }

        // Each tank field gets its own watcher, and each watcher is given this fragment.
        binding.edtTankTypeHeight.addTextChangedListener(ValueTextWatcher(this))
        binding.edtTankCapacity.addTextChangedListener(SecondValueTextWatcher(this))

        // Started together with the busy collector, and likewise runs only while the fragment is
        // at least STARTED.
        lifecycleScope.launchWhenStarted(PT6100NoOfBlueBarJob(
            this@PT6100ConfigFragment
        ))
    }

    /**
     * Collect all form data into a configuration model
     */
    fun collectConfig(): ConfigurationModel {
        // A new model is built on each call, with configurationName left at its default.
        val configPT6100 = ConfigurationModel()
        val fuelConfigurationModel = FuelConfigurationModel()
        val temperatureConfigurationModel: TempratureConfigurationModel
        val doorModel: DoorConfigurationModel
        val flowMeterModel = FlowMeterConfigurationModel()
        val microlessMode: Boolean

        fuelConfigurationModel.isFuel = binding.switchFuel.isChecked
        fuelConfigurationModel.tankCapacity = binding.edtTankCapacity.text?.toString()
        fuelConfigurationModel.tankTypeHeight = binding.edtTankTypeHeight.text?.toString()
        configPT6100.fuelModel = fuelConfigurationModel

        temperatureConfigurationModel = collectTempConfig()
        configPT6100.temperatureModel = temperatureConfigurationModel

        doorModel = collectDoorConfig()
        configPT6100.doorModel = doorModel

        flowMeterModel.isFlowMeter = binding.switchFlowMeter.isChecked
        // With the flow meter off, source becomes an empty string and sourcePos -1. With it on but
        // no radio checked, both keep the defaults from FlowMeterConfigurationModel.
        if (binding.switchFlowMeter.isChecked) {
            val flowPos = pt6100ViewModel.checkedIndex(subRadios)
            if (flowPos != -1) {
                flowMeterModel.source = subRadios[flowPos].text.toString()
                flowMeterModel.sourcePos = flowPos
            }
        } else {
            flowMeterModel.source = ""
            flowMeterModel.sourcePos = -1
        }
        configPT6100.flowMeterModel = flowMeterModel
        // The code treats -1 from checkedIndex as no radio checked; applyModelToViews skips that
        // value when restoring.
        configPT6100.compartment = pt6100ViewModel.checkedIndex(primaryRadios)
        configPT6100.powerControl = pt6100ViewModel.checkedIndex(secondaryRadios)

        configPT6100.miJack = binding.switchMijack.isChecked
        configPT6100.st2100 = binding.switchSt2100.isChecked

        microlessMode = binding.switchMicroless.isChecked
        configPT6100.microlessMode = microlessMode

        return configPT6100
    }

    fun collectDoorConfig(): DoorConfigurationModel {
        // Each door stores its shown text together with that text's position in the door option
        // array, so both the label and the index can be restored.
        val doorModel = DoorConfigurationModel()
        doorModel.door1 = binding.txtDoor1.text.toString()
        doorModel.door1Pos = pt6100ViewModel.indexOfSelected(
            resources.getStringArray(R.array.fst_door_config), binding.txtDoor1.text.toString())
        doorModel.door2 = binding.txtDoor2.text.toString()
        doorModel.door2Pos = pt6100ViewModel.indexOfSelected(
            resources.getStringArray(R.array.fst_door_config), binding.txtDoor2.text.toString())
        doorModel.door3 = binding.txtDoor3.text.toString()
        doorModel.door3Pos = pt6100ViewModel.indexOfSelected(
            resources.getStringArray(R.array.fst_door_config), binding.txtDoor3.text.toString())
        return doorModel
    }

    fun collectTempConfig(): TempratureConfigurationModel {
        // All three probes are looked up in the probe-1 option array, matching the lookups in
        // getTempSensorIndices.
        val model = TempratureConfigurationModel()
        model.probeSource1 = binding.txtProbe1.text.toString()
        model.probeSource1Pos = pt6100ViewModel.indexOfSelected(
            resources.getStringArray(R.array.fst_temp_config_prob1), binding.txtProbe1.text.toString())
        model.probeSource2 = binding.txtProbe2.text.toString()
        model.probeSource2Pos = pt6100ViewModel.indexOfSelected(
            resources.getStringArray(R.array.fst_temp_config_prob1), binding.txtProbe2.text.toString())
        model.probeSource3 = binding.txtProbe3.text.toString()
        model.probeSource3Pos = pt6100ViewModel.indexOfSelected(
            resources.getStringArray(R.array.fst_temp_config_prob1), binding.txtProbe3.text.toString())
        return model
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
