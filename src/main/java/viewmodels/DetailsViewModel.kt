package viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.prefs.UserPreferenceStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The unit preference the detail screens show temperatures in: Celsius unless the saved user
 * preferences choose Fahrenheit (temp 1, as UnitPreferencesFragment saves it).
 */
class DetailsViewModel(application: Application) : AndroidViewModel(application) {
    val isCelsius: StateFlow<Boolean> = MutableStateFlow(UserPreferenceStore(application).loadUser()?.temp != 1)
}
