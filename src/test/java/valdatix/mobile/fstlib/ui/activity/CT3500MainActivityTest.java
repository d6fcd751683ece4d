package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertTrue;

import com.valdatix.iot.mobile.fst.R;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CT3500MainActivityTest {
    @Test
    public void demoShowsStatusAndInformation() {
        CT3500MainActivity activity = DemoScreens.open(CT3500MainActivity.class, "JSGA420490025");
        List<String> texts = DemoScreens.texts(activity.getWindow().getDecorView());
        for (int key : new int[]{R.string.fst_power_state, R.string.fst_cell, R.string.fst_gps, R.string.fst_rfr_comms}) {
            assertTrue(texts.toString(), texts.contains(activity.getString(key)));
        }
        assertTrue(texts.toString(), texts.contains("JSGA420490025"));

    }

    @Test
    public void chosenReportingIntervalIsShownInItsRow() {
        CT3500MainActivity activity = DemoScreens.open(CT3500MainActivity.class, "JSGA420490025");
        RecyclerView info = activity.findViewById(R.id.rvDeviceInformation);
        DemoScreens.texts(info);
        // The reporting interval is the ninth row of the information list (ReportingIntervalCallback).
        info.findViewHolderForAdapterPosition(8).itemView.performClick();
        DemoScreens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView choices = dialog.findViewById(R.id.recycelerItemSelection);
        DemoScreens.tapRow(choices, 2);
        dialog.findViewById(R.id.selectAction).performClick();
        DemoScreens.idle();

        List<String> texts = DemoScreens.texts(info);
        assertTrue(texts.toString(), texts.contains("60 minutes"));
    }
}
