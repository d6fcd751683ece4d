/*
 * Hosts PT6100DiagnosticFragment in HiltTestHost after a PT6100 StandInPeripheral has been
 * connected through StandInLink and the shared BleCommandSender. open() does the setup in a fixed
 * order: link, connect, activity, view model start, NavController, fragment. rows() expands one
 * entry of the outer list and reads its nested rows into a title-to-value map. tearDown
 * disconnects the device so the singleton sender holds no link into the next test.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.dao.PtEntity;
import app.navigation.FstTextFormatter;
import ble.BleCommandSender;
import ble.BleConfig;
import ble.ConnectCommand;
import ble.StandInLink;
import com.valdatix.iot.mobile.fst.R;
import standin.StandInPeripheral;
import standin.StandInPeripheral.Family;
import valdatix.mobile.fstlib.viewmodel.PT6100ViewModel;

/** The diagnostics tab lists what the connected PT6100 sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HiltTestHost.App.class)
public class PT6100DiagnosticFragmentTest {
    /**
     * Kept so tearDown can disconnect it; it stays null if a test fails before open() installs the
     * device.
     */
    private BluetoothDevice device;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        if (device != null) BleCommandSender.INSTANCE.disconnect(device);
        idle();
    }

    /**
     * Both are set by open(); tests use the activity for string resources and the view model to
     * push UI state.
     */
    private HiltTestHost activity;
    private PT6100ViewModel viewModel;

    /** Connects the stand-in PT6100 and shows the diagnostics tab on it. */
    private PT6100DiagnosticFragment open() {
        // The link is installed before the connect command, so connectGatt on this device is
        // intercepted and served by the peripheral.
        device = StandInLink.install(new StandInPeripheral(Family.PT6100, 1));
        // A new BleConfig replaces any config an earlier test left on the singleton sender.
        BleCommandSender.INSTANCE.setConfig(new BleConfig());
        BleCommandSender.INSTANCE.send(new ConnectCommand(device, RuntimeEnvironment.getApplication()));
        // Idling delivers the connection that StandInLink posts to the main looper before the view
        // model starts on the device.
        idle();

        ActivityController<HiltTestHost> controller = Robolectric.buildActivity(HiltTestHost.class);
        activity = controller.get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        controller.setup();
        viewModel = new ViewModelProvider(activity).get(PT6100ViewModel.class);
        viewModel.start(device);
        // Gives the content view a NavController, so lookups from the fragment's views find one.
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), new NavHostController(activity));
        PT6100DiagnosticFragment fragment = new PT6100DiagnosticFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** Opens a section and reads its rows, title to value. */
    private static Map<String, String> rows(PT6100DiagnosticFragment fragment, int section) {
        RecyclerView sections = fragment.binding.recyclerView;
        View main = sections.getChildAt(section);
        // Clicking the section entry makes its nested row list visible, which the visibility check
        // below requires.
        main.performClick();
        // Lets the list lay out its rows (a frame).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        RecyclerView rows = main.findViewById(R.id.rvSubItems);
        assertEquals(View.VISIBLE, rows.getVisibility());
        Map<String, String> shown = new LinkedHashMap<>();
        // Only rows the RecyclerView has attached as children are read, so rows not laid out yet
        // do not appear in the map.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            // LinkedHashMap keeps display order; a later row with the same title would replace an
            // earlier one.
            shown.put(((TextView) row.findViewById(R.id.tvTitle)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tvValue)).getText().toString());
        }
        return shown;
    }

    @Test
    public void generalSectionShowsTheDevicesValues() {
        PT6100DiagnosticFragment fragment = open();
        RecyclerView sections = fragment.binding.recyclerView;
        // Four sections, with general information at position 0.
        assertEquals(4, sections.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.fst_general_information),
                ((TextView) sections.getChildAt(0).findViewById(R.id.tvMainItemTitle)).getText().toString());

        Map<String, String> shown = rows(fragment, 0);
        assertEquals("Unit 1", shown.get(activity.getString(R.string.fst_asset_id)));
        assertEquals("1.1.0", shown.get(activity.getString(R.string.fst_firmware_version)));
        // Only the date shape is checked, yyyy-mm-dd followed by a space and anything, because the
        // rest depends on when the test runs.
        assertTrue(shown.get(activity.getString(R.string.fst_last_update)).matches("\\d{4}-\\d\\d-\\d\\d .*"));
    }

    @Test
    public void eachDoorRowShowsItsOwnConfiguration() {
        PT6100DiagnosticFragment fragment = open();
        PtEntity state = new PtEntity();
        state.door1Configuration = 0;
        state.door3Configuration = 1;
        state.door3Status = 0;
        // Writes the state straight into the view model's state holder, with door 1 and door 3
        // given different configurations.
        viewModel._uiState.setValue(state);
        idle();

        // The expected text comes from FstTextFormatter with door 3's status 0 and configuration
        // 1. The row is found in section 2 under the fst_door_n title filled with 3, so a mix-up
        // with door 1's configuration would fail.
        assertEquals(FstTextFormatter.doorStatusText(activity, 0, 1),
                rows(fragment, 2).get(activity.getString(R.string.fst_door_n, "3")));
    }
}
