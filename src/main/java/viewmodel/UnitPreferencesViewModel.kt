package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.models.UserPreferenceModel
import app.prefs.UserPreferenceStore
import com.google.gson.Gson

/**
 * Saves the unit preferences as JSON under the store's user preferences key, where
 * UnitPreferencesFragment and UserPreferenceStore.loadUser read them back.
 */
class UnitPreferencesViewModel : ViewModel() {
    fun setUserPreferenceModel(context: Context, model: UserPreferenceModel) {
        val store = UserPreferenceStore(context)
        store.preferences?.edit()?.putString(store.userPrefsKey, Gson().toJson(model))?.apply()
    }
}
