/*
 * Opens the database through Room's builder and exercises AppDao directly and through
 * ConnectHistoryViewModel and ConfigSettingViewModel. await runs each suspending call to
 * completion with runBlocking. firstMatching waits up to five seconds for the first list emission
 * that passes a check, so tests wait for Room's change notifications instead of sleeping. open()
 * builds a new handle before each test and close() releases it afterwards.
 */
package valdatix.mobile.fstlib.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dao.AppDao;
import app.dao.DbDevice;
import app.dao.DeviceSummary;
import app.dao.EntityCargoCamera;
import app.dao.Sensor;
import app.models.ConfigurationModel;
import app.models.FlowMeterConfigurationModel;
import app.models.FuelConfigurationModel;
import app.models.TempratureConfigurationModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;

import valdatix.mobile.fstlib.viewmodel.ConfigSettingViewModel;
import valdatix.mobile.fstlib.viewmodel.ConnectHistoryViewModel;

/** The app's database file opened the way Room opens it: AppDatabase_Impl with DeviceDao_Impl. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * Built in open() before each test and closed after it; dao comes from the same database.
     */
    private AppDatabase db;
    private AppDao dao;

    @Before
    public void open() {
        // Not an in-memory builder: the database is a file named Valdatix.db in the test
        // application's storage.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "Valdatix.db").build();
        dao = db.getDeviceDao();
    }

    @After
    public void close() {
        db.close();
    }

    /** Runs one suspending DAO or view-model call to its end. */
    private static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        // The lambda passes runBlocking's continuation to the call, which either returns its value
        // at once or suspends; runBlocking blocks the calling thread until the value is ready.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
    }

    /** The first list the flow emits that passes the check, waiting at most five seconds. */
    private static <T> List<T> firstMatching(Flow<List<T>> flow, java.util.function.Predicate<List<T>> check) throws InterruptedException {
        // Adapts the Java predicate to the suspend predicate FlowKt.first expects; it returns a
        // Boolean at once and never suspends.
        Function2<List<T>, Continuation<? super Boolean>, Object> test = (list, cont) -> check.test(list);
        // withTimeout throws after 5,000 ms if nothing passes, failing the test instead of
        // hanging; first stops collecting at the first list that passes.
        return await(cont -> TimeoutKt.withTimeout(5_000L, (scope, c) -> FlowKt.first(flow, test, c), cont));
    }

    @Test
    public void historyListsNewestFirstAndFollowsDeletes() throws Exception {
        // Each firstMatching call collects this flow anew.
        Flow<List<DeviceSummary>> history = new ConnectHistoryViewModel(dao).history;
        DbDevice older = new DbDevice(1_000L);
        older.name = "Trailer 7";
        older.serial = "EWAA416010001";
        DbDevice newer = new DbDevice(2_000L);
        newer.serial = "FCBC012345678";
        await(c -> dao.insertDevices(new DbDevice[]{older, newer}, c));

        // Waits until both rows are listed, skipping any earlier emission; newest first puts 2000
        // before 1000.
        List<DeviceSummary> both = firstMatching(history, l -> l.size() == 2);
        assertEquals(2_000L, both.get(0).getId());
        assertEquals(1_000L, both.get(1).timestamp);
        // The older record's name and serial come back as label and serialNumber; the newer one
        // has no name set.
        assertEquals("Trailer 7", both.get(1).label);
        assertEquals("EWAA416010001", both.get(1).serialNumber);

        // The list already being collected changes when a record is deleted.
        CompletableFuture<List<DeviceSummary>> afterDelete = CompletableFuture.supplyAsync(() -> {
            try {
                return firstMatching(history, l -> l.size() == 1);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        // A new DbDevice carrying only the id 2000 is enough to remove the stored row.
        await(c -> dao.deleteDevice(new DbDevice(2_000L), c));
        // get with a five-second limit bounds the wait for the background check.
        assertEquals(1_000L, afterDelete.get(5, TimeUnit.SECONDS).get(0).getId());
    }

    @Test
    public void storedDeviceComesBackWithItsSensorsAndCamerasAndGoesWithThem() throws Exception {
        DbDevice device = new DbDevice(42L, "Dock 3", "FCBC012345678", 93, "GTAPP.002.018.0000", true, 21.5, 7L, 3,
                45.29831, -75.92015, 12.3f, "NE", 1.5, 2, 8L, -18.0, false, "GT1200-7612", "2.1.2", "5.0");
        await(c -> dao.insertDevices(new DbDevice[]{device}, c));
        // Both sensors belong to device 42; one has active false and no temperature, the other
        // active null and 23.5, so nulls and values both round-trip.
        await(c -> dao.insertSensors(new Sensor[]{
                new Sensor(0, 42L, "EWA", "1.1.0", "1.0", "EWAA416010001", 80, false, null),
                new Sensor(0, 42L, "EWB", "2.1.0", "1.0", "EWBB416010002", 70, null, 23.5)}, c));
        await(c -> dao.insertCameras(new EntityCargoCamera[]{
                new EntityCargoCamera(0, 42L, "CAM01", "Rear", new int[]{1, 0, 2})}, c));

        DbDevice stored = await(c -> dao.getDbDevice(42L, c));
        assertEquals("Dock 3", stored.name);
        assertEquals(Integer.valueOf(93), stored.batteryLevel);
        assertEquals(Boolean.TRUE, stored.active);
        assertEquals(Float.valueOf(12.3f), stored.altitude);
        assertEquals(-18.0, stored.internalTemperature, 0.0);
        assertEquals(Boolean.FALSE, stored.charging);
        assertEquals("5.0", stored.hardwareVersion);

        // Sensors come back in insert order here, which the indexes 0 and 1 rely on.
        List<Sensor> sensors = await(c -> dao.getSensors(42L, c));
        assertEquals("EWAA416010001", sensors.get(0).serialNumber);
        assertEquals(Boolean.FALSE, sensors.get(0).active);
        assertNull(sensors.get(1).active);
        assertEquals(23.5, sensors.get(1).temperature, 0.0);
        List<EntityCargoCamera> cameras = await(c -> dao.getCargoCameras(42L, c));
        assertEquals("Rear", cameras.get(0).label);
        assertArrayEquals(new int[]{1, 0, 2}, cameras.get(0).flashConfiguration);

        // Sensors and cameras go with their device (foreign keys are on for the app's connection).
        await(c -> dao.deleteDevice(stored, c));
        // getDbDevice gives null once the row is gone.
        assertNull(await(c -> dao.getDbDevice(42L, c)));
        // The cast is needed because await's result type is inferred as Object inside
        // assertEquals.
        assertEquals(0, ((List<?>) await(c -> dao.getSensors(42L, c))).size());
        assertEquals(0, ((List<?>) await(c -> dao.getCargoCameras(42L, c))).size());
    }

    @Test
    public void profilesAreAddedEditedDeletedAndRestored() throws Exception {
        // Built directly with the DAO and application, so its configs flow reads the same
        // database.
        ConfigSettingViewModel viewModel = new ConfigSettingViewModel(dao, RuntimeEnvironment.getApplication());
        // The null door model checks that a missing section stays null after the round trip.
        ConfigurationModel profile = new ConfigurationModel(null, 0, 1,
                new FuelConfigurationModel(true, "Probe", "Make", "Socket", "Type", "120", "500", null),
                new TempratureConfigurationModel(null, "T1", null, null, 1, 0, 0),
                null, new FlowMeterConfigurationModel(false, null, 0, null), 2, 1, true, false, null, "Reefer A");
        // Saved through the view model; the later edits go through the DAO while viewModel.configs
        // is watched.
        await(c -> viewModel.saveConfig(profile, c));

        ConfigurationModel saved = firstMatching(viewModel.configs, l -> l.size() == 1).get(0);
        // The id on the object passed in matches the stored one; the restore step at the end
        // reuses this id.
        assertEquals(profile.configId, saved.configId);
        assertEquals("Reefer A", saved.configurationName);
        assertEquals(Boolean.TRUE, saved.miJack);
        assertEquals("500", saved.fuelModel.tankCapacity);
        assertEquals(1, saved.temperatureModel.probeSource1Pos);
        assertNull(saved.doorModel);
        assertEquals(Boolean.FALSE, saved.flowMeterModel.isFlowMeter);

        saved.configurationName = "Reefer B";
        await(c -> dao.updateProfile(saved, c));
        // The result is ignored; the call only waits until the rename is observed.
        firstMatching(viewModel.configs, l -> "Reefer B".equals(l.get(0).configurationName));

        // Swipe-delete, then undo puts the same profile back.
        await(c -> dao.deleteProfile(saved, c));
        // Waits until the delete shows as an empty list.
        firstMatching(viewModel.configs, List::isEmpty);
        await(c -> dao.insertProfiles(new ConfigurationModel[]{saved}, c));
        // Restoring inserts the same object, so the restored row keeps the profile's original
        // configId.
        assertEquals(saved.configId, firstMatching(viewModel.configs, l -> !l.isEmpty()).get(0).configId);
    }
}
