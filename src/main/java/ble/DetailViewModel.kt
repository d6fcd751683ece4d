package ble

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.prefs.UserPreferenceStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The unit preferences the device screens show their readings in, as the unit preferences screen
 * saved them (UserPreferenceModel: temp 1 is °F, 2 °C; date is the date format's position).
 */
class DetailViewModel(application: Application) : AndroidViewModel(application) {
    private val preferences = UserPreferenceStore(application).loadUser()

    /** Temperatures in °C, unless °F was chosen. */
    val useCelsius: StateFlow<Boolean> = MutableStateFlow(preferences?.temp != 1).asStateFlow()

    /** The chosen date format, null when none was saved. */
    fun timeFormat(): Int? = preferences?.date
}
