/*
 * Robolectric tests of the CT3500 screen opened on a demo device through DemoScreens. One reads
 * every visible text and checks that the four status section titles and the serial appear. The
 * other enters an asset ID through a row's input sheet, pushes a fresh status record into the
 * screen's view model, and checks that the sheet reopens with the entered ID. Both rely on
 * DemoScreens.open finding the serial among the demo entries, and on draining the main looper
 * after each step so posted UI work has run before the next assertion.
 */
package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.DemoViewModel;
import app.models.DemoDevice;
import com.valdatix.iot.mobile.fst.R;
import kotlin.Pair;
import valdatix.mobile.fstlib.ui.fragment.CT3500Fragment;
import valdatix.mobile.fstlib.viewmodel.CT3500ViewModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CT3500MainActivityTest {
    @Test
    public void demoShowsStatusAndInformation() {
        CT3500MainActivity activity = DemoScreens.open(CT3500MainActivity.class, "JSGA420490025");
        List<String> texts = DemoScreens.texts(activity.getWindow().getDecorView());
        // The strings are looked up through the activity, so they match the text the layout shows;
        // texts.toString() is the failure message and lists everything that was found.
        for (int key : new int[]{R.string.fst_power_state, R.string.fst_cell, R.string.fst_gps, R.string.fst_rfr_comms}) {
            assertTrue(texts.toString(), texts.contains(activity.getString(key)));
        }
        assertTrue(texts.toString(), texts.contains("JSGA420490025"));

    }

    @Test
    public void enteredReeferIdOutlastsTheNextStatus() {
        CT3500MainActivity activity = DemoScreens.open(CT3500MainActivity.class, "JSGA420490025");
        RecyclerView rows = activity.findViewById(R.id.rvDeviceInformation);
        // DEFAULT_SELECTION is the fragment's own row index, so the test taps whichever row the
        // fragment treats as default; tapRow lays the list out first so that the view holder
        // exists.
        DemoScreens.tapRow(rows, CT3500Fragment.DEFAULT_SELECTION);
        // The tap shows the input sheet as a dialog, and getLatestDialog returns the most recently
        // shown one.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etAssetId)).setText("TRL-7");
        sheet.findViewById(R.id.btnOk).performClick();
        // Idling after OK lets the posted handling of the entered ID run before the status is
        // replaced.
        DemoScreens.idle();

        // The next status, as a fresh record.
        for (Pair<DemoDevice, String> entry : new DemoViewModel(RuntimeEnvironment.getApplication()).entries) {
            // Only entries that carry a CT record are pushed; each one replaces the view model's
            // status, so with several entries the last one wins.
            if (entry.getFirst().entityCT != null) {
                new ViewModelProvider(activity).get(CT3500ViewModel.class).deviceStatusMutable.setValue(entry.getFirst().entityCT);
            }
        }
        DemoScreens.idle();

        // Opening the row again offers the ID that was entered.
        DemoScreens.tapRow(rows, CT3500Fragment.DEFAULT_SELECTION);
        // The field must still read TRL-7, which shows that the entered ID is kept apart from the
        // status record rather than being overwritten by it.
        assertEquals("TRL-7", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etAssetId)).getText().toString());
    }
}
