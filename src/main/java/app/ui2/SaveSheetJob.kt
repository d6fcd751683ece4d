/*
 * Saves the PT6100 fragment's current configuration through its config-setting view model.
 */
package app.ui2

import valdatix.mobile.fstlib.ui.fragment.PT6100ConfigFragment
import valdatix.mobile.fstlib.viewmodel.ConfigSettingViewModel

internal class SaveSheetJob(
    private val fragment: PT6100ConfigFragment,
) {
    suspend fun invokeSuspend() {
        // The cast throws if the held value is not a ConfigSettingViewModel.
        val viewModel = fragment.configSettingViewModel.value as ConfigSettingViewModel
        // Fails fast when the fragment is no longer attached.
        fragment.requireContext()
        viewModel.saveConfig(fragment.pt6100Model.configuration)
    }
}
