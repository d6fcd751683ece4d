/*
 * Robolectric test that connects the shared BleCommandSender, configured with a default BleConfig,
 * to a CT3500 StandInPeripheral. It then attaches a CT3500ViewModel to the connected device and
 * checks the DeviceStatus built from what the device sends. Dropping the link afterwards must
 * leave a Disconnected state that names the device's serial. The connect is idled to completion
 * before attach, each idle lets queued Bluetooth callbacks run before values are read, and
 * tearDown disconnects the singleton sender.
 */
package valdatix.mobile.fstlib.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dao.DeviceStatus;
import app.sensor.ConnectionState;
import ble.BleCommandSender;
import ble.BleConfig;
import ble.ConnectCommand;
import ble.StandInLink;
import standin.StandInPeripheral;

/** A connected CT3500 handed to the view model: its location and firmware end up in the status. */
@RunWith(RobolectricTestRunner.class)
public class CT3500ViewModelTest {
    private BluetoothDevice device;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // device stays null if the test fails before a peripheral is installed, so disconnect is
        // only called when there is one.
        if (device != null) BleCommandSender.INSTANCE.disconnect(device);
        idle();
    }

    @Test
    public void statusFollowsWhatTheDeviceSends() {
        StandInPeripheral peripheral = new StandInPeripheral(StandInPeripheral.Family.CT3500, 7);
        device = StandInLink.install(peripheral);
        // The sender is a singleton, so a fresh configuration is set before connecting rather than
        // relying on whatever an earlier test left.
        BleCommandSender.INSTANCE.setConfig(new BleConfig());
        BleCommandSender.INSTANCE.send(new ConnectCommand(device, RuntimeEnvironment.getApplication()));
        idle();

        CT3500ViewModel viewModel = new CT3500ViewModel(RuntimeEnvironment.getApplication());
        // Attach comes after the connect has been idled to completion; the idle after it lets the
        // MTU answer and the device's replies reach the view model.
        viewModel.attach(device);
        idle();

        // The MTU answer makes the view model ask for the location; the device answers with it.
        assertArrayEquals(new byte[]{5, 0, 0, 1}, peripheral.getWritten().get(0).getSecond());
        // Every status field here comes from the device's answers: serial, firmware, position, fix
        // type, altitude, speed as text, and dop.
        DeviceStatus status = viewModel.deviceStatus.getValue();
        assertEquals("JQGA000000007", status.serialNumber);
        assertEquals("1.1.0", status.firmwareVersion);
        assertEquals(45.29831, status.latitude, 1e-9);
        assertEquals(-75.92015, status.longitude, 1e-9);
        assertEquals(Long.valueOf(1_700_000_000_000L), status.locationTime);
        assertEquals(Integer.valueOf(3), status.fixType);
        assertEquals(9f, status.altitude, 0f);
        assertEquals("23.5", status.speed);
        assertEquals(1.5, status.dop, 1e-9);

        // Ends the link from the peripheral's side; the idle delivers the disconnection to the
        // view model.
        peripheral.getDropLink().invoke();
        idle();
        ConnectionState state = viewModel.connectionState.getValue();
        assertTrue(state instanceof ConnectionState.Disconnected);
        assertEquals("Disconnected from device: JQGA000000007", ((ConnectionState.Disconnected) state).message);
    }
}
