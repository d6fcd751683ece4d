/*
 * Exercises the singleton BleCommandSender against StandInPeripheral devices of several families
 * linked in by StandInLink. connect() wires every BleConfig callback to append to events or
 * values, installs the config, sends a ConnectCommand and drains the main looper, so each test
 * starts from a live connection. characteristic() then finds characteristics among the discovered
 * services. tearDown disconnects because the sender is shared across tests.
 */
package ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.models.CargoCamera;
import app.sensor.DeviceUtilsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import standin.StandInPeripheral;
import standin.StandInPeripheral.Family;

@RunWith(RobolectricTestRunner.class)
public class BleCommandSenderTest {
    /**
     * Callback log in arrival order; tests mostly check its last entry, because connection and
     * notify entries come earlier.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Raw values from onCharacteristicChanged, in arrival order.
     */
    private final List<byte[]> values = new ArrayList<>();
    /**
     * One config per test instance; each connect() call reassigns its callbacks and installs it
     * again.
     */
    private final BleConfig config = new BleConfig();
    private StandInPeripheral peripheral;
    private BluetoothDevice device;

    private void connect(Family family) {
        peripheral = new StandInPeripheral(family, 1);
        device = StandInLink.install(peripheral);
        config.onConnected = gatt -> events.add("connected " + gatt.getDevice().getName());
        config.onDisconnected = d -> events.add("disconnected " + d.getName());
        config.onCharacteristicNotify = (d, c) -> events.add("notify " + c.getUuid());
        config.onCharacteristicWrite = (d, c) -> events.add("wrote " + c.getUuid());
        config.onCharacteristicChanged = (d, c) -> values.add(c.getValue());
        BleCommandSender.INSTANCE.setConfig(config);
        BleCommandSender.INSTANCE.send(new ConnectCommand(device, RuntimeEnvironment.getApplication()));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the discovered services in order and returns the first match; if none has the UUID,
     * the AssertionError fails the test with that UUID.
     */
    private BluetoothGattCharacteristic characteristic(UUID uuid) {
        for (BluetoothGattService service : BleCommandSender.INSTANCE.getServices(device)) {
            if (service.getCharacteristic(uuid) != null) return service.getCharacteristic(uuid);
        }
        throw new AssertionError(uuid);
    }

    @After
    public void tearDown() {
        if (device != null) BleCommandSender.INSTANCE.disconnect(device);
        idle();
    }

    @Test
    public void connectsAndFollowsNotifications() {
        connect(Family.TEMPERATURE_SENSOR);
        assertEquals(List.of("connected EWBB000000001"), events);
        assertTrue(BleCommandSender.INSTANCE.isConnected(device));

        // Enabling goes through the looper before the peripheral changes its reading, so the
        // change is relayed to the app.
        BleCommandSender.INSTANCE.enableNotifications(device, characteristic(StandInPeripheral.TEMPERATURE));
        idle();
        peripheral.setTemperature(-3.25);
        idle();

        assertEquals("notify " + StandInPeripheral.TEMPERATURE, events.get(events.size() - 1));
        assertEquals(1, values.size());
        // readTemperatureValue reads the value held on the characteristic, which the link sets
        // before calling the app, so -3.25 round-trips.
        assertEquals(-3.25, DeviceUtilsKt.readTemperatureValue(characteristic(StandInPeripheral.TEMPERATURE)), 1e-9);
    }

    @Test
    public void writeReachesTheDeviceAndItsAnswerComesBack() {
        connect(Family.PT6100);
        BluetoothGattCharacteristic command = characteristic(StandInPeripheral.COMMAND);
        BleCommandSender.INSTANCE.enableNotifications(device, command);
        // Notifications are enabled before the write so the device's answer reaches
        // onCharacteristicChanged and lands in values.
        BleCommandSender.INSTANCE.writeCharacteristic(device, command, new byte[]{3, 0, 0, 1});
        idle();

        // The second element of the first recorded pair holds the bytes the peripheral received.
        assertArrayEquals(new byte[]{3, 0, 0, 1}, peripheral.getWritten().get(0).getSecond());
        assertEquals("wrote " + StandInPeripheral.COMMAND, events.get(events.size() - 1));
        // Only the answer's length is checked: 112 bytes.
        assertEquals(112, values.get(0).length);
    }

    @Test
    public void disconnectReachesTheConfig() {
        connect(Family.IS400);
        BleCommandSender.INSTANCE.disconnect(device);
        idle();
        assertEquals("disconnected EWDA000000001", events.get(events.size() - 1));
        assertFalse(BleCommandSender.INSTANCE.isConnected(device));

        // A second connect in the same test reuses the config; tearDown disconnects only this last
        // device.
        connect(Family.DOOR_SENSOR);
        // Runs the drop hook that StandInLink set, so the disconnection comes from the device side
        // rather than from the app.
        peripheral.getDropLink().invoke();
        idle();
        assertEquals("disconnected EWAA000000001", events.get(events.size() - 1));
    }

    @Test
    public void subscribeReadsAndEnablesOnlyWhatCanNotify() {
        connect(Family.DOOR_SENSOR);
        // The model string cannot notify, so it is only read; the queue then goes on to the battery.
        BleCommandSender.INSTANCE.subscribe(device, characteristic(StandInPeripheral.MODEL_NUMBER));
        // Both subscribes are queued before the looper runs; values arrive in queue order, with
        // the model read first and then the battery value.
        BleCommandSender.INSTANCE.subscribe(device, characteristic(StandInPeripheral.BATTERY_LEVEL));
        idle();

        assertEquals("DS1200-2001A", DeviceUtilsKt.trimAtNull(new String(values.get(0))));
        assertArrayEquals(new byte[]{80}, values.get(1));
        assertEquals("notify " + StandInPeripheral.BATTERY_LEVEL, events.get(events.size() - 1));
    }

    @Test
    public void serialHandlerSendsCameraCommandsAsTextLines() {
        connect(Family.GATEWAY);
        // Starts with an empty camera list; assigning a serial adds the slot to it, as checked
        // below.
        MutableStateFlow<List<CargoCamera>> cameras = StateFlowKt.MutableStateFlow(List.of());
        SerialHandler serial = new SerialHandler(device, characteristic(StandInPeripheral.SERIAL_COMMAND), cameras);
        CargoCamera slot = new CargoCamera(0L, 1, null, 1);
        serial.assignSerial(slot, "ECBB000000007");
        serial.write(new WriteFlashConfiguration(slot, new int[]{1, 0, 2}));
        idle();

        assertEquals(List.of(slot), cameras.getValue());
        // Each command goes out as its own write, as a text line ending in CR LF, in the order it
        // was issued.
        assertEquals("SN 1 ECBB000000007\r\n", new String(peripheral.getWritten().get(0).getSecond()));
        assertEquals("FLASH 1 1,0,2\r\n", new String(peripheral.getWritten().get(1).getSecond()));
    }
}
