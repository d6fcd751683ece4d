/*
 * Tests PtMainActivity in both demo mode (DemoScreens.open with a serial) and live mode (a PT6100
 * StandInPeripheral through StandInLink). It checks the two-tab pager, the action bar's info item
 * on the configuration tab, and the general section's rows. Each action is followed by
 * DemoScreens.idle(), and destinations are read from the activity's navController. The live test
 * disconnects through BleCommandSender at its end.
 */
package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valdatix.iot.mobile.fst.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ble.BleCommandSender;
import ble.StandInLink;
import standin.StandInPeripheral;

/** The PT6100 screen: its tabs, the action bar menu's info item that opens the profiles, and the general rows that open the firmware versions and the location. */
@RunWith(RobolectricTestRunner.class)
public class PtMainActivityTest {
    @Test
    public void demoShowsTheTabs() {
        PtMainActivity activity = DemoScreens.open(PtMainActivity.class, "GSSG621456789");
        // The demo starts on fst_fragment_pt, with the serial as the toolbar title.
        assertEquals(R.id.fst_fragment_pt, activity.navController.getCurrentDestination().getId());
        assertEquals("GSSG621456789", activity.binding.layoutToolbar.txtToolbar.getText().toString());
        TabLayout tabs = activity.findViewById(R.id.ptTabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.fst_pt_tab_diagnostics), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.fst_pt_tab_configuration), tabs.getTabAt(1).getText().toString());
        ViewPager2 pager = activity.findViewById(R.id.ptViewPager);
        assertEquals(2, pager.getAdapter().getItemCount());
        // Selecting tab 1 only moves the pager after the looper is drained.
        tabs.selectTab(tabs.getTabAt(1));
        DemoScreens.idle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theConfigurationTabsMenuInfoItemOpensTheProfilesOfALiveDevice() {
        // A live PT6100 peripheral with index 1, opened through the same helper as the IS400 and
        // sensor screens.
        BluetoothDevice device = StandInLink.install(new StandInPeripheral(StandInPeripheral.Family.PT6100, 1));
        PtMainActivity activity = DemoScreens.openLive(PtMainActivity.class, device);
        TabLayout tabs = activity.findViewById(R.id.ptTabLayout);
        tabs.selectTab(tabs.getTabAt(1));
        DemoScreens.idle();
        // The info item shows in the action bar on the configuration tab, and is tapped there.
        View info = activity.binding.toolbar.findViewById(R.id.menuItemInfo);
        assertEquals(View.VISIBLE, info.getVisibility());
        info.performClick();
        DemoScreens.idle();
        // The info item navigates to the profile list destination.
        assertEquals(R.id.fst_fragment_configuration_setting_list, activity.navController.getCurrentDestination().getId());
        // Disconnects so the link does not stay open after the test.
        BleCommandSender.INSTANCE.disconnect(device);
        DemoScreens.idle();
    }

    @Test
    public void generalRowsOpenTheFirmwareVersionsAndTheLocation() {
        PtMainActivity activity = DemoScreens.open(PtMainActivity.class, "GSSG621456789");
        tapGeneralRow(activity, R.string.fst_firmware_version);
        assertEquals(R.id.fst_fragment_firmware_version, activity.navController.getCurrentDestination().getId());
        // Navigating up returns to the pager, so the general section can be reached again for the
        // second row.
        activity.navController.navigateUp();
        DemoScreens.idle();
        tapGeneralRow(activity, R.string.fst_location);
        assertEquals(R.id.fst_locationDetailFragment, activity.navController.getCurrentDestination().getId());
    }

    /**
     * Finds the general section as the first child of the sections list, opens its sub-rows if
     * needed, and clicks the row whose texts include the given title. If no row matches, nothing
     * is clicked and the caller's destination check fails.
     */
    private static void tapGeneralRow(PtMainActivity activity, int title) {
        RecyclerView sections = activity.findViewById(R.id.recyclerView);
        DemoScreens.texts(sections);
        View general = sections.getChildAt(0);
        RecyclerView rows = general.findViewById(R.id.rvSubItems);
        // The header is clicked only while the sub-rows are hidden, so a section that is already
        // open is not clicked again.
        if (rows.getVisibility() != View.VISIBLE) general.performClick();
        DemoScreens.idle();
        DemoScreens.texts(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every matching row is clicked, so the title is expected to appear in only one row.
            if (DemoScreens.texts(rows.getChildAt(i)).contains(activity.getString(title))) rows.getChildAt(i).performClick();
        }
        DemoScreens.idle();
    }
}
