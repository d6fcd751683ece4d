/*
 * Fills an in-memory Room database with one gateway row, two sensors and a camera under one key.
 * It runs GT1210HistoryLoader for a DeviceSummary with that key and checks the BleDevice held by
 * GT1210ViewModel. The assertions tie each stored column to the live-data field it ends up in.
 */
package app.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dao.AppDao;
import app.dao.DbDevice;
import app.dao.DeviceSummary;
import app.dao.EntityCargoCamera;
import app.dao.Sensor;
import app.models.BleDevice;
import app.models.CargoCamera;
import app.sensor.ButtonState;
import app.sensor.ConnectionPhase;
import app.sensor.ConnectionState;
import app.sensor.DeviceConnection;
import app.sensor.FirmwareVersionState;
import app.sensor.FlashConfigState;
import app.sensor.LabelState;
import app.sensor.SdkVersionState;
import app.sensor.SerialNumberState;
import app.sensor.Telemetry;
import app.sensor.TemperatureState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import valdatix.mobile.fstlib.database.AppDatabase;
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel;

/** A gateway reopened from the connection history shows what was stored, with no device. */
@RunWith(RobolectricTestRunner.class)
public class HistoryLoaderTest {
    /**
     * Calls a suspend function from Java: runBlocking supplies a continuation, the call receives
     * it, and the thread blocks until the coroutine returns its result.
     */
    private static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
    }

    @Test
    public void storedGatewayIsShownAsItWasStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).build();
        AppDao dao = db.getDeviceDao();
        // 5_000L is the key shared by the device, both sensors, the camera and the DeviceSummary
        // given to the loader.
        DbDevice record = new DbDevice(5_000L);
        record.name = "Dock 7";
        record.serial = "FCBC012345678";
        record.batteryLevel = 93;
        record.hardwareVersion = "GTAPP.002.018.0000";
        record.firmwareVersion = "1.1.0";
        record.status = 1;
        record.statusTime = 4_000L;
        record.internalTemperature = 4.5;
        record.charging = false;
        // The door sensor passes true in the eighth slot and no temperature; the temperature
        // sensor passes null there and 23.1 in the last slot.
        Sensor door = new Sensor(0, 5_000L, "DS1200-2001A", "DS101085", "1.1.0", "EWAA416010001", 80, true, null);
        Sensor temperature = new Sensor(0, 5_000L, "TS1200-2001A", "TS101085", "1.1.0", "EWBB416010002", 85, null, 23.1);
        EntityCargoCamera camera = new EntityCargoCamera(0, 5_000L, "ECBB000000001", "Rear door", new int[]{1, 0, 2});
        await(c -> dao.insertDevices(new DbDevice[]{record}, c));
        await(c -> dao.insertSensors(new Sensor[]{door, temperature}, c));
        await(c -> dao.insertCameras(new EntityCargoCamera[]{camera}, c));

        GT1210ViewModel viewModel = new GT1210ViewModel(app, dao);
        // The loader reads the rows stored under the summary's key into viewModel.state, with no
        // Bluetooth device involved.
        await(c -> new GT1210HistoryLoader(viewModel, new DeviceSummary(5_000L, "Dock 7", "FCBC012345678")).invokeSuspend(c));

        BleDevice state = viewModel.state;
        assertEquals(5_000L, state.createdAt);
        // label holds the serial and labelState the stored name; firmwareVersionState shows
        // hardwareVersion and sdkVersionState shows firmwareVersion.
        assertEquals("FCBC012345678", state.label);
        assertEquals("Dock 7", ((LabelState.Labeled) state.labelState.getValue()).label);
        assertEquals("GTAPP.002.018.0000", ((FirmwareVersionState.Known) state.firmwareVersionState.getValue()).version);
        assertEquals(new SdkVersionState.Known("1.1.0"), state.sdkVersionState.getValue());
        assertEquals(93, ((DeviceConnection.Connected) state.deviceConnectionState.getValue()).batteryLevel);
        Telemetry.Status status = (Telemetry.Status) state.telemetry.getValue();
        // Stored status 1 becomes the Linked phase, and the internal temperature becomes the
        // status temperature.
        assertSame(ConnectionPhase.Linked.INSTANCE, status.status);
        assertEquals(4.5, status.temperature, 0);

        // cargoCameras holds the two stored sensors as app.models.Sensor, in insertion order.
        assertEquals(2, state.cargoCameras.size());
        app.models.Sensor doorState = state.cargoCameras.get(0);
        // The door sensor, stored with true and no temperature, reads Pressed and Hot and keeps
        // its battery of 80.
        assertSame(ButtonState.Pressed.INSTANCE, doorState.state);
        assertSame(TemperatureState.Hot.INSTANCE, doorState.diagnosticEvents.getValue());
        assertEquals(80, ((DeviceConnection.Connected) doorState.alarmEvents.getValue()).batteryLevel);
        app.models.Sensor temperatureState = state.cargoCameras.get(1);
        // The temperature sensor, stored with null, reads Released, with its serial in
        // statusEvents and 23.1 as a Temperature.
        assertSame(ButtonState.Released.INSTANCE, temperatureState.state);
        assertEquals("EWBB416010002", ((SerialNumberState.Known) temperatureState.statusEvents.getValue()).serialNumber);
        assertEquals(new TemperatureState.Temperature(23.1), temperatureState.diagnosticEvents.getValue());

        // The camera list has four slots though only one camera was stored; that camera fills slot
        // 0 with its serial, name and flash array.
        assertEquals(4, state.cargoCameraList.getValue().size());
        CargoCamera slot = state.cargoCameraList.getValue().get(0);
        assertEquals("ECBB000000001", slot.serialNumber);
        assertEquals("Rear door", ((LabelState.Labeled) slot.labelState.getValue()).label);
        assertArrayEquals(new int[]{1, 0, 2}, ((FlashConfigState.Connected) slot.flashConfigState.getValue()).getConfig());
        // The view model reports Connected even though no device was connected.
        assertTrue(viewModel.statusState.getValue() instanceof ConnectionState.Connected);
        db.close();
    }
}
