package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.valdatix.iot.mobile.fst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J29: a profile created in the PT6100 profile editor and saved from the toolbar is listed. */
@RunWith(RobolectricTestRunner.class)
public class PtProfileSaveTest {
    @Test
    public void createdProfileAppearsInTheList() throws Exception {
        PtMainActivity activity = DemoScreens.open(PtMainActivity.class, "GSSG621456789");
        TabLayout tabs = activity.findViewById(R.id.ptTabLayout);
        tabs.selectTab(tabs.getTabAt(1));
        DemoScreens.idle();
        activity.getViewModel().getBusy().setValue(true);
        DemoScreens.idle();

        activity.findViewById(R.id.btnCreateProfile).performClick();
        DemoScreens.idle();
        assertEquals(R.id.fst_fragment_save_configuration_profile, activity.navController.getCurrentDestination().getId());
        ((EditText) activity.findViewById(R.id.edtConfigurationName)).setText("Reefer A");
        activity.binding.layoutToolbar.btnEdit.performClick();

        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (int i = 0; i < 50 && !DemoScreens.texts(host.requireView()).contains("Reefer A"); i++) {
            Thread.sleep(50);
            DemoScreens.idle();
        }
        assertEquals(R.id.fst_fragment_configuration_setting_list, activity.navController.getCurrentDestination().getId());
        assertTrue(DemoScreens.texts(host.requireView()).toString(), DemoScreens.texts(host.requireView()).contains("Reefer A"));
    }
}
