/*
 * Each test builds a StandInPeripheral of a chosen family, installs it through StandInLink to get
 * a BluetoothDevice, and opens GT1210MainActivity live on it. It then drives the screen and checks
 * the navigation destination, the rows shown, or the last characteristic write that the peripheral
 * recorded. The peripheral is created before each test, but tests may replace or configure it
 * first, which is why installing is deferred to open(). After each test the device is disconnected
 * through the shared BleCommandSender. Reading and tapping rows reuse GT1210MainActivityTest's
 * helpers.
 */
package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.valdatix.iot.mobile.fst.R;

import java.util.List;
import java.util.UUID;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ble.BleCommandSender;
import ble.StandInLink;
import standin.StandInPeripheral;
import valdatix.mobile.fstlib.dfu.DfuService;

/**
 * A live gateway session against the stand-in device: its channels, model and cameras, the restart and
 * shipping-mode commands it receives, a GT1100's firmware update, and a device that is no gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class GT1210LiveSessionTest {
    /** The gateway's product command characteristic, which the screen writes restart and shipping mode to. */
    private static final UUID PRODUCT_COMMAND = UUID.fromString("10270003-6EBE-11E6-8B77-86F30CA893D3");

    /**
     * Rebuilt before each test; it is read only when open() installs it.
     */
    private StandInPeripheral peripheral;
    /**
     * Set by open() and disconnected in close().
     */
    private BluetoothDevice device;
    private GT1210MainActivity activity;

    @Before
    public void install() {
        // The default family is the gateway; tests that need another family overwrite the field
        // before calling open().
        peripheral = new StandInPeripheral(StandInPeripheral.Family.GATEWAY, 1);
    }

    private void open() {
        // Installing must follow any setup of the peripheral, since the screen reads it as soon as
        // it opens.
        device = StandInLink.install(peripheral);
        activity = DemoScreens.openLive(GT1210MainActivity.class, device);
    }

    private RecyclerView list(int id) {
        return GT1210MainActivityTest.list(activity, id);
    }

    @After
    public void close() {
        // BleCommandSender is a shared singleton, so without this the connection would carry over
        // into the next test.
        BleCommandSender.INSTANCE.disconnect(device);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NavController nav() {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    /** Taps the gateway's Software row, which opens the software detail. */
    private void openSoftwareDetail() {
        open();
        RecyclerView info = list(R.id.infoRecycler);
        String software = activity.getString(R.string.fst_software);
        // The Software row is found by its title rather than by position; if no row matches, the
        // loop ends and the destination assertion below fails.
        for (int i = 0; i < info.getAdapter().getItemCount(); i++) {
            View row = info.findViewHolderForAdapterPosition(i).itemView;
            if (software.contentEquals(((TextView) row.findViewById(R.id.tvTitle)).getText())) {
                row.performClick();
                idle();
                break;
            }
        }
        assertEquals(R.id.softwareDetailFragment, nav().getCurrentDestination().getId());
    }

    private Pair<UUID, byte[]> lastWrite() {
        // Writes are kept in order, so the last entry is the newest command; an empty list throws
        // IndexOutOfBoundsException.
        List<Pair<UUID, byte[]>> written = peripheral.getWritten();
        return written.get(written.size() - 1);
    }

    @Test
    public void confirmedRestartWritesAnEmptyCommand() {
        openSoftwareDetail();
        activity.findViewById(R.id.cardRestartDevice).performClick();
        idle();
        // The restart card asks for confirmation first, and the command is written only after the
        // positive button is pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(PRODUCT_COMMAND, lastWrite().getFirst());
        // A restart is an empty payload written to the product command characteristic.
        assertArrayEquals(new byte[0], lastWrite().getSecond());
    }

    @Test
    public void aGt1100UpdateWithThePlaceholderPackageEndsInTheErrorDialog() throws Exception {
        // Replaces the default gateway before open(), so the screen meets a GT1100.
        peripheral = new StandInPeripheral(StandInPeripheral.Family.GT1100, 1);
        openSoftwareDetail();
        // Row 2 of the software detail is the update row; confirming its dialog leads to the
        // software update screen.
        DemoScreens.tapRow(activity.findViewById(R.id.rvSoftwareDetails), 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.id.fst_softwareupdatefragment, nav().getCurrentDestination().getId());

        // The service runs the library's transfer, as Android starts it for the initiator's intent.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(DfuService.class, start).create().startCommand(0, 1);
        Dialog update = ShadowDialog.getLatestDialog();
        // The transfer ends off the main thread, so this polls every 20 ms, draining the looper
        // each time, until a new dialog replaces the progress dialog or 250 rounds (about 5 s)
        // have passed.
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog() == update; i++) {
            Thread.sleep(20);
            idle();
        }
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("An error has been occurred, please try again.\n\nError: DFU FILE NOT FOUND",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // Its OK leaves the update screen for the software detail, where the update can be tried again.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the navigation back to the software detail run.
        idle();
        assertEquals(R.id.softwareDetailFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void activatingShippingModeWritesItsCommand() {
        openSoftwareDetail();
        activity.findViewById(R.id.cardShippingMode).performClick();
        idle();
        // The shipping mode card only navigates; the command is written when the screen's button
        // is pressed.
        assertEquals(R.id.fst_shippingmodefragment, nav().getCurrentDestination().getId());
        activity.findViewById(R.id.btnShippingMode).performClick();
        idle();

        assertEquals(PRODUCT_COMMAND, lastWrite().getFirst());
        assertArrayEquals(new byte[]{3, 4, 21, 3}, lastWrite().getSecond());
    }

    @Test
    public void aSensorInstalledOnAChannelShowsItsDoorAndOpensItsDetail() {
        // Channel 0 is given a sensor with the flag set to true before open(), and its row then
        // reads Open.
        peripheral.setChannelSensor(0, "EWAA000000031", true);
        open();
        assertEquals("Door sensor=Open", GT1210MainActivityTest.row(list(R.id.sensorRecycler), 0));
        // Channel 1 has no sensor, so its row reads Not defined.
        assertEquals("Door sensor=Not defined", GT1210MainActivityTest.row(list(R.id.sensorRecycler), 1));
        GT1210MainActivityTest.tap(list(R.id.sensorRecycler), 0);
        assertEquals(R.id.sensorDetailFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void aSensorAddedByHandIsConfirmedByTheGateway() {
        open();
        // The two-argument manualEntry fills channel 3's sheet; after OK and idling, row 3 shows a
        // door sensor reading Closed.
        GT1210MainActivityTest.manualEntry(activity, "A000000044").performClick();
        idle();
        assertEquals("Door sensor=Closed", GT1210MainActivityTest.row(list(R.id.sensorRecycler), 3));
    }

    @Test
    public void theModelRowShowsTheGatewaysModel() {
        open();
        assertEquals("Model=GT1200-7612", GT1210MainActivityTest.row(list(R.id.infoRecycler), 3));
    }

    @Test
    public void theGatewaysFourSlotsAreListedAndACameraShowsWithItsLabelAndFlashOrOnceAdded() {
        // Key 1 is the second slot, shown as Camera 2; its label is checked later on the camera
        // detail.
        peripheral.getCameras().put(1, new StandInPeripheral.Camera("ECBB000000005", "Rear door", new int[]{2, 1, 0}));
        open();
        // A live gateway lists all four slots, whereas a demo lists only the first.
        assertEquals(4, list(R.id.cameraRecycler).getAdapter().getItemCount());
        assertEquals("Camera 4=Not defined", GT1210MainActivityTest.row(list(R.id.cameraRecycler), 3));
        // The typed A000000007 is shown as ECBA000000007, so the screen prefixes ECB to the typed
        // camera serial.
        GT1210MainActivityTest.manualEntry(activity, R.id.cameraRecycler, 0, "A000000007").performClick();
        idle();
        assertEquals("Camera 1=ECBA000000007", GT1210MainActivityTest.row(list(R.id.cameraRecycler), 0));
        assertEquals("Camera 2=ECBB000000005", GT1210MainActivityTest.row(list(R.id.cameraRecycler), 1));
        GT1210MainActivityTest.tap(list(R.id.cameraRecycler), 1);
        assertEquals(R.id.cargoCameraDetailFragment, nav().getCurrentDestination().getId());
        assertTrue(DemoScreens.texts(activity.findViewById(R.id.nav_host_fragment)).contains("Rear door"));
        MaterialButtonToggleGroup center = activity.findViewById(R.id.centerToggleGroup);
        // The center toggle group's third child must be the checked button.
        assertEquals(center.getChildAt(2).getId(), center.getCheckedButtonId());
    }

    @Test
    public void aDeviceThatIsNoGatewayOpensTheNotice() {
        // A peripheral of the IS400 family makes the screen open the not-compatible destination
        // instead of the gateway view.
        peripheral = new StandInPeripheral(StandInPeripheral.Family.IS400, 2);
        open();
        assertEquals(R.id.fst_devicenotcompatiblefragment, nav().getCurrentDestination().getId());
    }
}
