package valdatix.mobile.fstlib.viewmodel

import android.content.Context
import app.models.ConfigurationModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspending form of [ConfigSettingViewModel.saveConfig], which is written with an explicit
 * continuation. The context is not needed to store the profile.
 */
suspend fun ConfigSettingViewModel.saveConfig(context: Context, config: ConfigurationModel?) = saveConfig(config)

/** The same save as the editor's save-changes button calls it, without a context. */
suspend fun ConfigSettingViewModel.saveConfig(config: ConfigurationModel?) {
    suspendCoroutineUninterceptedOrReturn<Unit> { saveConfig(config, it) }
}
