package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatix.iot.mobile.fst.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CT3500MainActivityTest {
    @Test
    public void demoShowsStatusAndInformationAndTakesAReportingInterval() {
        CT3500MainActivity activity = DemoScreens.open(CT3500MainActivity.class, "JSGA420490025");
        List<String> texts = DemoScreens.texts(activity.getWindow().getDecorView());
        for (int key : new int[]{R.string.fst_power_state, R.string.fst_cell, R.string.fst_gps, R.string.fst_rfr_comms}) {
            assertTrue(texts.toString(), texts.contains(activity.getString(key)));
        }
        assertTrue(texts.toString(), texts.contains("JSGA420490025"));

        DemoScreens.tapRow(activity.findViewById(R.id.rvDeviceInformation), 8);
        Dialog choice = ShadowDialog.getLatestDialog();
        String[] intervals = activity.getResources().getStringArray(R.array.fst_array_reporting_interval);
        DemoScreens.tapRow(choice.findViewById(R.id.recycelerItemSelection), 2);
        choice.findViewById(R.id.selectButton).performClick();
        DemoScreens.idle();
        texts = DemoScreens.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(intervals[2]));
    }
}
