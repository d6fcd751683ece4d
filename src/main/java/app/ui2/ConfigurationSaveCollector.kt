/*
 * Saves or stages a configuration profile when the user confirms on the save screen. It collects
 * the view model's confirmation flow, and each true value first sets `confirmed` back to false and
 * then checks that the profile name is not blank. When `showSaveButton` is true, it swaps
 * view-model state instead of persisting: the old `previousSettings` become `defaults`, and the
 * values read from the views become the new `previousSettings`. Otherwise it saves through
 * `configViewModel` in a coroutine and shows a confirmation snackbar. After both branches it
 * navigates up.
 */
package app.ui2

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.SaveConfigurationProfileBinding
import app.models.ConfigurationModel
import app.sensor.showSnackbar as showSnackbarDefaulted
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.launch
import valdatix.mobile.fstlib.ui.fragment.ConfigurationSaveSettingFragment
import valdatix.mobile.fstlib.viewmodel.saveConfig

internal suspend fun ConfigurationSaveSettingFragment.collectSaveConfirmation() {
    pt6100ViewModel.confirmedFlow.collect { confirm ->
        if (confirm) {
            pt6100ViewModel.confirmed.emit(false)
            // `isNotBlank` rejects whitespace-only names too, so a name of "   " leads to the
            // enter-name snackbar and the screen stays open.
            if ((binding as SaveConfigurationProfileBinding).edtConfigurationName.text.toString().isNotBlank()) {
                val config = readConfigFromViews()
                // A true `showSaveButton` selects the branch that only updates in-memory
                // view-model state. A false value selects the branch that calls `saveConfig`.
                val isEditing = showSaveButton
                if (isEditing) {
                    pt6100ViewModel.dirty = true

                    // `previousSetting` is the view model itself, not a settings object. Each
                    // field below is read from its `previousSettings`, so a null
                    // `previousSettings` makes every field of `defaults` null, and `configId` is
                    // never carried into `defaults`.
                    val previousSetting = pt6100ViewModel
                    pt6100ViewModel.defaults = ConfigurationModel(
                        fuelModel = previousSetting.previousSettings?.fuelModel?.copy(),
                        temperatureModel = previousSetting.previousSettings?.temperatureModel?.copy(),
                        doorModel = previousSetting.previousSettings?.doorModel?.copy(),
                        flowMeterModel = previousSetting.previousSettings?.flowMeterModel?.copy(),
                        configurationName = previousSetting.previousSettings?.configurationName,
                        compartment = previousSetting.previousSettings?.compartment,
                        powerControl = previousSetting.previousSettings?.powerControl,
                        miJack = previousSetting.previousSettings?.miJack,
                        st2100 = previousSetting.previousSettings?.st2100,
                        microlessMode = previousSetting.previousSettings?.microlessMode
                    )

                    // This must run after `defaults` is built from the old `previousSettings`. If
                    // the order were reversed, `defaults` would receive the values just read from
                    // the views.
                    pt6100ViewModel.previousSettings = ConfigurationModel(
                        configId = config?.configId,
                        fuelModel = config?.fuelModel?.copy(),
                        temperatureModel = config?.temperatureModel?.copy(),
                        doorModel = config?.doorModel?.copy(),
                        flowMeterModel = config?.flowMeterModel?.copy(),
                        configurationName = config?.configurationName,
                        compartment = config?.compartment,
                        powerControl = config?.powerControl,
                        miJack = config?.miJack,
                        st2100 = config?.st2100,
                        microlessMode = config?.microlessMode
                    )
                    findNavController().navigateUp()
                } else {
                    // This reads the views again instead of reusing `config`.
                    val configToSave = readConfigFromViews()
                    // The save runs in the fragment's `lifecycleScope`, and the snackbar below is
                    // shown straight after launching, without waiting for `saveConfig` to finish.
                    lifecycleScope.launch {
                        configViewModel.saveConfig(requireContext(), configToSave)
                    }
                    showSnackbarDefaulted(
                        (binding as SaveConfigurationProfileBinding).root,
                        requireContext(),
                        getString(R.string.fst_config_setting_saved),
                        false
                    )
                }
                findNavController().navigateUp()
            } else {
                showSnackbarDefaulted(
                    (binding as SaveConfigurationProfileBinding).root,
                    requireContext(),
                    getString(R.string.fst_enter_configuration_name),
                    false
                )
            }
        }
    }
}
