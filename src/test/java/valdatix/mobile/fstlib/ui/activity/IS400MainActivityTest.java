/*
 * Opens IS400MainActivity in demo mode for one serial. It checks that the row titles, serial,
 * model and a battery percentage are shown, then relabels the first sensor row through its bottom
 * sheet. The texts of the whole decor view are gathered each time with DemoScreens.texts.
 */
package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatix.iot.mobile.fst.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IS400MainActivityTest {
    @Test
    public void demoShowsItsRowsAndTakesANewLabel() {
        IS400MainActivity activity = DemoScreens.open(IS400MainActivity.class, "EWDB416010000");
        View root = activity.getWindow().getDecorView();
        List<String> texts = DemoScreens.texts(root);
        // The titles are resolved through the activity, so they match the strings the screen
        // actually shows.
        for (int key : new int[]{R.string.fst_label, R.string.fst_serial_number, R.string.fst_model, R.string.fst_battery, R.string.fst_software}) {
            assertTrue(texts.toString(), texts.contains(activity.getString(key)));
        }
        assertTrue(texts.toString(), texts.contains("EWDB416010000"));
        assertTrue(texts.toString(), texts.contains("IS400"));
        // The battery is shown as digits, a space and "%", for example "55 %".
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d+ %")));

        DemoScreens.tapRow(activity.findViewById(R.id.rvSensors), 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etLabel)).setText("  Dock 3 ");
        sheet.findViewById(R.id.btnOk).performClick();
        DemoScreens.idle();
        assertEquals(false, sheet.isShowing());
        assertTrue(DemoScreens.texts(root).contains("Dock 3"));
    }
}
