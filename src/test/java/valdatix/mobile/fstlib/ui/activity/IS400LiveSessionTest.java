/*
 * Tests IS400MainActivity connected to a StandInPeripheral through StandInLink. Before each test,
 * open() installs an IS400 peripheral with index 1 and opens the screen live with
 * DemoScreens.openLive. After each test, close() disconnects through the BleCommandSender
 * singleton. The peripheral's getWritten() log of (UUID, bytes) pairs is what the restart test
 * inspects. The history test reads the database through the app's AppDao.
 */
package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.valdatix.iot.mobile.fst.R;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dao.AppDao;
import app.dao.DbDevice;
import app.dao.DeviceSummary;
import app.di.ApplicationComponent;
import ble.BleCommandSender;
import ble.StandInLink;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.StandInPeripheral;
import valdatix.mobile.fstlib.viewmodel.IS400ViewModel;

/** A live IS400 session against the stand-in device: the restart command, and the record kept on leaving, which the history deletes. */
@RunWith(RobolectricTestRunner.class)
public class IS400LiveSessionTest {
    /**
     * The characteristic that a confirmed restart must write to. It is compared with the newest
     * entry of the write log.
     */
    private static final UUID FACTORY = UUID.fromString("1B5B0001-7F09-480B-AFAA-A66D46890A4C");

    /**
     * Fields are replaced in open() before every test, so no peripheral or activity carries over
     * between tests.
     */
    private StandInPeripheral peripheral;
    private BluetoothDevice device;
    private IS400MainActivity activity;

    @Before
    public void open() {
        peripheral = new StandInPeripheral(StandInPeripheral.Family.IS400, 1);
        device = StandInLink.install(peripheral);
        activity = DemoScreens.openLive(IS400MainActivity.class, device);
    }

    @After
    public void close() {
        // Disconnecting and then idling lets the disconnect callbacks run before the next test
        // installs its own peripheral.
        BleCommandSender.INSTANCE.disconnect(device);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmedRestartWritesTheRestartCommand() {
        activity.findViewById(R.id.buttonRestartDevice).performClick();
        idle();
        // getLatestDialog returns the most recently shown dialog, which here is the restart
        // confirmation.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Only the last write is checked, so writes made while connecting do not matter. The
        // restart sends an empty payload to FACTORY.
        assertEquals(FACTORY, peripheral.getWritten().get(peripheral.getWritten().size() - 1).getFirst());
        assertArrayEquals(new byte[0], peripheral.getWritten().get(peripheral.getWritten().size() - 1).getSecond());
        assertEquals(View.VISIBLE, activity.binding.restartProgress.getVisibility());
    }

    @Test
    public void leavingStoresTheSessionsRecordAndTheHistoryDeletesIt() throws Exception {
        // The battery value must reach the view model before leaving, so the looper is drained. It
        // is later expected as batteryLevel 55.
        peripheral.setBattery(55);
        idle();
        IS400ViewModel viewModel = new ViewModelProvider(activity).get(IS400ViewModel.class);
        // The config's createdAt is the key the session record is stored under and looked up by.
        long createdAt = viewModel.config.createdAt;
        Application app = RuntimeEnvironment.getApplication();
        // The DAO comes from the Hilt application's generated component, so the test reads the
        // same database the app writes.
        AppDao dao = ApplicationComponent.appModule((ApplicationComponent) ((GeneratedComponentManager<?>) app).generatedComponent());

        // Saving on back finishes off the main thread. The loop polls up to 100 times, sleeping 20
        // ms between tries, which is about 2 s. runBlocking lets Java call the suspend getDbDevice
        // by passing the continuation c.
        activity.onBackPressed();
        DbDevice stored = null;
        for (int i = 0; i < 100 && stored == null; i++) {
            idle();
            stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.getDbDevice(createdAt, c));
            if (stored == null) Thread.sleep(20);
        }

        assertNotNull(stored);
        // Expected values for the peripheral created with index 1.
        assertEquals("EWDA000000001", stored.serial);
        assertEquals("Unit 1", stored.name);
        assertEquals("IS400-1000", stored.model);
        assertEquals("1.1.0", stored.firmwareVersion);
        assertEquals(Integer.valueOf(55), stored.batteryLevel);

        // Reopened from the history, the record can be deleted, and the screen then closes.
        Intent intent = new Intent(app, IS400MainActivity.class).putExtra("EXTRA_DB_DEVICE", new DeviceSummary(createdAt, stored.name, stored.serial));
        IS400MainActivity history = Robolectric.buildActivity(IS400MainActivity.class, intent).setup().get();
        idle();
        history.findViewById(R.id.buttonDeleteHistory).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting is asynchronous, so the test waits up to 40 × 50 ms = 2 s for the screen to
        // finish.
        for (int i = 0; i < 40 && !history.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(history.isFinishing());
        // After the delete, the same key finds no record.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.getDbDevice(createdAt, c)));
    }
}
