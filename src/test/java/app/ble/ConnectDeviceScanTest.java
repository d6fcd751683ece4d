/*
 * Drives ConnectDeviceViewModel against peripherals registered through StandInLink. The first test
 * starts a scan, checks the discovered devices and their labels, runs them through ScanAdapter's
 * chip filter and search, then advances the main looper by the scan period so the scan ends on its
 * own. The second sends a ConnectCommand through BleCommandSender, sets the view model's
 * connection state and idles the looper, so posted callbacks move the status to Connected and,
 * once the link drops, to Disconnected.
 */
package app.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapters.ScanAdapter;
import app.sensor.ConnectionState;
import app.sensor.ScanState2;
import ble.BleCommandSender;
import ble.ConnectCommand;
import ble.StandInLink;
import kotlin.Pair;
import kotlin.Unit;
import standin.StandInPeripheral;
import standin.StandInPeripheral.Family;

/** The connect screen's scan and connection, with stand-in devices behind the Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
public class ConnectDeviceScanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh ScanAdapter on each call with a no-op click callback and returns its row
     * count after filtering, headers included.
     */
    private static int rows(List<Pair<ScanResult, String>> devices, HashMap<String, Boolean> chips, String query) {
        ScanAdapter adapter = new ScanAdapter(result -> Unit.INSTANCE);
        adapter.applyFilter(devices, chips, query);
        return adapter.getItemCount();
    }

    @Test
    public void scanListsStandInDevicesAndFilterAndSearchNarrowIt() {
        StandInLink.install(new StandInPeripheral(Family.GATEWAY, 1));
        StandInLink.install(new StandInPeripheral(Family.IS400, 1));
        StandInLink.install(new StandInPeripheral(Family.DOOR_SENSOR, 1));
        StandInLink.install(new StandInPeripheral(Family.DOOR_SENSOR, 2));
        ConnectDeviceViewModel viewModel = new ConnectDeviceViewModel(app);

        viewModel.startScan();
        List<Pair<ScanResult, String>> devices = viewModel.getDevices().getValue();
        assertEquals(ScanState2.Started.INSTANCE, viewModel.getScanState().getValue());
        assertEquals(4, devices.size());
        List<String> labels = new ArrayList<>();
        HashMap<String, Boolean> chips = new HashMap<>();
        for (Pair<ScanResult, String> device : devices) {
            labels.add(device.getSecond());
            chips.put(device.getSecond(), true);
        }
        String door = app.getString(com.valdatix.iot.mobile.fst.R.string.fst_door_sensor);
        // Both lists are sorted in natural order, so the comparison does not depend on discovery
        // order; the two door sensors share one label.
        labels.sort(null);
        List<String> expected = new ArrayList<>(List.of(app.getString(com.valdatix.iot.mobile.fst.R.string.fst_gt_1210),
                app.getString(com.valdatix.iot.mobile.fst.R.string.fst_is_400), door, door));
        expected.sort(null);
        assertEquals(expected, labels);

        // Three headers and four devices; then the door chip off; then a search for one serial.
        assertEquals(7, rows(devices, chips, ""));
        // Switching the door chip off leaves two headers and two device rows.
        chips.put(door, false);
        assertEquals(4, rows(devices, chips, ""));
        // With the chip back on, the search leaves one header and its single matching device.
        chips.put(door, true);
        assertEquals(2, rows(devices, chips, "ewaa000000002"));

        // The scan ends by itself and leaves the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ConnectDeviceViewModel.SCAN_PERIOD_MS));
        // Once the scan period has passed, the scan stops and its state is Failed, yet the
        // discovered devices stay in the list.
        assertFalse(viewModel.isScanning.getValue());
        assertEquals(ScanState2.Failed.INSTANCE, viewModel.getScanState().getValue());
        assertEquals(4, viewModel.getDevices().getValue().size());
    }

    @Test
    public void connectionFollowsTheBluetoothLayer() {
        StandInPeripheral peripheral = new StandInPeripheral(Family.GATEWAY, 1);
        BluetoothDevice device = StandInLink.install(peripheral);
        ConnectDeviceViewModel viewModel = new ConnectDeviceViewModel(app);

        BleCommandSender.INSTANCE.send(new ConnectCommand(device, app));
        // The ConnectCommand is queued before the Connecting state is set; idling the main looper
        // then runs the posted work so the view model settles on Connected.
        viewModel.setConnectionState(new ConnectionState.Connecting(device));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewModel.connecting.getValue());
        assertEquals(new ConnectionState.Connected(device), viewModel.status.getValue());

        // A device that is still connected counts as connected at once.
        viewModel.setConnectionState(new ConnectionState.Connecting(device));
        // No idle is needed here: Connecting for a device that is still linked gives Connected at
        // once.
        assertEquals(new ConnectionState.Connected(device), viewModel.status.getValue());

        // Invoking the peripheral's drop-link hook and idling again turns the status into
        // Disconnected.
        peripheral.getDropLink().invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ConnectionState.Disconnected(), viewModel.status.getValue());
    }
}
