package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valdatix.iot.mobile.fst.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PtMainActivityTest {
    @Test
    public void demoShowsTabsAndReachesTheProfiles() {
        PtMainActivity activity = DemoScreens.open(PtMainActivity.class, "GSSG621456789");
        assertEquals(R.id.fst_fragment_pt, activity.navController.getCurrentDestination().getId());
        assertEquals("GSSG621456789", activity.binding.layoutToolbar.txtToolbar.getText().toString());
        TabLayout tabs = activity.findViewById(R.id.ptTabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.fst_pt_tab_diagnostics), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.fst_pt_tab_configuration), tabs.getTabAt(1).getText().toString());
        ViewPager2 pager = activity.findViewById(R.id.ptViewPager);
        assertEquals(2, pager.getAdapter().getItemCount());

        tabs.selectTab(tabs.getTabAt(1));
        DemoScreens.idle();
        assertEquals(1, pager.getCurrentItem());
        activity.getViewModel().getBusy().setValue(true);
        DemoScreens.idle();
        assertEquals(R.id.fst_fragment_configuration_setting_list, activity.navController.getCurrentDestination().getId());
    }
}
