/*
 * Tests the IS400 view model against a StandInPeripheral of the IS400 family, reached through
 * StandInLink and the shared BleCommandSender, with an in-memory Room database behind its DAO.
 * connect() builds the database and view model, connects the peripheral, hands the device to the
 * view model and configures the sender from the view model's bridge config, and close() undoes
 * this. One test wires characteristics into the view model's config and checks the states that
 * arrive; the other stores a device record and deletes it through the view model. The main looper
 * is drained after each step that posts work, before any state is read.
 */
package valdatix.mobile.fstlib.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import androidx.room.Room;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dao.DbDevice;
import app.models.BleDevice;
import app.sensor.DeviceConnection;
import app.sensor.FirmwareVersionState;
import app.sensor.LabelState;
import app.sensor.ModelState;
import ble.BleCommandSender;
import ble.ConnectCommand;
import ble.StandInLink;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.StandInPeripheral;
import valdatix.mobile.fstlib.database.AppDatabase;

/** The IS400's session against the stand-in device: its values and history deletion. */
@RunWith(RobolectricTestRunner.class)
public class IS400ViewModelTest {
    /**
     * Rebuilt by connect and closed by close for each test, so no stored record carries over from
     * one test to the next.
     */
    private AppDatabase db;
    private StandInPeripheral peripheral;
    private BluetoothDevice device;
    private IS400ViewModel viewModel;

    /**
     * The connect command is sent and the looper drained before the view model is given the
     * device, so the connection is in place before the view model and the sender's configuration
     * use it.
     */
    @Before
    public void connect() {
        // allowMainThreadQueries is needed because Robolectric runs the test itself on the main
        // thread, where Room otherwise refuses queries.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
        viewModel = new IS400ViewModel(db.getDeviceDao());
        peripheral = new StandInPeripheral(StandInPeripheral.Family.IS400, 1);
        // Number 1 gives the peripheral the label "Unit 1", which the first test expects.
        device = StandInLink.install(peripheral);
        BleCommandSender.INSTANCE.send(new ConnectCommand(device, RuntimeEnvironment.getApplication()));
        idle();
        viewModel.device = device;
        // BleCommandSender is a single shared INSTANCE, so the configuration set here is not owned
        // by this test object.
        BleCommandSender.INSTANCE.configure(viewModel.getBridgeConfig().getValue());
    }

    @After
    public void close() {
        // The disconnect's queued work is run before the database is closed.
        BleCommandSender.INSTANCE.disconnect(device);
        idle();
        db.close();
    }

    /**
     * Runs every task already queued on the main looper, which Robolectric leaves pending until
     * asked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches every service found on the connection and returns the first characteristic with
     * this UUID; an absent UUID fails the test with the UUID as its message.
     */
    private BluetoothGattCharacteristic characteristic(UUID uuid) {
        for (BluetoothGattService service : BleCommandSender.INSTANCE.getServices(device)) {
            if (service.getCharacteristic(uuid) != null) return service.getCharacteristic(uuid);
        }
        throw new AssertionError(uuid);
    }

    @Test
    public void valuesReachTheScreenStateAsTheDeviceSendsThem() {
        // The characteristics are put into the view model's config by hand, then subscribed, so
        // their values reach the config's state flows.
        BleDevice config = viewModel.config;
        config.labelOrAssetCharacteristic = characteristic(StandInPeripheral.LABEL);
        config.modelCharacteristic = characteristic(StandInPeripheral.MODEL_NUMBER);
        config.firmwareRevisionStringCharacteristic = characteristic(StandInPeripheral.FIRMWARE_REVISION);
        config.batteryLevelCharacteristic = characteristic(StandInPeripheral.BATTERY_LEVEL);
        BleCommandSender.INSTANCE.subscribe(device, config.labelOrAssetCharacteristic);
        BleCommandSender.INSTANCE.subscribe(device, config.modelCharacteristic);
        BleCommandSender.INSTANCE.subscribe(device, config.firmwareRevisionStringCharacteristic);
        BleCommandSender.INSTANCE.subscribe(device, config.batteryLevelCharacteristic);
        // The peripheral only forwards a new value once the app has written the characteristic's
        // notification descriptor, so this idle must run before setBattery or the 55 would be
        // stored but never delivered.
        idle();
        peripheral.setBattery(55);
        idle();

        // Label, model and firmware match the peripheral's initial values for IS400, number 1 and
        // the default firmware 1.1.0; only the battery value 55 comes from the later notification.
        assertEquals(new LabelState.Labeled("Unit 1"), config.labelStateFlow.getValue());
        assertEquals(new ModelState.Known("IS400-1000"), config.modelStateFlow.getValue());
        assertEquals(new FirmwareVersionState.Known("1.1.0"), config.firmwareVersionStateFlow.getValue());
        assertEquals(new DeviceConnection.Connected(55), config.deviceConnectionStateFlow.getValue());
    }

    @Test
    public void historyDeletionRemovesTheStoredRecord() throws Exception {
        // Built with 1_000L, the same value getDbDevice is queried with after the deletion.
        DbDevice record = new DbDevice(1_000L);
        record.serial = "EWDA000000001";
        // Suspend functions are called from Java through runBlocking, passing the continuation c
        // as each call's last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.getDeviceDao().insertDevices(new DbDevice[]{record}, c));
        // deleteDbDevice takes no record, so the record must be set on the view model first.
        viewModel.setDbDevice(record);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> viewModel.deleteDbDevice(c));

        // A null lookup means the row with 1_000L is gone.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.getDeviceDao().getDbDevice(1_000L, c)));
    }
}
