package valdatix.mobile.fstlib.ui.activity;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.ui2.SwipeDeleteCallback;
import valdatix.mobile.fstlib.ui.fragment.ConfigurationSettingFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        ConfigurationSettingFragment list = null;
        for (int i = 0; i < 50 && (list == null || !DemoScreens.texts(list.binding.recyclerConfigProfile).contains("Reefer A")); i++) {
            Thread.sleep(50);
            DemoScreens.idle();
            for (Fragment shown : host.getChildFragmentManager().getFragments()) {
                if (shown instanceof ConfigurationSettingFragment) list = (ConfigurationSettingFragment) shown;
            }
        }
        assertEquals(R.id.fst_fragment_configuration_setting_list, activity.navController.getCurrentDestination().getId());
        RecyclerView rows = list.binding.recyclerConfigProfile;
        assertTrue(DemoScreens.texts(rows).toString(), DemoScreens.texts(rows).contains("Reefer A"));

        // Swiping the profile away deletes it; the snackbar's undo puts it back.
        int position = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (DemoScreens.texts(rows.getChildAt(i)).contains("Reefer A")) position = rows.getChildAdapterPosition(rows.getChildAt(i));
        }
        new SwipeDeleteCallback(list, activity).onSwiped(rows.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        DemoScreens.idle();
        assertFalse(DemoScreens.texts(rows).contains("Reefer A"));
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        DemoScreens.idle();
        assertTrue(DemoScreens.texts(rows).contains("Reefer A"));
    }
}
