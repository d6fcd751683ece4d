package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertTrue;

import com.valdatix.iot.mobile.fst.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
