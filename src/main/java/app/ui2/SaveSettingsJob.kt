package app.ui2

import app.models.ConfigurationModel
import valdatix.mobile.fstlib.ui.fragment.ConfigurationSaveSettingFragment

internal class SaveSettingsJob(
    private val fragment: ConfigurationSaveSettingFragment,
    private val request: ConfigurationModel?,
) {
    suspend fun invokeSuspend() {
        // request may be null and is passed to saveConfig as is.
        fragment.configViewModel.saveConfig(request)
    }
}
