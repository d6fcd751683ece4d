/*
 * Robolectric tests that drive HomeActivity through its home list and its settings screen,
 * checking where the navigation controller lands and what gets persisted. Each test builds a fresh
 * activity with home(). Every click is followed by idle(), which drains the main looper so that
 * posted navigation, dialog and LiveData work has finished before anything is asserted. The unit
 * test reads its result back through a new UserPreferenceStore. The email test reads its result
 * from the activity's view model.
 */
package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdatix.iot.mobile.fst.R;

import app.binding.SettingsBinding;
import app.models.UserPreferenceModel;
import app.prefs.UserPreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import valdatix.mobile.fstlib.ui.fragment.UnitPreferencesFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Robolectric queues main-looper tasks instead of running them at once, so idle() runs
     * everything posted so far. Without it, navigation and dialog changes would not be visible to
     * the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start and resume to visible. The idle()
     * afterwards lets the start destination and the toolbar title settle.
     */
    private static HomeActivity home() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * A RecyclerView gets no layout pass in a test, so it is measured and laid out by hand into a
     * 1000x3000 box to create its view holders. findViewHolderForAdapterPosition returns null for
     * a row outside that box, so the position must fit inside it.
     */
    private static void clickRow(HomeActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvHomeItems);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void eachHomeRowOpensItsScreen() {
        // Destinations in row order. Rows 0 to 2 navigate, and rows 3 and 4 are expected to leave
        // the controller on fst_home.
        int[] destinations = {R.id.connect_device_fragment, R.id.fst_connectdevicedemofragment, R.id.fst_connecthistoryfragment};
        for (int row = 0; row < 5; row++) {
            // A new activity for each row, so an earlier row's navigation cannot change the start
            // point.
            HomeActivity activity = home();
            assertEquals("Field Support Tool", activity.binding.txtToolbarTitle.getText().toString());
            clickRow(activity, row);
            // For example, row 1 expects fst_connectdevicedemofragment, and row 4 expects
            // fst_home.
            int expected = row < 3 ? destinations[row] : R.id.fst_home;
            assertEquals(expected, activity.navController.getCurrentDestination().getId());
        }
    }

    @Test
    public void unitChoiceSavedFromSettings() {
        HomeActivity activity = home();
        activity.binding.btnSettings.performClick();
        idle();
        assertEquals(R.id.nav_newsettingsfragment, activity.navController.getCurrentDestination().getId());
        assertEquals("Menu", activity.binding.txtToolbarTitle.getText().toString());
        activity.findViewById(R.id.frameUnitPreferences).performClick();
        idle();
        // The visible settings page is the primary navigation fragment of the nav host's child
        // fragment manager, which is how its binding is reached.
        UnitPreferencesFragment fragment = (UnitPreferencesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        SettingsBinding binding = fragment.binding;
        // Choosing the second option and spinner index 1 is expected to store temp 1 with unit
        // "°F" and date 1.
        binding.secondOption.setChecked(true);
        binding.spinner.setSelection(1);
        binding.actionButton.performClick();
        idle();
        // Pressing the action button returns the controller to the settings destination.
        assertEquals(R.id.nav_newsettingsfragment, activity.navController.getCurrentDestination().getId());
        UserPreferenceModel saved = new UserPreferenceStore(activity).loadUser();
        assertEquals(Integer.valueOf(1), saved.temp);
        assertEquals("\u00b0F", saved.tempUnit);
        assertEquals(Integer.valueOf(1), saved.date);
    }

    @Test
    public void emailSheetRefusesMalformedKeepsValid() {
        HomeActivity activity = home();
        activity.binding.btnSettings.performClick();
        idle();
        activity.findViewById(R.id.frameSetEmail).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText field = sheet.findViewById(R.id.etEmailTextField);
        TextView ok = sheet.findViewById(R.id.btnOk);
        // No idle() is called between setting the text and checking OK, so the button's enabled
        // state follows each text change directly. An address with nothing after "@" keeps it
        // disabled.
        field.setText("tech@");
        assertFalse(ok.isEnabled());
        field.setText("tech@fieldtool.example");
        assertTrue(ok.isEnabled());
        ok.performClick();
        idle();
        // OK both closes the sheet and pushes the text into the view model's email LiveData.
        assertFalse(sheet.isShowing());
        assertEquals("tech@fieldtool.example", activity.getViewModel().email.getValue());
    }
}
