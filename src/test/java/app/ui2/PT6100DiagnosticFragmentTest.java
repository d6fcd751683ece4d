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
    private BluetoothDevice device;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        if (device != null) BleCommandSender.INSTANCE.disconnect(device);
        idle();
    }

    @Test
    public void generalSectionShowsTheDevicesValues() {
        device = StandInLink.install(new StandInPeripheral(Family.PT6100, 1));
        BleCommandSender.INSTANCE.setConfig(new BleConfig());
        BleCommandSender.INSTANCE.send(new ConnectCommand(device, RuntimeEnvironment.getApplication()));
        idle();

        ActivityController<HiltTestHost> controller = Robolectric.buildActivity(HiltTestHost.class);
        HiltTestHost activity = controller.get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        controller.setup();
        new ViewModelProvider(activity).get(PT6100ViewModel.class).start(device);
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), new NavHostController(activity));
        PT6100DiagnosticFragment fragment = new PT6100DiagnosticFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();

        RecyclerView sections = fragment.binding.recyclerView;
        assertEquals(4, sections.getAdapter().getItemCount());
        View general = sections.getChildAt(0);
        assertEquals(activity.getString(R.string.fst_general_information),
                ((TextView) general.findViewById(R.id.tvMainItemTitle)).getText().toString());
        general.performClick();
        // Lets the list lay out its rows (a frame).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        RecyclerView rows = general.findViewById(R.id.rvSubItems);
        assertEquals(View.VISIBLE, rows.getVisibility());
        Map<String, String> shown = new LinkedHashMap<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            shown.put(((TextView) row.findViewById(R.id.tvTitle)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tvValue)).getText().toString());
        }
        assertEquals("Unit 1", shown.get(activity.getString(R.string.fst_asset_id)));
        assertEquals("1.1.0", shown.get(activity.getString(R.string.fst_firmware_version)));
        assertTrue(shown.get(activity.getString(R.string.fst_last_update)).matches("\\d{4}-\\d\\d-\\d\\d .*"));
    }
}
