/*
 * Tests a SensorViewModel connected to a DOOR_SENSOR StandInPeripheral. connect() builds an
 * in-memory Room database for the view model's DAO, connects the peripheral through the shared
 * BleCommandSender and lets the view model subscribe to the device, draining the main looper after
 * each step. One test opens the door and reads the states collected in the view model's Sensor;
 * the other sends a label and checks both what the peripheral stored and what the app reads back.
 * close() disconnects and then closes the database.
 */
package valdatix.mobile.fstlib.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.models.Sensor;
import app.sensor.DeviceConnection;
import app.sensor.FirmwareVersionState;
import app.sensor.LabelState;
import app.sensor.SerialNumberState;
import app.sensor.TemperatureState;
import ble.BleCommandSender;
import ble.ConnectCommand;
import ble.StandInLink;
import standin.StandInPeripheral;
import valdatix.mobile.fstlib.database.AppDatabase;

/** A live door sensor against the stand-in device: its values arrive in the sensor state, a label edit reaches it. */
@RunWith(RobolectricTestRunner.class)
public class SensorViewModelTest {
    private AppDatabase db;
    private StandInPeripheral peripheral;
    private BluetoothDevice device;
    private SensorViewModel viewModel;

    @Before
    public void connect() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
        viewModel = new SensorViewModel(db.getDeviceDao());
        peripheral = new StandInPeripheral(StandInPeripheral.Family.DOOR_SENSOR, 1);
        device = StandInLink.install(peripheral);
        BleCommandSender.INSTANCE.send(new ConnectCommand(device, RuntimeEnvironment.getApplication()));
        idle();
        // The device is given to subscribe only after the connection's queued work has run.
        viewModel.subscribe(device);
        idle();
    }

    @After
    public void close() {
        BleCommandSender.INSTANCE.disconnect(device);
        idle();
        db.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void valuesArriveAsTheSensorSendsThem() {
        // A door sensor reports its door on the TEMPERATURE characteristic, 1 meaning open; the
        // last assertion below expects that as TemperatureState.Hot.
        peripheral.setDoorOpen(true);
        idle();

        Sensor sensor = viewModel.getSensorState();
        // Each flow is checked for the state type shown. The serial EWAA000000001 is the
        // DOOR_SENSOR prefix EWAA plus number 1 padded to nine digits, and 80 is the battery level
        // the peripheral starts with.
        assertEquals(new LabelState.Labeled("Unit 1"), sensor.temperatureEventsFlow.getValue());
        assertEquals(new SerialNumberState.Known("EWAA000000001"), sensor.statusEventsFlow.getValue());
        assertEquals(new FirmwareVersionState.Known("1.1.0"), sensor.sensorEventsFlow.getValue());
        assertEquals(new DeviceConnection.Connected(80), sensor.alarmEventsFlow.getValue());
        assertSame(TemperatureState.Hot.INSTANCE, sensor.diagnosticEventsFlow.getValue());
    }

    @Test
    public void labelEditReachesTheSensorAndIsReadBack() {
        // The peripheral keeps the written label up to its first NUL, so a NUL-padded write still
        // reads back as "Dock 4".
        viewModel.sendLabelToDevice("Dock 4");
        idle();

        assertEquals("Dock 4", peripheral.getLabel());
        assertEquals(new LabelState.Labeled("Dock 4"), viewModel.getSensorState().temperatureEventsFlow.getValue());
    }
}
