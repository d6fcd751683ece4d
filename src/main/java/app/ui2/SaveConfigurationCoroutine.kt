/*
 * Suspend block for ConfigurationSaveSettingFragment: invoke hands the request it was built with
 * to saveConfig on the fragment's configViewModel; neither the scope nor the completion argument
 * is used.
 */
package app.ui2

import app.models.ConfigurationModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import valdatix.mobile.fstlib.ui.fragment.ConfigurationSaveSettingFragment
import valdatix.mobile.fstlib.viewmodel.saveConfig

internal class SaveConfigurationCoroutine(
    private val fragment: ConfigurationSaveSettingFragment,
    private val request: ConfigurationModel?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // request may be null and is passed to saveConfig as is.
        fragment.configViewModel.saveConfig(request)
    }
}
