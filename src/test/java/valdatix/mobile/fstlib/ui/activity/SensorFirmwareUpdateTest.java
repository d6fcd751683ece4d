/*
 * Drives the sensor screen under Robolectric to check how the software row treats firmware on each
 * side of 2.1.6. tapSoftwareRow looks up a demo device by serial, writes the firmware under test
 * into its hardwareVersion, and opens SensorActivity with it. It then taps row 3, checks the row's
 * status icon, and returns the text of the latest dialog. The first test compares that text for
 * 2.1.3 and 2.1.6 with the expected string resources. The second connects a StandInPeripheral door
 * sensor at 2.1.3, accepts the dialog, checks both the navigation destination and the started
 * DfuService, and then disconnects.
 */
package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ImageViewCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatix.iot.mobile.fst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ble.DemoViewModel;
import app.models.DemoDevice;
import ble.BleCommandSender;
import ble.StandInLink;
import standin.StandInPeripheral;
import valdatix.mobile.fstlib.dfu.DfuService;

/** The sensor screen's software row warns of and offers the update only to firmware below 2.1.6; accepting it opens the update screen. */
@RunWith(RobolectricTestRunner.class)
public class SensorFirmwareUpdateTest {
    /** Taps the software row after checking its status icon's colour (0: no icon); returns the dialog's message. */
    private static String tapSoftwareRow(String firmware, int iconColor) {
        // Stays null if no demo entry carries the serial, and the assignment below then throws,
        // failing the test.
        DemoDevice demo = null;
        for (kotlin.Pair<DemoDevice, String> entry : new DemoViewModel(RuntimeEnvironment.getApplication()).entries) {
            // Entries without an entityDevice are skipped; if several share the serial, the last
            // one wins.
            if (entry.getFirst().entityDevice != null && "EWBB416010001".equals(entry.getFirst().entityDevice.serial)) demo = entry.getFirst();
        }
        // The version is written before the activity is built, so the screen sees it from its
        // first setup.
        demo.entityDevice.hardwareVersion = firmware;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SensorActivity.class).putExtra("EXTRA_DEMO_DEVICE", demo);
        SensorActivity activity = Robolectric.buildActivity(SensorActivity.class, intent).setup().get();
        // Runs the main looper's posted work so the rows are bound before the tap.
        DemoScreens.idle();
        RecyclerView rows = activity.findViewById(R.id.rvSensors);
        DemoScreens.tapRow(rows, 3);
        // The holder is fetched after the tap, so the check covers the icon as it is once the
        // dialog is up.
        ImageView icon = rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ivStatus);
        // An iconColor of 0 means the icon must be GONE; any other value means VISIBLE with that
        // colour resource as tint.
        assertEquals(iconColor == 0 ? View.GONE : View.VISIBLE, icon.getVisibility());
        // The tint holds a resolved ARGB int, so the resource id is resolved through the activity
        // before comparing.
        if (iconColor != 0) assertEquals(activity.getColor(iconColor), ImageViewCompat.getImageTintList(icon).getDefaultColor());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void updateIsOfferedBelow216Only() {
        // 2.1.3 is below 2.1.6: the needs-update message names both versions and the icon is
        // tinted yellow.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fst_software_needs_update_msg_sensor, "2.1.3", "2.1.6"),
                tapSoftwareRow("2.1.3", R.color.fst_warning_yellow));
        // Exactly 2.1.6 is the boundary and counts as up to date, with no icon.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fst_software_up_to_date_msg, "2.1.6"),
                tapSoftwareRow("2.1.6", 0));
    }

    @Test
    public void acceptingALiveSensorsUpdateOpensTheUpdateScreen() {
        // A door-sensor peripheral at 2.1.3, below the threshold, so the update is offered.
        BluetoothDevice device = StandInLink.install(new StandInPeripheral(StandInPeripheral.Family.DOOR_SENSOR, 1, "2.1.3"));
        SensorActivity activity = DemoScreens.openLive(SensorActivity.class, device);
        DemoScreens.tapRow(activity.findViewById(R.id.rvSensors), 3);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DemoScreens.idle();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navContainer);
        assertEquals(R.id.fst_softwareupdatefragment2, host.getNavController().getCurrentDestination().getId());
        // Returns the earliest started-service intent not yet taken, which must be the one for
        // DfuService.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DfuService.class.getName(), start.getComponent().getClassName());
        // Drops the connection so it doesn't carry into later tests.
        BleCommandSender.INSTANCE.disconnect(device);
        DemoScreens.idle();
    }
}
