/*
 * Takes one PT6100 profile through its whole life in the demo screen. It is created from the
 * configuration tab and saved from the toolbar, then swiped away with SwipeDeleteCallback and
 * restored through the snackbar's undo. It is then reopened, its fuel switch and probe 2 are
 * changed, a blank name is refused, and it is saved as "Reefer B". listShowing polls the nav
 * host's child fragments until the ConfigurationSettingFragment shows a given name, because saving
 * does not finish within one looper drain.
 */
package valdatix.mobile.fstlib.ui.activity;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.ui2.SwipeDeleteCallback;
import valdatix.mobile.fstlib.ui.fragment.ConfigurationSettingFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.valdatix.iot.mobile.fst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J29: a profile created in the PT6100 profile editor and saved from the toolbar is listed, swiped
 * away and undone, then edited and saved again.
 */
@RunWith(RobolectricTestRunner.class)
public class PtProfileSaveTest {
    @Test
    public void profileIsCreatedSwipedAwayRestoredAndEdited() throws Exception {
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
        // The toolbar's edit button saves the new profile and leads to the profile list.
        activity.binding.layoutToolbar.btnEdit.performClick();

        ConfigurationSettingFragment list = listShowing(activity, "Reefer A");
        assertEquals(R.id.fst_fragment_configuration_setting_list, activity.navController.getCurrentDestination().getId());
        RecyclerView rows = list.binding.recyclerConfigProfile;
        assertTrue(DemoScreens.texts(rows).toString(), DemoScreens.texts(rows).contains("Reefer A"));

        // Swiping the profile away deletes it; the snackbar's undo puts it back.
        int position = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (DemoScreens.texts(rows.getChildAt(i)).contains("Reefer A")) position = rows.getChildAdapterPosition(rows.getChildAt(i));
        }
        // Calls onSwiped directly with LEFT instead of performing a touch gesture, so the delete
        // path runs without an ItemTouchHelper.
        new SwipeDeleteCallback(list, activity).onSwiped(rows.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        DemoScreens.idle();
        assertFalse(DemoScreens.texts(rows).contains("Reefer A"));
        // The undo action is the Material snackbar's action view, found by its library id.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        DemoScreens.idle();
        assertTrue(DemoScreens.texts(rows).contains("Reefer A"));

        // Tapping the profile opens it in the editor, whose save-changes button stores the edit.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (DemoScreens.texts(rows.getChildAt(i)).contains("Reefer A")) rows.getChildAt(i).performClick();
        }
        DemoScreens.idle();
        assertEquals(R.id.fst_fragment_save_configuration_profile, activity.navController.getCurrentDestination().getId());
        assertEquals("Reefer A", ((EditText) activity.findViewById(R.id.edtConfigurationName)).getText().toString());
        ((CompoundButton) activity.findViewById(R.id.switchFuel)).setChecked(true);
        // Turning the fuel switch on reveals the fuel drop section.
        assertTrue(activity.findViewById(R.id.frameFuelDropSection).isShown());
        TextView probe2 = activity.findViewById(R.id.txtProbe2);
        probe2.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView options = picker.findViewById(R.id.recycelerItemSelection);
        // The picker's list is laid out by hand so its children exist. Child 1 is the second
        // option.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        options.getChildAt(1).performClick();
        // The first text of the picked row must become probe 2's label after selectAction.
        String chosen = DemoScreens.texts(options.getChildAt(1)).get(0);
        picker.findViewById(R.id.selectAction).performClick();
        assertEquals(chosen, probe2.getText().toString());
        // A name of spaces only is no name: nothing is saved and the editor stays open.
        ((EditText) activity.findViewById(R.id.edtConfigurationName)).setText("   ");
        // The name is only spaces, so the controller must stay on the editor destination.
        activity.findViewById(R.id.btnSaveConfiguration).performClick();
        DemoScreens.idle();
        assertEquals(R.id.fst_fragment_save_configuration_profile, activity.navController.getCurrentDestination().getId());
        ((EditText) activity.findViewById(R.id.edtConfigurationName)).setText("Reefer B");
        activity.findViewById(R.id.btnSaveConfiguration).performClick();
        // Waits for the list to show the renamed profile.
        rows = listShowing(activity, "Reefer B").binding.recyclerConfigProfile;
        assertTrue(DemoScreens.texts(rows).toString(), DemoScreens.texts(rows).contains("Reefer B"));
    }

    /**
     * Polls up to 50 times, sleeping 50 ms and idling each round, which is about 2.5 s. Each round
     * takes the last ConfigurationSettingFragment among the host's children and stops once its
     * list shows the name. After a timeout it may return null or a list without the name, and the
     * caller's assertion then fails.
     */
    private static ConfigurationSettingFragment listShowing(PtMainActivity activity, String name) throws InterruptedException {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        ConfigurationSettingFragment list = null;
        for (int i = 0; i < 50 && (list == null || !DemoScreens.texts(list.binding.recyclerConfigProfile).contains(name)); i++) {
            Thread.sleep(50);
            DemoScreens.idle();
            for (Fragment shown : host.getChildFragmentManager().getFragments()) {
                if (shown instanceof ConfigurationSettingFragment) list = (ConfigurationSettingFragment) shown;
            }
        }
        return list;
    }
}
