package app.ble

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.prefs.UserPreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge

/**
 * The home screen's view model, shared by the settings screens: the user's e-mail (kept in the
 * preferences) and the titles the screens emit for the toolbar, which [label] carries.
 */
class NewSettingViewModel(application: Application) : AndroidViewModel(application) {
    private val store = UserPreferenceStore(application)

    @JvmField
    val email = MutableStateFlow(store.preferences?.getString(store.userEmailKey, null))

    val supportTool = MutableSharedFlow<String?>(extraBufferCapacity = 1)

    val licenseAgreement = MutableSharedFlow<String?>(extraBufferCapacity = 1)

    val releaseNotes = MutableSharedFlow<String?>(extraBufferCapacity = 1)

    val label: Flow<String> = merge(supportTool, licenseAgreement, releaseNotes).filterNotNull()

    fun saveEmail(value: String) {
        store.preferences?.edit()?.putString(store.userEmailKey, value)?.apply()
        email.value = value
    }
}
