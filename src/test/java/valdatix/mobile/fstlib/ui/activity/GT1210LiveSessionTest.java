package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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

/** A live gateway session against the stand-in device: the restart and shipping-mode commands it receives, and a GT1100's firmware update. */
@RunWith(RobolectricTestRunner.class)
public class GT1210LiveSessionTest {
    /** The gateway's product command characteristic, which the screen writes restart and shipping mode to. */
    private static final UUID PRODUCT_COMMAND = UUID.fromString("10270003-6EBE-11E6-8B77-86F30CA893D3");

    private StandInPeripheral peripheral;
    private BluetoothDevice device;
    private GT1210MainActivity activity;

    @Before
    public void open() {
        peripheral = new StandInPeripheral(StandInPeripheral.Family.GATEWAY, 1);
        device = StandInLink.install(peripheral);
        activity = DemoScreens.openLive(GT1210MainActivity.class, device);
    }

    @After
    public void close() {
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
        RecyclerView info = activity.findViewById(R.id.infoRecycler);
        info.measure(0, 0);
        info.layout(0, 0, 1000, 3000);
        idle();
        String software = activity.getString(R.string.fst_software);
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
        List<Pair<UUID, byte[]>> written = peripheral.getWritten();
        return written.get(written.size() - 1);
    }

    @Test
    public void confirmedRestartWritesAnEmptyCommand() {
        openSoftwareDetail();
        activity.findViewById(R.id.cardRestartDevice).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(PRODUCT_COMMAND, lastWrite().getFirst());
        assertArrayEquals(new byte[0], lastWrite().getSecond());
    }

    @Test
    public void aGt1100UpdateWithThePlaceholderPackageEndsInTheErrorDialog() throws Exception {
        close();
        peripheral = new StandInPeripheral(StandInPeripheral.Family.GT1100, 1);
        device = StandInLink.install(peripheral);
        activity = DemoScreens.openLive(GT1210MainActivity.class, device);
        openSoftwareDetail();
        DemoScreens.tapRow(activity.findViewById(R.id.rvSoftwareDetails), 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.id.fst_softwareupdatefragment, nav().getCurrentDestination().getId());

        // The service runs the library's transfer, as Android starts it for the initiator's intent.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(DfuService.class, start).create().startCommand(0, 1);
        Dialog update = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog() == update; i++) {
            Thread.sleep(20);
            idle();
        }
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("An error has been occurred, please try again.\n\nError: DFU FILE NOT FOUND",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // Its OK leaves the update screen for the software detail, where the update can be tried again.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.id.softwareDetailFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void activatingShippingModeWritesItsCommand() {
        openSoftwareDetail();
        activity.findViewById(R.id.cardShippingMode).performClick();
        idle();
        assertEquals(R.id.fst_shippingmodefragment, nav().getCurrentDestination().getId());
        activity.findViewById(R.id.btnShippingMode).performClick();
        idle();

        assertEquals(PRODUCT_COMMAND, lastWrite().getFirst());
        assertArrayEquals(new byte[]{3, 4, 21, 3}, lastWrite().getSecond());
    }
}
