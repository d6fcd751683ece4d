/*
 * Robolectric tests of GT1210ViewModel covering a demo gateway loaded from a DemoDevice record,
 * the refusal of sensor and camera serials already in use, manual serial entry through the text
 * watchers, a live gateway connected to a StandInPeripheral through the shared BleCommandSender,
 * and deleting a stored record. Each test gets a new view model over a file-backed Room database
 * opened in @Before, and @After disconnects the sender and closes the database. Kotlin suspend
 * functions on the DAO and view model are called from Java through await, which blocks on
 * runBlocking. Serials refused as duplicates are collected by onDuplicate into a list the tests
 * compare.
 */
package valdatix.mobile.fstlib.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dao.AppDao;
import app.dao.DbDevice;
import app.dao.Sensor;
import app.models.CargoCamera;
import app.models.CargoCameraFactoryKt;
import app.models.DemoDevice;
import app.sensor.ButtonState;
import app.sensor.ConnectionState;
import app.sensor.DeviceConnection;
import app.sensor.FirmwareVersionState;
import app.sensor.FlashConfigState;
import app.sensor.LabelState;
import app.sensor.ModelState;
import app.sensor.OperationState;
import app.sensor.ProtocolVersionState;
import app.sensor.ScanState;
import app.sensor.SdkVersionState;
import app.sensor.SerialNumberState;
import app.sensor.TemperatureState;
import app.ui2.EcbSerialTextWatcher;
import app.ui2.SerialNumberTextWatcher;
import ble.BleCommandSender;
import ble.ConnectCommand;
import ble.SerialHandler;
import ble.StandInLink;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import standin.StandInPeripheral;
import standin.StandInPeripheral.Family;
import valdatix.mobile.fstlib.database.AppDatabase;

/** The gateway screen's view model: demo and live gateways, sensors and cameras, and the stored history. */
@RunWith(RobolectricTestRunner.class)
public class GT1210ViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled only by onDuplicate, so after a check it lists each serial that was refused, in
     * order.
     */
    private final List<String> duplicates = new ArrayList<>();
    /**
     * A Kotlin Function1 returning Unit, so the lambda must return Unit.INSTANCE explicitly when
     * written in Java.
     */
    private final Function1<String, Unit> onDuplicate = serial -> {
        duplicates.add(serial);
        return Unit.INSTANCE;
    };
    private AppDatabase db;
    private AppDao dao;
    private GT1210ViewModel viewModel;
    private BluetoothDevice device;

    @Before
    public void open() {
        // A file-backed database without allowMainThreadQueries; the DAO calls below go through
        // await and suspend functions rather than plain main-thread queries.
        db = Room.databaseBuilder(app, AppDatabase.class, "Valdatix.db").build();
        dao = db.getDeviceDao();
        viewModel = new GT1210ViewModel(app, dao);
    }

    @After
    public void close() {
        // device is set only by connectLiveGateway, so only the live-gateway tests have a link to
        // close here.
        if (device != null) BleCommandSender.INSTANCE.disconnect(device);
        idle();
        db.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        // A Kotlin suspend function compiles to a method taking a Continuation as its last
        // argument; runBlocking hands its own continuation to call, which invokes the function,
        // and blocks the test thread until the result or exception comes back.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
    }

    /** A demo gateway as the demo list holds one: a door sensor with its door open, and a temperature sensor. */
    private DemoDevice demoGateway() {
        DbDevice gateway = new DbDevice(1_000L);
        gateway.name = "Dock 7";
        gateway.serial = "FCBC012345678";
        gateway.batteryLevel = 93;
        gateway.firmwareVersion = "GTAPP.002.018.0000";
        gateway.partNumber = "2.1.2";
        gateway.model = "GT1200-7612";
        // The door sensor's flag argument is true and it has no temperature, while the temperature
        // sensor has a null flag and 23.1 °C.
        Sensor door = new Sensor(0, null, "DS1200-2001A", "DS101085", "1.1.0", "EWAA416010001", 80, true, null);
        Sensor temperature = new Sensor(0, null, "TS1200-2001A", "TS101085", "1.1.0", "EWBB416010002", 85, null, 23.1);
        return new DemoDevice(gateway, null, List.of(door, temperature), null, -60, null, 32);
    }

    @Test
    public void demoGatewayShowsItsDemoValues() {
        // A demo record puts connectionMode at ScanState.Failed while statusState still reads
        // Connected.
        viewModel.loadFromRecord(demoGateway());

        assertSame(ScanState.Failed.INSTANCE, viewModel.connectionMode);
        assertTrue(viewModel.statusState.getValue() instanceof ConnectionState.Connected);
        // state.label holds the serial, while labelState holds the gateway's name.
        assertEquals("FCBC012345678", viewModel.state.label);
        assertEquals("Dock 7", ((LabelState.Labeled) viewModel.state.labelState.getValue()).label);
        assertEquals(93, ((DeviceConnection.Connected) viewModel.state.deviceConnectionState.getValue()).batteryLevel);
        assertEquals("GTAPP.002.018.0000", ((SdkVersionState.Known) viewModel.state.sdkVersionState.getValue()).version);
        assertEquals("2.1.2", ((ProtocolVersionState.Known) viewModel.state.protocolVersionState.getValue()).version);
        assertEquals("GT1200-7612", ((ModelState.Known) viewModel.state.modelState.getValue()).model);

        // A gateway of this model has four channels; the stored sensors fill the first two.
        assertEquals(4, viewModel.state.cargoCameras.size());
        // The door sensor's flows carry, in turn: Pressed state for the open door, Off operation
        // state, its serial, a Hot diagnostic and a battery level of 80.
        app.models.Sensor door = viewModel.state.cargoCameras.get(0);
        assertSame(ButtonState.Pressed.INSTANCE, door.state);
        assertSame(OperationState.Off.INSTANCE, door.configEventsFlow.getValue());
        assertEquals("EWAA416010001", ((SerialNumberState.Known) door.statusEventsFlow.getValue()).serialNumber);
        assertSame(TemperatureState.Hot.INSTANCE, door.diagnosticEventsFlow.getValue());
        assertEquals(80, ((DeviceConnection.Connected) door.alarmEventsFlow.getValue()).batteryLevel);
        // The temperature sensor is Released and reports 23.1 °C together with its firmware
        // version.
        app.models.Sensor temperature = viewModel.state.cargoCameras.get(1);
        assertSame(ButtonState.Released.INSTANCE, temperature.state);
        assertEquals(23.1, ((TemperatureState.Temperature) temperature.diagnosticEventsFlow.getValue()).temperatureInCelsius, 0.0);
        assertEquals("1.1.0", ((FirmwareVersionState.Known) temperature.sensorEventsFlow.getValue()).version);
        // The third channel has no stored sensor, so its operation state stays Idle.
        assertSame(OperationState.Idle.INSTANCE, viewModel.state.cargoCameras.get(2).configEventsFlow.getValue());
        // Four empty camera slots.
        assertEquals(4, viewModel.state.cargoCameraList.getValue().size());
        // The camera list holds four slots, and none of them has a serial yet.
        assertNull(viewModel.state.cargoCameraList.getValue().get(3).serialNumber);
    }

    @Test
    public void addedSensorsLandOnTheirChannelAndARepeatedSerialIsRefused() {
        viewModel.loadFromRecord(demoGateway());
        app.models.Sensor third = viewModel.state.cargoCameras.get(2);
        app.models.Sensor fourth = viewModel.state.cargoCameras.get(3);

        // A new serial on the empty third channel moves it to Off and Released, with that serial
        // now known.
        viewModel.checkSensorSerial(third, "EWBB416010009", onDuplicate);
        assertSame(OperationState.Off.INSTANCE, third.configEventsFlow.getValue());
        assertSame(ButtonState.Released.INSTANCE, third.state);
        assertEquals("EWBB416010009", ((SerialNumberState.Known) third.statusEventsFlow.getValue()).serialNumber);

        // The door sensor already sits on the first channel.
        viewModel.checkSensorSerial(fourth, "EWAA416010001", onDuplicate);
        assertEquals(List.of("EWAA416010001"), duplicates);
        assertSame(OperationState.Idle.INSTANCE, fourth.configEventsFlow.getValue());
    }

    @Test
    public void malformedSerialNumbersAreRefusedByTheManualEntry() {
        // The watcher is built on a door channel with prefix EWA; the OK view's enabled state
        // reflects each text change.
        app.models.Sensor doorChannel = new app.models.Sensor();
        doorChannel.state = ButtonState.Pressed.INSTANCE;
        TextView prefix = new TextView(app);
        prefix.setText("EWA");
        View ok = new View(app);
        SerialNumberTextWatcher sensorWatcher = new SerialNumberTextWatcher(doorChannel, prefix, ok, new android.widget.EditText(app));
        // Ten characters starting with A enable OK, nine characters disable it, and a lowercase
        // first letter disables it too.
        sensorWatcher.onTextChanged("A416010001", 0, 0, 10);
        assertTrue(ok.isEnabled());
        sensorWatcher.onTextChanged("A41601000", 0, 0, 9);
        assertFalse(ok.isEnabled());
        sensorWatcher.onTextChanged("a416010001", 0, 0, 10);
        assertFalse(ok.isEnabled());

        TextView cameraPrefix = new TextView(app);
        cameraPrefix.setText("ECB");
        // With prefix ECB, the text B000000001 enables OK and C000000001 disables it.
        EcbSerialTextWatcher cameraWatcher = new EcbSerialTextWatcher(cameraPrefix, ok);
        cameraWatcher.onTextChanged("B000000001", 0, 0, 10);
        assertTrue(ok.isEnabled());
        cameraWatcher.onTextChanged("C000000001", 0, 0, 10);
        assertFalse(ok.isEnabled());
    }

    /** Connects the view model to a stand-in gateway, as the gateway activity does. */
    private StandInPeripheral connectLiveGateway() {
        // The label read back later for this peripheral is Unit 12.
        StandInPeripheral gateway = new StandInPeripheral(Family.GATEWAY, 12);
        device = StandInLink.install(gateway);
        viewModel.device = device;
        // The view model's callbacks are installed before connecting, so connection and
        // characteristic events reach it.
        BleCommandSender.INSTANCE.init(viewModel.getBleCallbacks().getValue());
        BleCommandSender.INSTANCE.send(new ConnectCommand(device, app));
        idle();
        return gateway;
    }

    /**
     * Services other than HUB_SERVICE are always searched, but each HUB_SERVICE takes the next
     * index and is searched only when that index equals hub, because hubs++ runs only for hub
     * services. With hub 1, the first hub service gets index 0 and is skipped, and the second gets
     * index 1 and is searched. An unmatched UUID ends in an AssertionError that names it.
     */
    private BluetoothGattCharacteristic characteristic(int hub, UUID uuid) {
        int hubs = 0;
        for (BluetoothGattService service : BleCommandSender.INSTANCE.getServices(device)) {
            boolean wanted = !service.getUuid().equals(StandInPeripheral.HUB_SERVICE) || hubs++ == hub;
            if (wanted && service.getCharacteristic(uuid) != null) {
                return service.getCharacteristic(uuid);
            }
        }
        throw new AssertionError(uuid);
    }

    @Test
    public void liveGatewayShowsTheValuesItsDeviceSendsAndTakesTheAssetId() {
        StandInPeripheral gateway = connectLiveGateway();
        // The characteristics the activity's service discovery hands the state: hub 1's label,
        // software and hardware versions, hub 0's firmware revision, and the battery level.
        viewModel.state.labelOrAssetCharacteristic = characteristic(1, StandInPeripheral.LABEL);
        viewModel.state.softwareVersionCharacteristic = characteristic(1, StandInPeripheral.FIRMWARE_REVISION);
        viewModel.state.hardwareVersionCharacteristic = characteristic(1, StandInPeripheral.HARDWARE_REVISION);
        viewModel.state.firmwareRevisionStringCharacteristic = characteristic(0, StandInPeripheral.FIRMWARE_REVISION);
        viewModel.state.batteryLevelCharacteristic = characteristic(0, StandInPeripheral.BATTERY_LEVEL);
        // Subscribes to the five characteristics in one batch; the idle that follows delivers
        // their values to the state.
        for (BluetoothGattCharacteristic c : List.of(viewModel.state.labelOrAssetCharacteristic, viewModel.state.softwareVersionCharacteristic,
                viewModel.state.hardwareVersionCharacteristic, viewModel.state.firmwareRevisionStringCharacteristic,
                viewModel.state.batteryLevelCharacteristic)) {
            BleCommandSender.INSTANCE.subscribe(device, c);
        }
        idle();

        assertEquals("Unit 12", ((LabelState.Labeled) viewModel.state.labelState.getValue()).label);
        assertEquals("1.1.0", ((SdkVersionState.Known) viewModel.state.sdkVersionState.getValue()).version);
        assertEquals("2.1.2", ((ProtocolVersionState.Known) viewModel.state.protocolVersionState.getValue()).version);
        assertTrue(viewModel.state.firmwareVersionState.getValue() instanceof FirmwareVersionState.Known);
        // The battery starts at 80; after setBattery(55) the notification has to update the state
        // to 55.
        assertEquals(80, ((DeviceConnection.Connected) viewModel.state.deviceConnectionState.getValue()).batteryLevel);
        gateway.setBattery(55);
        idle();
        assertEquals(55, ((DeviceConnection.Connected) viewModel.state.deviceConnectionState.getValue()).batteryLevel);

        // A typed asset ID goes to the device, which is then read back into the row's state.
        viewModel.writeStringToDevice("Dock 7");
        idle();
        assertEquals("Dock 7", gateway.getLabel());
        assertEquals("Dock 7", ((LabelState.Labeled) viewModel.state.labelState.getValue()).label);
    }

    @Test
    public void cameraSerialReachesTheGatewayAndItsAnswerFillsTheSlot() {
        StandInPeripheral gateway = connectLiveGateway();
        BluetoothGattCharacteristic command = characteristic(0, UUID.fromString("02880001-3C94-4148-2919-1CA840E8A77E"));
        BluetoothGattCharacteristic response = characteristic(0, UUID.fromString("02880002-3C94-4148-2919-1CA840E8A77E"));
        viewModel.state.notifyCharacteristic = response;
        // The SerialHandler writes to the command characteristic and works on the state's camera
        // list.
        viewModel.serialHandler = new SerialHandler(device, command, viewModel.state.cargoCameraList);
        // A camera slot with number 2, which is the number that appears in the command written
        // below.
        CargoCamera slot = CargoCameraFactoryKt.CargoCamera(0L, 2, null);

        viewModel.checkCargoCameraSerial(slot, "ECBB000000001", onDuplicate);
        idle();
        // For slot 2 and serial ECBB000000001 the gateway receives the line SN 2 ECBB000000001
        // terminated by CR LF, and the slot is added to the list.
        assertEquals("SN 2 ECBB000000001\r\n", new String(gateway.getWritten().get(0).getSecond()));
        assertEquals(List.of(slot), viewModel.state.cargoCameraList.getValue());

        // The gateway answers with the camera's label and flash configuration.
        response.setValue("LABEL 2 Rear door\r\nFLASH 2 1,0,2\r\n".getBytes());
        new GT1210CharacteristicChangedHandler(viewModel).invoke(device, response);
        // LABEL sets the slot's label to Rear door, and FLASH 1,0,2 becomes the config array {1,
        // 0, 2}.
        assertEquals("Rear door", ((LabelState.Labeled) slot.labelState.getValue()).label);
        assertArrayEquals(new int[]{1, 0, 2}, ((FlashConfigState.Connected) slot.flashConfigState.getValue()).getConfig());

        // The same serial in another slot is refused.
        viewModel.state.cargoCameraList.getValue().get(0).operationState.setValue(OperationState.Off.INSTANCE);
        viewModel.checkCargoCameraSerial(CargoCameraFactoryKt.CargoCamera(0L, 3, null), "ECBB000000001", onDuplicate);
        assertEquals(List.of("ECBB000000001"), duplicates);
    }

    @Test
    public void deletingAHistoryRecordRemovesIt() throws Exception {
        // A record created at 5000 is inserted, then the view model is paired with it and its
        // label and createdAt are set to match the record's serial and creation time.
        DbDevice record = new DbDevice(5_000L);
        record.serial = "FCBC012345678";
        record.name = "Dock 7";
        await(c -> dao.insertDevices(new DbDevice[]{record}, c));
        viewModel.connectionMode = ScanState.Paired.INSTANCE;
        viewModel.setDeviceEntity(await(c -> dao.getDbDevice(5_000L, c)));
        viewModel.state.label = "FCBC012345678";
        viewModel.state.createdAt = 5_000L;

        // After deleteDbDevice, looking up the record by its creation time returns null.
        await(c -> viewModel.deleteDbDevice(c));
        assertNull(await(c -> dao.getDbDevice(5_000L, c)));
    }
}
