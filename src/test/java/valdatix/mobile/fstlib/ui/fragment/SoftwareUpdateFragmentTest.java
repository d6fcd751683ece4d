/*
 * Robolectric tests for SoftwareUpdateFragment, opened over a shared DeviceViewModel that holds a
 * named device and a scan state. The fragment is expected to start DfuService with that device's
 * address and a firmware resource chosen from the device name. The tests feed progress and errors
 * back through the DFU library's local broadcasts carrying the same address, then read the
 * progress bar, status text, started services and dialogs. open builds a new activity each time
 * and stores it in the activity field, which nextStart and report rely on, so open has to run
 * first. A disconnect error leads to one restart with the same package, and a second disconnect
 * shows the error dialog instead.
 */
package valdatix.mobile.fstlib.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.binding.LinearProgressBinding;
import app.ble.DeviceViewModel;
import app.sensor.ScanState;
import com.valdatix.iot.mobile.fst.R;
import no.nordicsemi.android.dfu.DfuBaseService;
import valdatix.mobile.fstlib.dfu.DfuService;

/** The firmware update screen hands the DFU library its package and follows what the library reports. */
@RunWith(RobolectricTestRunner.class)
public class SoftwareUpdateFragmentTest {
    /**
     * Used for the test device and attached by report to every broadcast, so each report names the
     * device the update was started for.
     */
    private static final String ADDRESS = "00:11:22:33:44:55";

    private AppCompatActivity activity;

    /** Opens the update screen for a device of that name, as the software detail's update dialog does. */
    private SoftwareUpdateFragment open(String name) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the activity, so the fragment's Material
        // Components views can inflate.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_DarkActionBar);
        activity = controller.setup().get();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(device).setName(name);
        // ViewModelProvider(activity) returns the activity-scoped instance, which is the one the
        // fragment is expected to read the device and connection from.
        DeviceViewModel shared = new ViewModelProvider(activity).get(DeviceViewModel.class);
        shared.device = device;
        shared.connection = ScanState.Scanning.INSTANCE;
        SoftwareUpdateFragment fragment = new SoftwareUpdateFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private Intent nextStart() {
        // Robolectric records started services in order; each call removes and returns the oldest
        // one not yet taken, or null when none remain, which the retry test depends on.
        return shadowOf(activity.getApplication()).getNextStartedService();
    }

    private void report(Intent broadcast) {
        broadcast.putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, ADDRESS);
        // LocalBroadcastManager delivers through a main-thread handler, so idling the looper is
        // needed for the receiver to run before the assertions.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void reportError(int error) {
        // An error report carries the error code in EXTRA_DATA and the ERROR_TYPE_OTHER type.
        report(new Intent(DfuBaseService.BROADCAST_ERROR)
                .putExtra(DfuBaseService.EXTRA_DATA, error)
                .putExtra(DfuBaseService.EXTRA_ERROR_TYPE, DfuBaseService.ERROR_TYPE_OTHER));
    }

    @Test
    public void eachDeviceGetsItsPackageAndTheProgressIsShown() {
        // With the name CABC123456789 the started service must receive R.raw.gt1100_host_1_2_3 as
        // its firmware resource.
        SoftwareUpdateFragment gateway = open("CABC123456789");
        Intent start = nextStart();
        assertEquals(DfuService.class.getName(), start.getComponent().getClassName());
        assertEquals(ADDRESS, start.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertEquals(R.raw.gt1100_host_1_2_3, start.getIntExtra(DfuBaseService.EXTRA_FILE_RES_ID, 0));

        // A progress value of 42 must set the progress bar to 42 and the status text to
        // fst_dfu_uploading_percentage formatted with 42.
        report(new Intent(DfuBaseService.BROADCAST_PROGRESS).putExtra(DfuBaseService.EXTRA_DATA, 42));
        LinearProgressBinding binding = (LinearProgressBinding) gateway.binding;
        assertEquals(42, binding.progressBar.getProgress());
        assertEquals(gateway.getString(R.string.fst_dfu_uploading_percentage, 42), binding.statusText.getText().toString());

        // The first start was already taken at the call to nextStart above, so the next start seen
        // is this open's; the name EWAA416010001 must select R.raw.dfu_sens_2_1_6.
        open("EWAA416010001");
        assertEquals(R.raw.dfu_sens_2_1_6, nextStart().getIntExtra(DfuBaseService.EXTRA_FILE_RES_ID, 0));
    }

    @Test
    public void aLostDeviceIsRetriedOnceThenTheErrorDialogShows() {
        open("CABC123456789");
        // Takes the initial start out of the queue so that the next nextStart sees only a retry.
        assertNotNull(nextStart());

        // The first disconnect must restart the service with the same package and show no dialog.
        reportError(DfuBaseService.ERROR_DEVICE_DISCONNECTED);
        Intent retry = nextStart();
        assertNotNull(retry);
        assertEquals(R.raw.gt1100_host_1_2_3, retry.getIntExtra(DfuBaseService.EXTRA_FILE_RES_ID, 0));
        assertNull(ShadowDialog.getLatestDialog());

        // The second disconnect must start nothing more and show the error dialog with the generic
        // error message.
        reportError(DfuBaseService.ERROR_DEVICE_DISCONNECTED);
        assertNull(nextStart());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("An error has been occurred, please try again."));
    }
}
