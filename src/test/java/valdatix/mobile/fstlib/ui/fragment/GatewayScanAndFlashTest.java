/*
 * Runs GT1210MainActivity under Robolectric, starting from a demo gateway, and follows changes
 * from the screen down to StandInPeripheral devices. connect installs a peripheral, initialises
 * BleCommandSender with the view model's callbacks, and connects. The flash test then points the
 * view model at that device and checks the exact serial lines written when the camera detail's
 * toggles are clicked. The scan test walks from a sensor channel row through the Bluetooth scan
 * list and back, checking what the channel holds. Every installed device is disconnected after
 * each test.
 */
package valdatix.mobile.fstlib.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.valdatix.iot.mobile.fst.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ble.DemoViewModel;
import app.models.CargoCamera;
import app.models.CargoCameraFactoryKt;
import app.models.DemoDevice;
import app.sensor.FlashConfigState;
import app.sensor.OperationState;
import app.sensor.ScanState;
import app.sensor.SerialNumberState;
import ble.BleCommandSender;
import ble.ConnectCommand;
import ble.SerialHandler;
import ble.StandInLink;
import kotlin.Pair;
import standin.StandInPeripheral;
import standin.StandInPeripheral.Family;
import valdatix.mobile.fstlib.ui.activity.GT1210MainActivity;
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel;

/** A gateway's camera flash settings and scanned sensors, from the screen to the stand-in devices. */
@RunWith(RobolectricTestRunner.class)
public class GatewayScanAndFlashTest {
    /**
     * The serial command characteristic, looked up by UUID across all of the device's services.
     */
    private static final UUID SERIAL_COMMAND = UUID.fromString("02880001-3C94-4148-2919-1CA840E8A77E");
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<BluetoothDevice> installed = new ArrayList<>();

    @After
    public void disconnect() {
        // Connections live in the shared BleCommandSender, so each is dropped here to keep tests
        // apart.
        for (BluetoothDevice device : installed) BleCommandSender.INSTANCE.disconnect(device);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NavController nav(GT1210MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    private static GT1210ViewModel viewModelOf(GT1210MainActivity activity) {
        // The provider is keyed on the activity, so this returns the same activity-scoped instance
        // the screen uses.
        return new ViewModelProvider(activity).get(GT1210ViewModel.class);
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        // Measures and lays out by hand, since Robolectric gives no window size; the idle lets any
        // resulting updates run.
        list.layout(0, 0, 1000, 3000);
        idle();
    }

    /**
     * Returns the characteristic from the first service that has it, or fails with the UUID if no
     * service does.
     */
    private BluetoothGattCharacteristic serialCommand(BluetoothDevice device) {
        for (BluetoothGattService service : BleCommandSender.INSTANCE.getServices(device)) {
            if (service.getCharacteristic(SERIAL_COMMAND) != null) return service.getCharacteristic(SERIAL_COMMAND);
        }
        throw new AssertionError(SERIAL_COMMAND);
    }

    /** Installs a stand-in and connects to it through the Bluetooth layer, with the given view model's callbacks. */
    private BluetoothDevice connect(StandInPeripheral peripheral, GT1210ViewModel callbacksOf) {
        BluetoothDevice device = StandInLink.install(peripheral);
        installed.add(device);
        // Callbacks are registered before the connect command so the connection's events reach
        // this view model.
        BleCommandSender.INSTANCE.init(callbacksOf.getBleCallbacks().getValue());
        BleCommandSender.INSTANCE.send(new ConnectCommand(device, app));
        // Lets the connection and service discovery finish before the device is used.
        idle();
        return device;
    }

    @Test
    public void flashToggleOnTheCameraDetailReachesTheGatewayAsAFlashLine() {
        // Demo entry 0 is opened in GT1210MainActivity; the test then swaps in a live connection.
        DemoDevice demo = new DemoViewModel(app).entries.get(0).getFirst();
        Intent intent = new Intent(app, GT1210MainActivity.class).putExtra("EXTRA_DEMO_DEVICE", demo);
        GT1210MainActivity activity = Robolectric.buildActivity(GT1210MainActivity.class, intent).setup().get();
        idle();
        GT1210ViewModel viewModel = viewModelOf(activity);

        // The screen now talks to a live gateway: its serial channel goes to the stand-in.
        StandInPeripheral gateway = new StandInPeripheral(Family.GATEWAY, 12);
        BluetoothDevice device = connect(gateway, viewModel);
        // Points the view model at the live device, in scanning mode, with a serial handler that
        // writes to the serial command characteristic.
        viewModel.device = device;
        viewModel.connectionMode = ScanState.Scanning.INSTANCE;
        viewModel.serialHandler = new SerialHandler(device, serialCommand(device), viewModel.state.cargoCameraList);
        CargoCamera camera = CargoCameraFactoryKt.CargoCamera(0L, 2, null);
        camera.serialNumber = "ECBB000000001";
        // Config {1, 0, 2} shows as center button 1, left button 0 and right button 2, the pattern
        // the three assertions below check.
        camera.flashConfigState.setValue(new FlashConfigState.Connected(new int[]{1, 0, 2}));
        viewModel.selectedSlot = camera;
        nav(activity).navigate(R.id.action_GT1210Fragment_to_cargoCameraDetailFragment);
        idle();
        assertEquals(R.id.cargoCameraDetailFragment, nav(activity).getCurrentDestination().getId());

        // The toggles show the stored configuration (center slot 0, left 1, right 2) and setting them writes nothing.
        MaterialButtonToggleGroup left = activity.findViewById(R.id.leftToggleGroup);
        MaterialButtonToggleGroup center = activity.findViewById(R.id.centerToggleGroup);
        MaterialButtonToggleGroup right = activity.findViewById(R.id.rightToggleGroup);
        assertEquals(left.getChildAt(0).getId(), left.getCheckedButtonId());
        assertEquals(center.getChildAt(1).getId(), center.getCheckedButtonId());
        assertEquals(right.getChildAt(2).getId(), right.getCheckedButtonId());
        // Counts earlier writes so only those caused by the clicks are checked.
        int before = gateway.getWritten().size();

        // The third left button sets slot 1 to 2.
        left.getChildAt(2).performClick();
        idle();
        assertEquals(before + 1, gateway.getWritten().size());
        // The click's write is the first one after the count taken before it.
        Pair<UUID, byte[]> write = gateway.getWritten().get(before);
        assertEquals(SERIAL_COMMAND, write.getFirst());
        // The line is "FLASH 2 ", the three slots joined by commas, then CRLF: {1, 0, 2} with slot
        // 1 set to 2 gives "1,2,2".
        assertEquals("FLASH 2 1,2,2\r\n", new String(write.getSecond()));
        // The camera's stored config must change too, not only the written line.
        assertArrayEquals(new int[]{1, 2, 2}, ((FlashConfigState.Connected) camera.flashConfigState.getValue()).getConfig());

        // The first center button sets slot 0 to 0.
        center.getChildAt(0).performClick();
        idle();
        // Slot 0 set to 0 turns 1,2,2 into 0,2,2.
        assertEquals("FLASH 2 0,2,2\r\n", new String(gateway.getWritten().get(gateway.getWritten().size() - 1).getSecond()));
        // Each click adds exactly one write.
        assertEquals(before + 2, gateway.getWritten().size());
    }

    /**
     * The demo gateway's free fourth channel is used: the screen is switched to live mode to reach the
     * Bluetooth scan (a demo opens the demo list), and back to demo mode before the tap, so the picked serial is stored the demo way rather than written to a channel characteristic.
     */
    @Test
    public void sensorPickedFromTheScanLandsOnTheChannel() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Three peripherals, numbered 7, 8 and 9, so only some of their families fit the channel.
        installed.add(StandInLink.install(new StandInPeripheral(Family.DOOR_SENSOR, 7)));
        installed.add(StandInLink.install(new StandInPeripheral(Family.TEMPERATURE_SENSOR, 8)));
        installed.add(StandInLink.install(new StandInPeripheral(Family.IS400, 9)));

        DemoDevice demo = new DemoViewModel(app).entries.get(0).getFirst();
        Intent intent = new Intent(app, GT1210MainActivity.class).putExtra("EXTRA_DEMO_DEVICE", demo);
        GT1210MainActivity activity = Robolectric.buildActivity(GT1210MainActivity.class, intent).setup().get();
        idle();
        GT1210ViewModel viewModel = viewModelOf(activity);
        // Index 3 is the fourth channel of the sensor list.
        int channel = 3;
        app.models.Sensor target = viewModel.state.cargoCameras.get(channel);
        // The channel starts idle, so the Off state checked later comes from the pick.
        assertEquals(OperationState.Idle.INSTANCE, target.configEventsFlow.getValue());

        viewModel.connectionMode = ScanState.Scanning.INSTANCE;
        RecyclerView sensors = activity.findViewById(R.id.sensorRecycler);
        layout(sensors);
        sensors.findViewHolderForAdapterPosition(channel).itemView.performClick();
        idle();
        // Picks the Bluetooth scan option in the dialog opened by the channel row.
        ShadowDialog.getLatestDialog().findViewById(R.id.choiceBluetoothScan).performClick();
        idle();
        assertEquals(R.id.addSensorFragment, nav(activity).getCurrentDestination().getId());

        RecyclerView found = activity.findViewById(R.id.rv);
        layout(found);
        List<String> names = new ArrayList<>();
        View row = null;
        // Holders can be null for rows not laid out, and labels missing on rows without a device
        // name; both are skipped.
        for (int i = 0; i < found.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = found.findViewHolderForAdapterPosition(i);
            TextView label = holder == null ? null : holder.itemView.findViewById(R.id.device_name);
            if (label != null) {
                names.add(label.getText().toString());
                // Keeps the row of the number-8 peripheral for the tap below.
                if (label.getText().toString().equals("EWBB000000008")) row = holder.itemView;
            }
        }
        // The channel takes door and temperature sensors: both stand-in sensors are listed, the IS400 is not.
        assertEquals(new java.util.HashSet<>(List.of("EWAA000000007", "EWBB000000008")), new java.util.HashSet<>(names));
        assertNotNull(row);
        viewModel.connectionMode = ScanState.Failed.INSTANCE;
        row.performClick();
        idle();

        // The pick returns to the gateway screen, leaving the channel Off and holding the picked
        // serial.
        assertEquals(R.id.GT1210Fragment, nav(activity).getCurrentDestination().getId());
        assertEquals(OperationState.Off.INSTANCE, target.configEventsFlow.getValue());
        assertEquals("EWBB000000008", ((SerialNumberState.Known) target.statusEventsFlow.getValue()).serialNumber);
        // The channel now holds a sensor: its row opens the sensor's detail.
        layout(sensors = activity.findViewById(R.id.sensorRecycler));
        sensors.findViewHolderForAdapterPosition(channel).itemView.performClick();
        idle();
        assertEquals(R.id.sensorDetailFragment, nav(activity).getCurrentDestination().getId());
    }
}
