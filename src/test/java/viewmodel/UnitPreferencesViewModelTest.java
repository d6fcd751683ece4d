/*
 * Saves a UserPreferenceModel through UnitPreferencesViewModel and reads it back with a new
 * UserPreferenceStore on the same application context.
 */
package viewmodel;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.models.UserPreferenceModel;
import app.prefs.UserPreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The unit choice saved by the preferences screen's view model is what the store reads back. */
@RunWith(RobolectricTestRunner.class)
public class UnitPreferencesViewModelTest {
    @Test
    public void unitChoiceSavedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        UserPreferenceModel chosen = new UserPreferenceModel();
        chosen.temp = 2;
        chosen.tempUnit = "\u00b0C";
        chosen.date = 1;

        new UnitPreferencesViewModel().setUserPreferenceModel(context, chosen);

        // A new store is used for the read, so the choice must have been written to storage, not
        // only kept in the view model.
        UserPreferenceModel read = new UserPreferenceStore(context).loadUser();
        assertEquals(chosen, read);
        // Checks on its own that the non-ASCII degree sign survives storage.
        assertEquals("\u00b0C", read.tempUnit);
    }
}
