/*
 * Tests SensorActivity for door and temperature sensors. Demo screens opened by serial are checked
 * for their rows. Live screens connected to a StandInPeripheral through StandInLink are checked
 * for the bytes they write and for the history record kept when the toolbar's back button is
 * pressed. Each live test disconnects through BleCommandSender at its end. The history record is
 * read through the app's AppDao with runBlocking, using the view model's connectTimestamp as the
 * key.
 */
package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.ViewModelProvider;

import com.valdatix.iot.mobile.fst.R;

import java.util.List;
import java.util.UUID;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dao.AppDao;
import app.dao.DbDevice;
import app.di.ApplicationComponent;

import ble.BleCommandSender;
import ble.StandInLink;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.StandInPeripheral;
import valdatix.mobile.fstlib.viewmodel.SensorViewModel;

@RunWith(RobolectricTestRunner.class)
public class SensorActivityTest {
    @Test
    public void demoDoorAndTemperatureSensorsShowTheirRows() {
        // This serial opens a door sensor. The later serial opens a temperature sensor.
        SensorActivity door = DemoScreens.open(SensorActivity.class, "EWAA416010001");
        List<String> texts = DemoScreens.texts(door.getWindow().getDecorView());
        for (int key : new int[]{R.string.fst_label, R.string.fst_serial_number, R.string.fst_battery, R.string.fst_software, R.string.fst_status}) {
            assertTrue(texts.toString(), texts.contains(door.getString(key)));
        }
        assertTrue(texts.toString(), texts.contains("EWAA416010001"));
        assertTrue(texts.toString(), texts.contains("1.1.0"));
        // Either door state is accepted, since the test does not fix which one the demo shows.
        assertTrue(texts.toString(), texts.contains(door.getString(R.string.fst_door_state_open))
                || texts.contains(door.getString(R.string.fst_door_state_closed)));

        SensorActivity temperature = DemoScreens.open(SensorActivity.class, "EWBB416010002");
        texts = DemoScreens.texts(temperature.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("EWBB416010002"));
        assertTrue(texts.toString(), texts.contains(temperature.getString(R.string.fst_temperature)));
        assertTrue(texts.toString(), texts.contains("2.1.0"));
        // The temperature is shown as two digits, a dot, one digit, a space and a unit, for
        // example "21.5 °C".
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d\\d\\.\\d \\S+")));
    }

    @Test
    public void checkConnectionWritesToALiveSensorsBinaryOutput() {
        // A live temperature sensor with index 1.
        StandInPeripheral peripheral = new StandInPeripheral(StandInPeripheral.Family.TEMPERATURE_SENSOR, 1);
        BluetoothDevice device = StandInLink.install(peripheral);
        SensorActivity activity = DemoScreens.openLive(SensorActivity.class, device);
        activity.findViewById(R.id.buttonCheckConnection).performClick();
        DemoScreens.idle();

        List<Pair<UUID, byte[]>> written = peripheral.getWritten();
        // Check connection ends with a binary-output read followed by a binary-output write, so
        // the last two log entries are taken in that order.
        Pair<UUID, byte[]> read = written.get(written.size() - 2), write = written.get(written.size() - 1);
        assertEquals(StandInPeripheral.BINARY_OUTPUT_READ, read.getFirst());
        assertArrayEquals(new byte[]{-24, 3, 0, 0, -12, 1, 0, 0, 1, -96, 15, 0, 0, 0, 0, 0, 0}, read.getSecond());
        assertEquals(StandInPeripheral.BINARY_OUTPUT_WRITE, write.getFirst());
        // The write sends the single byte 1.
        assertArrayEquals(new byte[]{1}, write.getSecond());
        BleCommandSender.INSTANCE.disconnect(device);
        DemoScreens.idle();
    }

    @Test
    public void theToolbarsBackStoresTheLiveSensorInTheHistory() throws Exception {
        // Index 2 is used here, while the connection test uses index 1.
        StandInPeripheral peripheral = new StandInPeripheral(StandInPeripheral.Family.TEMPERATURE_SENSOR, 2);
        BluetoothDevice device = StandInLink.install(peripheral);
        SensorActivity activity = DemoScreens.openLive(SensorActivity.class, device);
        // The connect timestamp is the key the history record is stored under.
        long connectedAt = new ViewModelProvider(activity).get(SensorViewModel.class).getSensorState().connectTimestamp;
        Application app = RuntimeEnvironment.getApplication();
        AppDao dao = ApplicationComponent.appModule((ApplicationComponent) ((GeneratedComponentManager<?>) app).generatedComponent());

        activity.binding.toolbar.backButton.performClick();
        DbDevice stored = null;
        // Waits until both the record exists and the screen is finishing: up to 100 rounds with 20
        // ms sleeps, idling each time.
        for (int i = 0; i < 100 && (stored == null || !activity.isFinishing()); i++) {
            DemoScreens.idle();
            stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.getDbDevice(connectedAt, c));
            if (stored == null || !activity.isFinishing()) Thread.sleep(20);
        }
        assertNotNull(stored);
        // The stored serial equals the peripheral's name.
        assertEquals(peripheral.getName(), stored.serial);
        assertTrue(activity.isFinishing());
        BleCommandSender.INSTANCE.disconnect(device);
        DemoScreens.idle();
    }
}
