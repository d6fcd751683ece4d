package valdatix.mobile.fstlib.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatix.iot.mobile.fst.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dao.AppDao;
import app.dao.DbDevice;
import app.di.ApplicationComponent;
import ble.BleCommandSender;
import ble.StandInLink;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import standin.StandInPeripheral;
import standin.StandInPeripheral.Family;
import valdatix.mobile.fstlib.ui.activity.CT3500MainActivity;
import valdatix.mobile.fstlib.ui.activity.GT1210MainActivity;
import valdatix.mobile.fstlib.ui.activity.HomeActivity;
import valdatix.mobile.fstlib.ui.activity.IS400MainActivity;
import valdatix.mobile.fstlib.ui.activity.PtMainActivity;
import valdatix.mobile.fstlib.ui.activity.SensorActivity;

/** The home screen's connect, demo and history rows, each opening a device's screen. */
@RunWith(RobolectricTestRunner.class)
public class ConnectFlowTest {
    private static void idle() {
        // Runs every task now due on the main looper, so clicks and list updates take effect
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomeActivity openRow(int row) {
        // A new activity on each call, so every call starts from a clean home screen.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        RecyclerView home = activity.findViewById(R.id.rvHomeItems);
        layout(home);
        // The tapped position picks the flow: 0 scan, 1 demo list, 2 history, as the tests use
        // them.
        home.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
        return activity;
    }

    private static void layout(RecyclerView list) {
        // A RecyclerView under Robolectric has no window size, so it is measured and laid out by
        // hand into a 1000 by 20000 box. Rows outside the laid-out area would have no view holder,
        // and findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
    }

    private static Intent tap(HomeActivity activity, RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // Null when the tap started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void demoDeviceOpensTheScreenOfItsFamily() {
        HomeActivity activity = openRow(1);
        RecyclerView list = activity.findViewById(R.id.rv);
        layout(list);
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only rows of view type 1 are tapped; rows of other view types are passed over.
            if (list.getAdapter().getItemViewType(i) == 1) {
                Intent intent = tap(activity, list, i);
                // Demo screens receive the demo device itself rather than a Bluetooth device.
                assertEquals(true, intent.hasExtra("EXTRA_DEMO_DEVICE"));
                opened.add(intent.getComponent().getClassName());
            }
        }
        // Five distinct screens; several demo devices opening the same screen collapse into one
        // entry of the set.
        assertEquals(new HashSet<>(Arrays.asList(SensorActivity.class.getName(), IS400MainActivity.class.getName(),
                GT1210MainActivity.class.getName(), PtMainActivity.class.getName(), CT3500MainActivity.class.getName())), opened);
    }

    /**
     * Devices installed by the running test, disconnected by disconnect after it.
     */
    private final List<BluetoothDevice> installed = new ArrayList<>();

    /** A tapped device stays connected in the Bluetooth layer; later tests connect afresh. */
    @After
    public void disconnect() {
        for (BluetoothDevice device : installed) BleCommandSender.INSTANCE.disconnect(device);
        idle();
    }

    @Test
    public void scannedDeviceTappedOpensItsFamilyScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // The GPS provider is switched on alongside the permissions before the scan screen opens.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The IS400 device is kept so its extra can be compared below.
        BluetoothDevice device = StandInLink.install(new StandInPeripheral(Family.IS400, 1));
        installed.add(device);
        installed.add(StandInLink.install(new StandInPeripheral(Family.GATEWAY, 1)));
        installed.add(StandInLink.install(new StandInPeripheral(Family.DOOR_SENSOR, 1)));
        installed.add(StandInLink.install(new StandInPeripheral(Family.PT6100, 1)));
        HomeActivity activity = openRow(0);
        RecyclerView list = activity.findViewById(R.id.rv);
        layout(list);
        Set<String> opened = new HashSet<>();
        // Starts at 1, so row 0 of the scan list is never tapped.
        for (int row = 1; row < list.getAdapter().getItemCount(); row++) {
            // Each device is tapped on a fresh scan screen, as after coming back from the last one.
            HomeActivity scan = openRow(0);
            RecyclerView rows = scan.findViewById(R.id.rv);
            layout(rows);
            Intent intent = tap(scan, rows, row);
            // A row whose tap starts nothing is skipped rather than failing the test.
            if (intent == null) continue;
            opened.add(intent.getComponent().getClassName());
            if (intent.getComponent().getClassName().equals(IS400MainActivity.class.getName())) {
                // The IS400 screen must receive the very BluetoothDevice that was installed, under
                // EXTRA_DEVICE.
                assertEquals(device, intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            }
        }
        // One screen per installed family: gateway, IS400, door sensor and PT6100.
        assertEquals(new HashSet<>(Arrays.asList(GT1210MainActivity.class.getName(), IS400MainActivity.class.getName(),
                SensorActivity.class.getName(), PtMainActivity.class.getName())), opened);
    }

    @Test
    public void historyListsStoredRecordsSearchNarrowsAndTapReopens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Takes the DAO from the application's generated Hilt component, the same store the
        // history list reads.
        AppDao dao = ApplicationComponent.appModule((ApplicationComponent) ((GeneratedComponentManager<?>) app).generatedComponent());
        DbDevice gateway = new DbDevice(1_000L);
        gateway.serial = "FCBC012345678";
        gateway.name = "Dock 7";
        DbDevice is400 = new DbDevice(2_000L);
        is400.serial = "EWDA000000001";
        is400.name = "Trailer 12";
        // runBlocking waits until both rows are inserted before the history screen opens.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.insertDevices(new DbDevice[]{gateway, is400}, c));
        HomeActivity activity = openRow(2);
        RecyclerView list = activity.findViewById(R.id.rv);
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        EditText search = ((com.google.android.material.textfield.TextInputLayout) activity.findViewById(R.id.tilSearch)).getEditText();
        // Lower-case "trailer" must still match "Trailer 12", leaving one row.
        search.setText("trailer");
        assertEquals(1, list.getAdapter().getItemCount());
        Intent intent = tap(activity, list, 0);
        assertEquals(IS400MainActivity.class.getName(), intent.getComponent().getClassName());
        // "FCBC" matches the start of the gateway's serial; the list is laid out again because the
        // filtered row is new.
        search.setText("FCBC");
        layout(list);
        assertEquals(GT1210MainActivity.class.getName(), tap(activity, list, 0).getComponent().getClassName());
        // An empty query must bring back both stored devices.
        search.setText("");
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
