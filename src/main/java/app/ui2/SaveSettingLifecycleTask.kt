package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import valdatix.mobile.fstlib.ui.fragment.ConfigurationSaveSettingFragment

/**
 * Runs while the profile editor is started: each save confirmed from the toolbar is handled by
 * collectSaveConfirmation.
 */
class SaveSettingLifecycleTask(
    private val fragment: ConfigurationSaveSettingFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectSaveConfirmation()
}
