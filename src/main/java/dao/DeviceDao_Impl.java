/*
 * Implements the AppDao data-access interface on a Room database. It maps rows of the device,
 * sensor, cargo_camera and configurationprofile tables to entity objects and back. The constructor
 * builds one statement adapter per write operation. Each adapter supplies its SQL and binds one
 * entity's fields to numbered parameters, in the same order as that SQL's column list. Suspending
 * reads and writes hand a Callable to CoroutinesRoom.execute, and each write wraps its adapter
 * call in a transaction of its own. The two whole-table reads return Flows that re-run when their
 * table changes, while nullable columns round-trip through boxed types and booleans are stored as
 * 1 or 0.
 */
package dao;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.AppDao;
import app.dao.DbDevice;
import app.dao.DeviceSummary;
import app.dao.EntityCargoCamera;
import app.dao.Sensor;

import app.ui2.Converters;

import app.models.ConfigurationModel;
import app.models.DoorConfigurationModel;
import app.models.FlowMeterConfigurationModel;
import app.models.FuelConfigurationModel;
import app.models.TempratureConfigurationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Every DAO method goes through the database field or the adapters built in the constructor. All
 * of these are final and assigned there, so any constructed instance is ready for use. The
 * adapters are typed on Object, so each bind casts its entity to the concrete class. Passing the
 * wrong entity type to a write therefore fails with a ClassCastException inside the transaction,
 * which then rolls back.
 */
public final class DeviceDao_Impl implements AppDao {
    /**
     * Used only when reading cargo_camera rows, to turn the stored flashConfiguration text back
     * into an int array. The writing side builds that text by hand in cameraInsertAdapter rather
     * than through this object, so the two formats must be kept in step.
     */
    public final Converters converters = new Converters();
    /**
     * Shared by every query, Flow and adapter in this class. The transactions begun on it in the
     * write methods cover the adapter statements because each adapter was built against this same
     * instance.
     */
    public final RoomDatabase database;
    /**
     * Writes DbDevice rows with INSERT OR REPLACE, keyed on connectTimestamp. It is used only by
     * insertDevices.
     */
    public final EntityInsertionAdapter<Object> deviceInsertAdapter;
    /**
     * Writes Sensor rows with INSERT OR REPLACE. An id of 0 is turned into NULL by the SQL, so the
     * database chooses the key for it.
     */
    public final EntityInsertionAdapter<Object> sensorInsertAdapter;
    /**
     * Writes EntityCargoCamera rows with INSERT OR REPLACE, using the same nullif treatment of an
     * id of 0 as the sensor adapter. It also flattens each camera's int array into a text column.
     */
    public final EntityInsertionAdapter<Object> cameraInsertAdapter;
    /**
     * Writes configuration profiles with INSERT OR ABORT. A constraint clash fails the statement
     * instead of overwriting the existing row.
     */
    public final EntityInsertionAdapter<Object> profileInsertAdapter;
    /**
     * Deletes a device row by connectTimestamp alone; no other field of the DbDevice is consulted.
     */
    public final EntityDeletionOrUpdateAdapter<Object> deviceDeleteAdapter;
    /**
     * Deletes a profile row by config_id alone.
     */
    public final EntityDeletionOrUpdateAdapter<Object> profileDeleteAdapter;
    /**
     * Rewrites all 35 profile columns of the row whose config_id matches the profile's own
     * configId.
     */
    public final EntityDeletionOrUpdateAdapter<Object> profileUpdateAdapter;

    /**
     * Suspends until it has read every cargo_camera row whose deviceID column equals the argument.
     * It returns an empty list when no row matches, and never returns null. Each row becomes one
     * EntityCargoCamera, including the decoded flash configuration.
     */
    @Override
    public Object getCargoCameras(long connectTimestamp, Continuation<? super List<EntityCargoCamera>> $completion) {
        // acquire takes a pooled statement sized for one argument. The pooled statement has to be
        // returned with release, which the finally block does after the cursor is closed. Each
        // call therefore acquires its own statement and does not share it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cargo_camera WHERE deviceID is ?", 1);
        _statement.bindLong(1, connectTimestamp);
        // The signal is passed to CoroutinesRoom so the running query can be cancelled if the
        // calling coroutine is cancelled.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag runs the read outside a transaction. The Callable's return value, or its
        // exception, resumes the suspended caller through the continuation.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<EntityCargoCamera>>() {
            @Override
            public List<EntityCargoCamera> call() throws Exception {
                // Runs the bound query. The cursor must be closed on every path, including when a
                // column lookup throws, and the try/finally guarantees this.
                Cursor _cursor = DBUtil.query(DeviceDao_Impl.this.database, _statement, false, null);
                try {
                    // Column indexes are resolved by name once, before the loop, rather than per
                    // row. getColumnIndexOrThrow throws if a column is absent, so a renamed column
                    // fails loudly here instead of being read from the wrong position.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceID");
                    int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
                    int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    int _cursorIndexOfFlashConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "flashConfiguration");
                    // Presizing to getCount avoids list growth. An empty result skips the loop and
                    // returns an empty list.
                    List<EntityCargoCamera> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // id is read as a primitive int, so a NULL id would come back as 0. The
                        // columns after it check isNull first, so SQL NULL stays a Java null
                        // rather than becoming 0 or some other default.
                        int _tmpCameraId = _cursor.getInt(_cursorIndexOfId);
                        Long _tmpDeviceId = _cursor.isNull(_cursorIndexOfDeviceId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDeviceId));
                        String _tmpSerialNumber = _cursor.isNull(_cursorIndexOfSerialNumber) ? null : _cursor.getString(_cursorIndexOfSerialNumber);
                        String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                        // flashConfiguration is text holding the comma-and-space list that
                        // cameraInsertAdapter writes, for example 4, 0, 2. A NULL column is passed
                        // on as null.
                        String _tmp = _cursor.isNull(_cursorIndexOfFlashConfiguration) ? null : _cursor.getString(_cursorIndexOfFlashConfiguration);
                        // The decoding of that list is left to the converters field. Whatever
                        // toIntArray accepts must match the format built in cameraInsertAdapter,
                        // so a change to one needs a matching change in the other.
                        int[] _tmpFlashConfiguration = DeviceDao_Impl.this.converters.toIntArray(_tmp);
                        // Constructor arguments are passed in column order: id, deviceID,
                        // serialNumber, label and the decoded array.
                        _result.add(new EntityCargoCamera(_tmpCameraId, _tmpDeviceId, _tmpSerialNumber, _tmpLabel, _tmpFlashConfiguration));
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the statement returns to the pool. Once
                    // released, the statement must not be used again, which is why each call
                    // acquires a new one.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Same shape as getCargoCameras, applied to the sensor table. It reads every row whose
     * deviceID equals the argument into a Sensor, or returns an empty list when none match.
     */
    @Override
    public Object getSensors(long connectTimestamp, Continuation<? super List<Sensor>> $completion) {
        // IS behaves like = for the non-null long bound here. It differs from = only when one side
        // is NULL, and bindLong never produces NULL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sensor WHERE deviceID is ?", 1);
        _statement.bindLong(1, connectTimestamp);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<Sensor>>() {
            @Override
            public List<Sensor> call() throws Exception {
                Cursor _cursor = DBUtil.query(DeviceDao_Impl.this.database, _statement, false, null);
                try {
                    // Nine column indexes are resolved once. They feed the nine Sensor constructor
                    // arguments below in the same order.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceID");
                    int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
                    int _cursorIndexOfHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware");
                    int _cursorIndexOfSoftware = CursorUtil.getColumnIndexOrThrow(_cursor, "software");
                    int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
                    int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
                    int _cursorIndexOfIsDoorOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoorOpen");
                    int _cursorIndexOfTemperatureInCelsius = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureInCelsius");
                    List<Sensor> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The primitive id cannot carry null. Every other field is boxed so that
                        // SQL NULL can round-trip.
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        Long _tmpDeviceId = _cursor.isNull(_cursorIndexOfDeviceId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDeviceId));
                        String _tmpModel = _cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel);
                        String _tmpHardware = _cursor.isNull(_cursorIndexOfHardware) ? null : _cursor.getString(_cursorIndexOfHardware);
                        String _tmpSoftware = _cursor.isNull(_cursorIndexOfSoftware) ? null : _cursor.getString(_cursorIndexOfSoftware);
                        String _tmpSerialNumber = _cursor.isNull(_cursorIndexOfSerialNumber) ? null : _cursor.getString(_cursorIndexOfSerialNumber);
                        // battery is boxed, so a missing reading stays null instead of reading as
                        // 0 percent or any other value.
                        Integer _tmpBattery = _cursor.isNull(_cursorIndexOfBattery) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfBattery));
                        // isDoorOpen is stored as an integer. It is read as a boxed Integer first
                        // so that NULL can be told apart from 0.
                        Integer _tmp = _cursor.isNull(_cursorIndexOfIsDoorOpen) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsDoorOpen));
                        // NULL stays null, 0 becomes false, and any other value becomes true. For
                        // example, 1 and 2 both map to true, matching the 1 or 0 that
                        // sensorInsertAdapter writes.
                        Boolean _tmpIsDoorOpen = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                        // Temperature is read as a double. This mirrors the bindDouble used for
                        // the same column in sensorInsertAdapter.
                        Double _tmpTemperatureInCelsius = _cursor.isNull(_cursorIndexOfTemperatureInCelsius) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTemperatureInCelsius));
                        // Arguments follow the column order id, deviceID, model, hardware,
                        // software, serialNumber, battery, isDoorOpen, temperatureInCelsius. A new
                        // column must be added in the same position here and in the sensor
                        // adapter.
                        _result.add(new Sensor(_tmpId, _tmpDeviceId, _tmpModel, _tmpHardware, _tmpSoftware, _tmpSerialNumber, _tmpBattery, _tmpIsDoorOpen, _tmpTemperatureInCelsius));
                    }
                    return _result;
                } finally {
                    // The cursor is closed first, then the statement is returned to the pool,
                    // exactly once per call.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Suspends until it has read the device row whose connectTimestamp equals the argument. It
     * returns null when there is no such row.
     */
    @Override
    public Object getDbDevice(long connectTimestamp, Continuation<? super DbDevice> $completion) {
        // The statement takes one argument. The same long is compared against connectTimestamp,
        // the column that deviceInsertAdapter fills from DbDevice.id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM device WHERE connectTimestamp is ?", 1);
        _statement.bindLong(1, connectTimestamp);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<DbDevice>() {
            @Override
            public DbDevice call() throws Exception {
                Cursor _cursor = DBUtil.query(DeviceDao_Impl.this.database, _statement, false, null);
                try {
                    // Twenty-one column indexes are resolved once. They line up, in order, with
                    // the twenty-one DbDevice constructor arguments built below.
                    int _cursorIndexOfConnectTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "connectTimestamp");
                    int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
                    int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
                    int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
                    int _cursorIndexOfIsDoorOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoorOpen");
                    int _cursorIndexOfTemperatureInCelsius = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureInCelsius");
                    int _cursorIndexOfGnssFixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gnssFixTime");
                    int _cursorIndexOfGnssFixType = CursorUtil.getColumnIndexOrThrow(_cursor, "gnssFixType");
                    int _cursorIndexOfGnssLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "gnssLatitude");
                    int _cursorIndexOfGnssLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "gnssLongitude");
                    int _cursorIndexOfGnssSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "gnssSpeed");
                    int _cursorIndexOfGnssHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "gnssHeading");
                    int _cursorIndexOfGnssDop = CursorUtil.getColumnIndexOrThrow(_cursor, "gnssDop");
                    int _cursorIndexOfCargoState = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoState");
                    int _cursorIndexOfCargoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoTime");
                    int _cursorIndexOfCargoTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoTemperature");
                    int _cursorIndexOfCargoSensorError = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoSensorError");
                    int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
                    int _cursorIndexOfHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware");
                    int _cursorIndexOfBluetoothVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVersion");
                    DbDevice _result;
                    // moveToFirst returns false for an empty result, which takes the else branch
                    // and yields null instead of throwing. When it returns true, only that first
                    // row is mapped and any later rows are left unread.
                    if (_cursor.moveToFirst()) {
                        // connectTimestamp is read as a primitive long. Every other device column
                        // is nullable and is checked with isNull before reading.
                        long _tmpConnectTimestamp = _cursor.getLong(_cursorIndexOfConnectTimestamp);
                        String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                        String _tmpSerialNumber = _cursor.isNull(_cursorIndexOfSerialNumber) ? null : _cursor.getString(_cursorIndexOfSerialNumber);
                        Integer _tmpBattery = _cursor.isNull(_cursorIndexOfBattery) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfBattery));
                        String _tmpSoftwareVersion = _cursor.isNull(_cursorIndexOfSoftwareVersion) ? null : _cursor.getString(_cursorIndexOfSoftwareVersion);
                        // isDoorOpen uses the same two-step decode as in getSensors: NULL stays
                        // null, 0 is false, and any nonzero value is true.
                        Integer _tmp = _cursor.isNull(_cursorIndexOfIsDoorOpen) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsDoorOpen));
                        Boolean _tmpDoorOpen = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                        Double _tmpTemperatureInCelsius = _cursor.isNull(_cursorIndexOfTemperatureInCelsius) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTemperatureInCelsius));
                        // GNSS and cargo times are read as longs. They mirror the bindLong calls
                        // on columns 8 and 16 of deviceInsertAdapter.
                        Long _tmpGnssFixTime = _cursor.isNull(_cursorIndexOfGnssFixTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfGnssFixTime));
                        Integer _tmpGnssFixType = _cursor.isNull(_cursorIndexOfGnssFixType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfGnssFixType));
                        Double _tmpGnssLatitude = _cursor.isNull(_cursorIndexOfGnssLatitude) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfGnssLatitude));
                        Double _tmpGnssLongitude = _cursor.isNull(_cursorIndexOfGnssLongitude) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfGnssLongitude));
                        // gnssSpeed is column 12. deviceInsertAdapter binds that column from a
                        // Float widened to double, so getFloat here recovers the same float value.
                        // For example, 12.5f is stored as 12.5 and read back as 12.5f.
                        Float _tmpGnssSpeed = _cursor.isNull(_cursorIndexOfGnssSpeed) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfGnssSpeed));
                        // gnssHeading is column 13, which the insert adapter binds with
                        // bindString. That is why it is read as text rather than as a number.
                        String _tmpGnssHeading = _cursor.isNull(_cursorIndexOfGnssHeading) ? null : _cursor.getString(_cursorIndexOfGnssHeading);
                        Double _tmpGnssDOP = _cursor.isNull(_cursorIndexOfGnssDop) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfGnssDop));
                        Integer _tmpCargoState = _cursor.isNull(_cursorIndexOfCargoState) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCargoState));
                        Long _tmpCargoTime = _cursor.isNull(_cursorIndexOfCargoTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCargoTime));
                        Double _tmpCargoTemperature = _cursor.isNull(_cursorIndexOfCargoTemperature) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfCargoTemperature));
                        // cargoSensorError is the second stored boolean. It goes through the same
                        // NULL, 0 and nonzero decode, held in its own temporary.
                        Integer _tmp_1 = _cursor.isNull(_cursorIndexOfCargoSensorError) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCargoSensorError));
                        Boolean _tmpCargoSensorError = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                        String _tmpModel = _cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel);
                        String _tmpHardware = _cursor.isNull(_cursorIndexOfHardware) ? null : _cursor.getString(_cursorIndexOfHardware);
                        String _tmpBluetoothVersion = _cursor.isNull(_cursorIndexOfBluetoothVersion) ? null : _cursor.getString(_cursorIndexOfBluetoothVersion);
                        // Arguments are matched by position, not name. Several DbDevice fields
                        // used by the insert adapter are named differently from these columns; for
                        // example, the label column is bound from value.name and serialNumber from
                        // value.serial. Adding a column therefore means keeping this position and
                        // the bind index in step.
                        _result = new DbDevice(_tmpConnectTimestamp, _tmpLabel, _tmpSerialNumber, _tmpBattery, _tmpSoftwareVersion, _tmpDoorOpen, _tmpTemperatureInCelsius, _tmpGnssFixTime, _tmpGnssFixType, _tmpGnssLatitude, _tmpGnssLongitude, _tmpGnssSpeed, _tmpGnssHeading, _tmpGnssDOP, _tmpCargoState, _tmpCargoTime, _tmpCargoTemperature, _tmpCargoSensorError, _tmpModel, _tmpHardware, _tmpBluetoothVersion);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled statement is released, whether a
                    // device was found, none was, or a lookup threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Stores the database and builds all seven adapters. Each anonymous adapter pairs the SQL from
     * createQuery with a bind that fills parameter N from the value for the Nth listed column.
     * Construction performs no database work.
     */
    public DeviceDao_Impl(RoomDatabase __db) {
        this.database = __db;
        // INSERT OR REPLACE means a device whose connectTimestamp already exists overwrites the
        // old row. Every column is rewritten, so a field that is null in the new entity clears the
        // stored value.
        this.deviceInsertAdapter = new EntityInsertionAdapter<Object>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `device` (`connectTimestamp`,`label`,`serialNumber`,`battery`,`softwareVersion`,`isDoorOpen`,`temperatureInCelsius`,`gnssFixTime`,`gnssFixType`,`gnssLatitude`,`gnssLongitude`,`gnssSpeed`,`gnssHeading`,`gnssDop`,`cargoState`,`cargoTime`,`cargoTemperature`,`cargoSensorError`,`model`,`hardware`,`bluetoothVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast assumes a DbDevice, which insertDevices guarantees through its
                // parameter type.
                DbDevice value = (DbDevice) entity;
                // The primitive id fills connectTimestamp, the key the delete adapter matches on.
                // It is never bound as NULL.
                statement.bindLong(1, value.id);
                // Each nullable field follows the same rule: NULL when the field is null,
                // otherwise its value, so parameter numbers always advance one per column.
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                if (value.serial == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.serial);
                }
                if (value.batteryLevel == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, (long) value.batteryLevel.intValue());
                }
                if (value.firmwareVersion == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.firmwareVersion);
                }
                // The Boolean bound to column 6 is reduced to 1 for true, 0 for false, and NULL
                // for null. getDbDevice reads that column back with a nonzero-is-true test.
                Integer _tmp;
                Boolean isDoorOpen = value.active;
                if (isDoorOpen == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(isDoorOpen.booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) _tmp.intValue());
                }
                if (value.temperature == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, value.temperature.doubleValue());
                }
                // Column 8 takes a boxed Long. Unboxing happens only after the null check, so a
                // null field cannot throw here.
                if (value.locationTime == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.locationTime.longValue());
                }
                if (value.fixType == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, (long) value.fixType.intValue());
                }
                if (value.latitude == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, value.latitude.doubleValue());
                }
                if (value.longitude == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, value.longitude.doubleValue());
                }
                // Column 12 takes a Float widened to double before binding. getDbDevice reads it
                // back with getFloat, which restores the original float.
                if (value.altitude == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, (double) value.altitude.floatValue());
                }
                if (value.speed == null) {
                    statement.bindNull(13);
                } else {
                    // Column 13 is bound as text, matching the getString used for gnssHeading when
                    // the row is read.
                    statement.bindString(13, value.speed);
                }
                if (value.accuracy == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, value.accuracy.doubleValue());
                }
                if (value.status == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, (long) value.status.intValue());
                }
                if (value.statusTime == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, value.statusTime.longValue());
                }
                if (value.internalTemperature == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindDouble(17, value.internalTemperature.doubleValue());
                }
                // Column 18 is the second boolean column and uses the same 1, 0 or NULL encoding
                // as column 6, through its own temporary.
                Integer _tmp_1;
                Boolean cargoSensorError = value.charging;
                if (cargoSensorError == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = Integer.valueOf(cargoSensorError.booleanValue() ? 1 : 0);
                }
                if (_tmp_1 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, (long) _tmp_1.intValue());
                }
                // The last three columns, 19 to 21, are text. A null field on any of them stores
                // NULL and reads back as null.
                if (value.model == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.model);
                }
                if (value.partNumber == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.partNumber);
                }
                if (value.hardwareVersion == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.hardwareVersion);
                }
            }
        };
        // The nullif(?, 0) in the SQL means a Sensor whose id is 0 is inserted with a NULL id,
        // leaving the key to the database. A nonzero id is written as given, and OR REPLACE then
        // overwrites any row that already has it.
        this.sensorInsertAdapter = new EntityInsertionAdapter<Object>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sensor` (`id`,`deviceID`,`model`,`hardware`,`software`,`serialNumber`,`battery`,`isDoorOpen`,`temperatureInCelsius`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast assumes a Sensor, which insertSensors guarantees through its parameter
                // type.
                Sensor value = (Sensor) entity;
                // id is always bound as a number. Only the SQL's nullif turns the value 0 into
                // NULL.
                statement.bindLong(1, (long) value.id);
                // deviceID is the column that getSensors filters on. A null deviceId stores NULL,
                // which getSensors' IS test never matches because it always binds a number.
                if (value.deviceId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.deviceId.longValue());
                }
                if (value.model == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.model);
                }
                if (value.partNumber == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.partNumber);
                }
                if (value.firmwareVersion == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.firmwareVersion);
                }
                if (value.serialNumber == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.serialNumber);
                }
                if (value.batteryLevel == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) value.batteryLevel.intValue());
                }
                Integer _tmp;
                // Column 8 stores the Boolean as 1, 0 or NULL, mirroring the decode in getSensors.
                Boolean isDoorOpen = value.active;
                if (isDoorOpen == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(isDoorOpen.booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, (long) _tmp.intValue());
                }
                // Temperature is bound with bindDouble. getSensors reads it back with getDouble,
                // so the value round-trips unchanged.
                if (value.temperature == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, value.temperature.doubleValue());
                }
            }
        };
        // Same nullif(?, 0) id handling as the sensor adapter. A camera with cameraId 0 gets a key
        // chosen by the database, while any other id replaces an existing row with that id.
        this.cameraInsertAdapter = new EntityInsertionAdapter<Object>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `cargo_camera` (`id`,`deviceID`,`serialNumber`,`label`,`flashConfiguration`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast assumes an EntityCargoCamera, which insertCameras guarantees through
                // its parameter type.
                EntityCargoCamera value = (EntityCargoCamera) entity;
                statement.bindLong(1, (long) value.cameraId);
                // deviceID links the camera to a device value. getCargoCameras filters on this
                // column.
                if (value.deviceId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.deviceId.longValue());
                }
                if (value.serialNumber == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.serialNumber);
                }
                if (value.label == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.label);
                }
                // Flash configuration is stored as a comma separated list of values
                int[] flashConfiguration = value.flashConfiguration;
                // _tmp holds the joined text, or null when the array itself is null.
                String _tmp;
                if (flashConfiguration == null) {
                    _tmp = null;
                } else {
                    // The array is joined by hand here rather than through the converters field.
                    StringBuilder builder = new StringBuilder();
                    int count = 0;
                    for (int item : flashConfiguration) {
                        // The pre-incremented count puts the separator before every item but the
                        // first. For example, the array 3, 7, 9 becomes the text 3, 7, 9 with a
                        // comma and a space between the values. An array with one item gets no
                        // separator, and an empty array still binds a non-NULL value, unlike a
                        // null array.
                        if (++count > 1) {
                            builder.append(", ");
                        }
                        builder.append(String.valueOf(item));
                    }
                    _tmp = builder.toString();
                }
                // A null array becomes SQL NULL. getCargoCameras then passes null to toIntArray.
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
            }
        };
        // INSERT OR ABORT means a row that breaks a constraint makes the statement throw.
        // insertProfiles then never marks its transaction successful, so every profile in that
        // batch is rolled back, not just the failing one.
        this.profileInsertAdapter = new EntityInsertionAdapter<Object>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `configurationprofile` (`config_id`,`position`,`inclType`,`compartment`,`powerControl`,`miJack`,`st2100`,`microlessMode`,`configurationName`,`isFuel`,`readSource`,`sensorMake`,`socketType`,`sensorType`,`tankTypeHeight`,`tankCapacity`,`fuel_id`,`temperature_id`,`probeSource1`,`probeSource2`,`probeSource3`,`probeSource1Pos`,`probeSource2Pos`,`probeSource3Pos`,`door_id`,`door1`,`door2`,`door3`,`door1Pos`,`door2Pos`,`door3Pos`,`isFlowMeter`,`source`,`sourcePos`,`flow_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast assumes a ConfigurationModel, which insertProfiles guarantees through
                // its parameter type.
                ConfigurationModel value = (ConfigurationModel) entity;
                // A null configId binds NULL into config_id; a non-null one is bound as a long.
                if (value.configId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.configId.longValue());
                }
                // position is a primitive int and is always stored as a number. getProfiles reads
                // it back with getInt.
                statement.bindLong(2, (long) value.position);
                Integer inclTypeTmp = value.inclType;
                if (inclTypeTmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, (long) inclTypeTmp.intValue());
                }
                Integer compartmentTmp = value.compartment;
                if (compartmentTmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, (long) compartmentTmp.intValue());
                }
                Integer powerControlTmp = value.powerControl;
                if (powerControlTmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) powerControlTmp.intValue());
                }
                // _tmp and _tmp_1 hold the 1, 0 or NULL form of each Boolean. _tmp is reused for
                // columns 7 and 8, which is harmless because each column is bound before the next
                // assignment.
                Integer _tmp;
                Integer _tmp_1;
                Boolean isMiJackTmp = value.miJack;
                if (isMiJackTmp == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = Integer.valueOf(isMiJackTmp.booleanValue() ? 1 : 0);
                }
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) _tmp_1.intValue());
                }
                Boolean st2100Tmp = value.st2100;
                if (st2100Tmp == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(st2100Tmp.booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) _tmp.intValue());
                }
                Boolean microlessModeTmp = value.microlessMode;
                if (microlessModeTmp == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(microlessModeTmp.booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, (long) _tmp.intValue());
                }
                String configurationNameTmp = value.configurationName;
                if (configurationNameTmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, configurationNameTmp);
                }
                // The four embedded models are flattened into consecutive column ranges: fuel uses
                // 10 to 17, temperature 18 to 24, door 25 to 31, and flow meter 32 to 35. A null
                // model binds NULL to its whole range, and getProfiles relies on that to rebuild
                // the model as null.
                FuelConfigurationModel _fuelConfigurationModel = value.fuelModel;
                String tankCapacityTmp;
                Integer _tmp_6;
                if (_fuelConfigurationModel != null) {
                    Integer _tmp_7;
                    // isFuel uses the same Boolean-to-1-or-0 encoding as the top-level flags. A
                    // null value stores NULL.
                    Boolean isFuelTmp = _fuelConfigurationModel.isFuel;
                    if (isFuelTmp == null) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = Integer.valueOf(isFuelTmp.booleanValue() ? 1 : 0);
                    }
                    if (_tmp_7 == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindLong(10, (long) _tmp_7.intValue());
                    }
                    String readSourceTmp = _fuelConfigurationModel.readSource;
                    if (readSourceTmp == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, readSourceTmp);
                    }
                    String sensorMakeTmp = _fuelConfigurationModel.sensorMake;
                    if (sensorMakeTmp == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, sensorMakeTmp);
                    }
                    String socketTypeTmp = _fuelConfigurationModel.socketType;
                    if (socketTypeTmp == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, socketTypeTmp);
                    }
                    String sensorTypeTmp = _fuelConfigurationModel.sensorType;
                    if (sensorTypeTmp == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, sensorTypeTmp);
                    }
                    String tankTypeHeightTmp = _fuelConfigurationModel.tankTypeHeight;
                    if (tankTypeHeightTmp == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, tankTypeHeightTmp);
                    }
                    // The six fuel strings from column 11 to column 16 are stored as text without
                    // conversion.
                    tankCapacityTmp = _fuelConfigurationModel.tankCapacity;
                    if (tankCapacityTmp == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, tankCapacityTmp);
                    }
                    // _tmp_6 is declared outside this branch and reused later for the flow meter's
                    // flowId. Each value is bound before the variable is reassigned.
                    _tmp_6 = _fuelConfigurationModel.fuel_id;
                    if (_tmp_6 == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindLong(17, (long) _tmp_6.intValue());
                    }
                } else {
                    // With no fuel model, all eight fuel columns are NULL. getProfiles sees that
                    // all-NULL range and restores fuelModel as null.
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                }
                // The temperature model fills columns 18 to 24, holding an id, three probe strings
                // and three position ints.
                TempratureConfigurationModel _temperatureConfigurationModel = value.temperatureModel;
                if (_temperatureConfigurationModel != null) {
                    Integer temperatureIdTmp = _temperatureConfigurationModel.temperatureId;
                    if (temperatureIdTmp == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindLong(18, (long) temperatureIdTmp.intValue());
                    }
                    String probeSource1Tmp = _temperatureConfigurationModel.probeSource1;
                    if (probeSource1Tmp == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, probeSource1Tmp);
                    }
                    String probeSource2Tmp = _temperatureConfigurationModel.probeSource2;
                    if (probeSource2Tmp == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, probeSource2Tmp);
                    }
                    String probeSource3Tmp = _temperatureConfigurationModel.probeSource3;
                    if (probeSource3Tmp == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, probeSource3Tmp);
                    }
                    // The three Pos fields are primitive ints, so a present temperature model
                    // always writes numbers here. The model therefore stays non-null when read
                    // back, even if all its nullable fields are null. For example, a model with a
                    // null id, null probes and positions 0, 0, 0 is stored with three zeros and
                    // reads back as a model.
                    statement.bindLong(22, (long) _temperatureConfigurationModel.probeSource1Pos);
                    statement.bindLong(23, (long) _temperatureConfigurationModel.probeSource2Pos);
                    statement.bindLong(24, (long) _temperatureConfigurationModel.probeSource3Pos);
                } else {
                    // With no temperature model, all seven columns, including the Pos ones, are
                    // NULL. This is the only case that getProfiles decodes as a null temperature
                    // model.
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                }
                // The door model fills columns 25 to 31 with the same layout as the temperature
                // model: an id, three strings and three position ints.
                DoorConfigurationModel _doorConfigurationModel = value.doorModel;
                if (_doorConfigurationModel != null) {
                    Integer doorIdTmp = _doorConfigurationModel.doorId;
                    if (doorIdTmp == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindLong(25, (long) doorIdTmp.intValue());
                    }
                    String door1Tmp = _doorConfigurationModel.door1;
                    if (door1Tmp == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, door1Tmp);
                    }
                    String door2Tmp = _doorConfigurationModel.door2;
                    if (door2Tmp == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, door2Tmp);
                    }
                    String door3Tmp = _doorConfigurationModel.door3;
                    if (door3Tmp == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, door3Tmp);
                    }
                    // The door positions are primitives, so a present door model always stores
                    // numbers here. That keeps its range from reading back as all-NULL.
                    statement.bindLong(29, (long) _doorConfigurationModel.door1Pos);
                    statement.bindLong(30, (long) _doorConfigurationModel.door2Pos);
                    statement.bindLong(31, (long) _doorConfigurationModel.door3Pos);
                } else {
                    // With no door model, columns 25 to 31 are all NULL, which getProfiles turns
                    // back into a null door model.
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                }
                // The flow meter model fills the last four columns, 32 to 35.
                FlowMeterConfigurationModel _flowMeterConfigurationModel = value.flowMeterModel;
                if (_flowMeterConfigurationModel != null) {
                    Integer _tmp_8;
                    Boolean isFlowMeterTmp = _flowMeterConfigurationModel.isFlowMeter;
                    if (isFlowMeterTmp == null) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = Integer.valueOf(isFlowMeterTmp.booleanValue() ? 1 : 0);
                    }
                    if (_tmp_8 == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindLong(32, (long) _tmp_8.intValue());
                    }
                    String sourceTmp = _flowMeterConfigurationModel.source;
                    if (sourceTmp == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, sourceTmp);
                    }
                    // sourcePos is primitive, so a present flow meter model always leaves column
                    // 34 non-NULL.
                    statement.bindLong(34, (long) _flowMeterConfigurationModel.sourcePos);
                    _tmp_6 = _flowMeterConfigurationModel.flowId;
                    if (_tmp_6 == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindLong(35, (long) _tmp_6.intValue());
                    }
                } else {
                    // With no flow meter model, columns 32 to 35 are NULL and getProfiles restores
                    // flowMeterModel as null.
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                }
            }
        };
        // Deletes by connectTimestamp only. A device with no matching row deletes nothing and does
        // not raise an error.
        this.deviceDeleteAdapter = new EntityDeletionOrUpdateAdapter<Object>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `device` WHERE `connectTimestamp` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast assumes a DbDevice. Only its primitive id is read, so this binding
                // never produces NULL.
                statement.bindLong(1, ((DbDevice) entity).id);
            }
        };
        // Deletes the row whose config_id equals the profile's configId. A null configId binds
        // NULL, and config_id = NULL is never true in SQL, so nothing is deleted.
        this.profileDeleteAdapter = new EntityDeletionOrUpdateAdapter<Object>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `configurationprofile` WHERE `config_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                ConfigurationModel value = (ConfigurationModel) entity;
                if (value.configId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.configId.longValue());
                }
            }
        };
        // UPDATE OR ABORT sets every column from the profile. A constraint violation makes the
        // statement throw, and the transaction in updateProfile then rolls back.
        this.profileUpdateAdapter = new EntityDeletionOrUpdateAdapter<Object>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `configurationprofile` SET `config_id` = ?,`position` = ?,`inclType` = ?,`compartment` = ?,`powerControl` = ?,`miJack` = ?,`st2100` = ?,`microlessMode` = ?,`configurationName` = ?,`isFuel` = ?,`readSource` = ?,`sensorMake` = ?,`socketType` = ?,`sensorType` = ?,`tankTypeHeight` = ?,`tankCapacity` = ?,`fuel_id` = ?,`temperature_id` = ?,`probeSource1` = ?,`probeSource2` = ?,`probeSource3` = ?,`probeSource1Pos` = ?,`probeSource2Pos` = ?,`probeSource3Pos` = ?,`door_id` = ?,`door1` = ?,`door2` = ?,`door3` = ?,`door1Pos` = ?,`door2Pos` = ?,`door3Pos` = ?,`isFlowMeter` = ?,`source` = ?,`sourcePos` = ?,`flow_id` = ? WHERE `config_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast assumes a ConfigurationModel, which updateProfile guarantees through
                // its parameter type.
                ConfigurationModel value = (ConfigurationModel) entity;
                // Parameters 1 to 35 follow the same column order and null rules as
                // profileInsertAdapter. The two binds must be changed together when a column is
                // added.
                if (value.configId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.configId.longValue());
                }
                statement.bindLong(2, (long) value.position);
                Integer inclTypeTmp = value.inclType;
                if (inclTypeTmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, (long) inclTypeTmp.intValue());
                }
                Integer compartmentTmp = value.compartment;
                if (compartmentTmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, (long) compartmentTmp.intValue());
                }
                Integer powerControlTmp = value.powerControl;
                if (powerControlTmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) powerControlTmp.intValue());
                }
                Integer _tmp;
                Integer _tmp_1;
                Integer _tmp_2;
                // value.miJack ? 1 : 0 auto-unboxes the Boolean. The null check just above is what
                // keeps that unboxing from throwing.
                if (value.miJack == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(value.miJack ? 1 : 0);
                }
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) _tmp.intValue());
                }
                if (value.st2100 == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = Integer.valueOf(value.st2100 ? 1 : 0);
                }
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) _tmp_1.intValue());
                }
                if (value.microlessMode == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = Integer.valueOf(value.microlessMode ? 1 : 0);
                }
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, (long) _tmp_2.intValue());
                }
                if (value.configurationName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.configurationName);
                }
                // The embedded models reuse the same column ranges as the insert adapter, with
                // all-NULL ranges for absent models.
                FuelConfigurationModel _fuelConfigurationModel = value.fuelModel;
                Integer _tmp_3;
                if (_fuelConfigurationModel != null) {
                    Integer _tmp_6;
                    if (_fuelConfigurationModel.isFuel == null) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = Integer.valueOf(_fuelConfigurationModel.isFuel ? 1 : 0);
                    }
                    if (_tmp_6 == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindLong(10, (long) _tmp_6.intValue());
                    }
                    if (_fuelConfigurationModel.readSource == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _fuelConfigurationModel.readSource);
                    }
                    if (_fuelConfigurationModel.sensorMake == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _fuelConfigurationModel.sensorMake);
                    }
                    if (_fuelConfigurationModel.socketType == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _fuelConfigurationModel.socketType);
                    }
                    if (_fuelConfigurationModel.sensorType == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _fuelConfigurationModel.sensorType);
                    }
                    if (_fuelConfigurationModel.tankTypeHeight == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, _fuelConfigurationModel.tankTypeHeight);
                    }
                    if (_fuelConfigurationModel.tankCapacity == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _fuelConfigurationModel.tankCapacity);
                    }
                    if (_fuelConfigurationModel.fuel_id == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindLong(17, (long) _fuelConfigurationModel.fuel_id.intValue());
                    }
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                }
                TempratureConfigurationModel _temperatureConfigurationModel = value.temperatureModel;
                if (_temperatureConfigurationModel != null) {
                    if (_temperatureConfigurationModel.temperatureId == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindLong(18, (long) _temperatureConfigurationModel.temperatureId.intValue());
                    }
                    if (_temperatureConfigurationModel.probeSource1 == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, _temperatureConfigurationModel.probeSource1);
                    }
                    if (_temperatureConfigurationModel.probeSource2 == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, _temperatureConfigurationModel.probeSource2);
                    }
                    if (_temperatureConfigurationModel.probeSource3 == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, _temperatureConfigurationModel.probeSource3);
                    }
                    // The primitive Pos values are always written when the model is present. This
                    // matches the insert adapter, so an update never turns a present model into an
                    // all-NULL range.
                    statement.bindLong(22, (long) _temperatureConfigurationModel.probeSource1Pos);
                    statement.bindLong(23, (long) _temperatureConfigurationModel.probeSource2Pos);
                    statement.bindLong(24, (long) _temperatureConfigurationModel.probeSource3Pos);
                } else {
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                }
                DoorConfigurationModel _doorConfigurationModel = value.doorModel;
                if (_doorConfigurationModel != null) {
                    if (_doorConfigurationModel.doorId == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindLong(25, (long) _doorConfigurationModel.doorId.intValue());
                    }
                    if (_doorConfigurationModel.door1 == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, _doorConfigurationModel.door1);
                    }
                    if (_doorConfigurationModel.door2 == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, _doorConfigurationModel.door2);
                    }
                    if (_doorConfigurationModel.door3 == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, _doorConfigurationModel.door3);
                    }
                    statement.bindLong(29, (long) _doorConfigurationModel.door1Pos);
                    statement.bindLong(30, (long) _doorConfigurationModel.door2Pos);
                    statement.bindLong(31, (long) _doorConfigurationModel.door3Pos);
                } else {
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                }
                // The flow meter's flag, source, position and id go to columns 32 to 35, with
                // NULLs when the model is absent.
                FlowMeterConfigurationModel _flowMeterConfigurationModel = value.flowMeterModel;
                if (_flowMeterConfigurationModel != null) {
                    if (_flowMeterConfigurationModel.isFlowMeter == null) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = Integer.valueOf(_flowMeterConfigurationModel.isFlowMeter ? 1 : 0);
                    }
                    if (_tmp_3 == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindLong(32, (long) _tmp_3.intValue());
                    }
                    if (_flowMeterConfigurationModel.source == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, _flowMeterConfigurationModel.source);
                    }
                    statement.bindLong(34, (long) _flowMeterConfigurationModel.sourcePos);
                    if (_flowMeterConfigurationModel.flowId == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindLong(35, (long) _flowMeterConfigurationModel.flowId.intValue());
                    }
                } else {
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                }
                // Parameter 36 is the WHERE key and repeats configId from parameter 1. Because
                // both come from the same field, this update can never move a row to a different
                // config_id. A null configId matches no row and updates nothing.
                if (value.configId == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindLong(36, value.configId.longValue());
                }
            }
        };
    }

    /**
     * Suspends until the profile's row has been rewritten inside a transaction. The true flag
     * tells CoroutinesRoom that the Callable runs a transaction, and the Callable itself begins
     * and ends it.
     */
    @Override
    public Object updateProfile(final ConfigurationModel profile, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Throws if the Callable ever runs on the main thread. CoroutinesRoom normally
                // dispatches it to a background thread.
                DeviceDao_Impl.this.database.assertNotMainThread();
                DeviceDao_Impl.this.database.beginTransaction();
                try {
                    // handle returns the number of affected rows, which is discarded here. An
                    // update that matches no row therefore completes normally.
                    DeviceDao_Impl.this.profileUpdateAdapter.handle(profile);
                    // This line is reached only if handle returned without throwing. The
                    // endTransaction in finally commits when it was reached and rolls back
                    // otherwise, and any exception then resumes the caller.
                    DeviceDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDao_Impl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspends until the profile row with this configId is deleted, inside its own transaction. A
     * profile that matches no row completes normally.
     */
    @Override
    public Object deleteProfile(final ConfigurationModel profile, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DeviceDao_Impl.this.database.assertNotMainThread();
                DeviceDao_Impl.this.database.beginTransaction();
                try {
                    // The row count returned by handle is discarded, so deleting an absent profile
                    // is not reported.
                    DeviceDao_Impl.this.profileDeleteAdapter.handle(profile);
                    DeviceDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDao_Impl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspends until the device row with this connectTimestamp is deleted. This method issues no
     * statement against the sensor or cargo_camera tables.
     */
    @Override
    public Object deleteDevice(final DbDevice device, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DeviceDao_Impl.this.database.assertNotMainThread();
                DeviceDao_Impl.this.database.beginTransaction();
                try {
                    // Only device.id is bound by deviceDeleteAdapter, so the other DbDevice fields
                    // may hold any values.
                    DeviceDao_Impl.this.deviceDeleteAdapter.handle(device);
                    DeviceDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDao_Impl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns a Flow that emits the summary list when collected and again each time Room reports a
     * change to the device table. Only three columns are read.
     */
    @Override
    public Flow<List<DeviceSummary>> getDeviceSummaries() {
        // ORDER BY connectTimestamp DESC lists the largest timestamp first. For example, rows
        // stored as 100, 300 and 200 are emitted as 300, 200, 100. The query takes no arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT connectTimestamp, label, serialNumber FROM device ORDER BY connectTimestamp DESC", 0);
        // The table array names the tables whose changes re-run the Callable. A write to sensor or
        // cargo_camera does not trigger a new emission.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"device"}, new Callable<List<DeviceSummary>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<DeviceSummary> call() throws Exception {
                // Each re-run opens a fresh cursor over the same shared statement.
                Cursor _cursor = DBUtil.query(DeviceDao_Impl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfConnectTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "connectTimestamp");
                    int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
                    List<DeviceSummary> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // connectTimestamp is primitive, while label and serialNumber keep SQL
                        // NULL as Java null.
                        DeviceSummary _item = new DeviceSummary(_cursor.getLong(_cursorIndexOfConnectTimestamp), _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel), _cursor.isNull(_cursorIndexOfSerialNumber) ? null : _cursor.getString(_cursorIndexOfSerialNumber));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement must stay alive for the next
                    // re-run of the Flow.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Writes every device in the array inside one transaction. If any row fails, none are kept,
     * and an empty array commits a transaction that writes nothing.
     */
    @Override
    public Object insertDevices(final DbDevice[] devices, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DeviceDao_Impl.this.database.assertNotMainThread();
                DeviceDao_Impl.this.database.beginTransaction();
                try {
                    // insert binds and executes once per array element. With OR REPLACE, a
                    // repeated connectTimestamp in the same array leaves the last element's
                    // values.
                    DeviceDao_Impl.this.deviceInsertAdapter.insert(devices);
                    DeviceDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDao_Impl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Writes all cameras in one transaction. Each camera with id 0 receives a key chosen by the
     * database.
     */
    @Override
    public Object insertCameras(final EntityCargoCamera[] cameras, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DeviceDao_Impl.this.database.assertNotMainThread();
                DeviceDao_Impl.this.database.beginTransaction();
                try {
                    // Rows are written in array order. A failure part way through rolls back the
                    // cameras already written in this call.
                    DeviceDao_Impl.this.cameraInsertAdapter.insert(cameras);
                    DeviceDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDao_Impl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Writes all sensors in one transaction. Each sensor with id 0 receives a key chosen by the
     * database, and a sensor with a nonzero id replaces any row with that id.
     */
    @Override
    public Object insertSensors(final Sensor[] sensors, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DeviceDao_Impl.this.database.assertNotMainThread();
                DeviceDao_Impl.this.database.beginTransaction();
                try {
                    DeviceDao_Impl.this.sensorInsertAdapter.insert(sensors);
                    DeviceDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDao_Impl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Writes all profiles in one transaction. Because the SQL uses OR ABORT, a single clashing
     * profile throws and rolls back the whole batch.
     */
    @Override
    public Object insertProfiles(final ConfigurationModel[] configs, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DeviceDao_Impl.this.database.assertNotMainThread();
                DeviceDao_Impl.this.database.beginTransaction();
                try {
                    DeviceDao_Impl.this.profileInsertAdapter.insert(configs);
                    DeviceDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDao_Impl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns a Flow of every configuration profile that re-emits whenever the
     * configurationprofile table changes. The profiles are emitted in no explicit order.
     */
    @Override
    public Flow<List<ConfigurationModel>> getProfiles() {
        // The statement has no arguments and, as in getDeviceSummaries, lives as long as the
        // Flow's Callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM configurationprofile", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"configurationprofile"}, new Callable<List<ConfigurationModel>>() {
            @Override
            public void finalize() {
                // The statement is returned to the pool only when the Callable object is
                // finalized, never after a single emission.
                _statement.release();
            }

            @Override
            public List<ConfigurationModel> call() throws Exception {
                Cursor _cursor = DBUtil.query(DeviceDao_Impl.this.database, _statement, false, null);
                try {
                    // Thirty-five column indexes are resolved once per query. They match the
                    // thirty-five columns that both profile write adapters bind.
                    int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
                    int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    int _cursorIndexOfInclType = CursorUtil.getColumnIndexOrThrow(_cursor, "inclType");
                    int _cursorIndexOfCompartment = CursorUtil.getColumnIndexOrThrow(_cursor, "compartment");
                    int _cursorIndexOfPowerControl = CursorUtil.getColumnIndexOrThrow(_cursor, "powerControl");
                    int _cursorIndexOfIsMiJack = CursorUtil.getColumnIndexOrThrow(_cursor, "miJack");
                    int _cursorIndexOfIsSt2100 = CursorUtil.getColumnIndexOrThrow(_cursor, "st2100");
                    int _cursorIndexOfMicrolessMode = CursorUtil.getColumnIndexOrThrow(_cursor, "microlessMode");
                    int _cursorIndexOfConfigurationName = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationName");
                    int _cursorIndexOfIsFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "isFuel");
                    int _cursorIndexOfReadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "readSource");
                    int _cursorIndexOfSensorMake = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorMake");
                    int _cursorIndexOfSocketType = CursorUtil.getColumnIndexOrThrow(_cursor, "socketType");
                    int _cursorIndexOfSensorType = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorType");
                    int _cursorIndexOfTankTypeHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "tankTypeHeight");
                    int _cursorIndexOfTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "tankCapacity");
                    int _cursorIndexOfFuelId = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel_id");
                    int _cursorIndexOfTemperatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_id");
                    int _cursorIndexOfProbeSource1 = CursorUtil.getColumnIndexOrThrow(_cursor, "probeSource1");
                    int _cursorIndexOfProbeSource2 = CursorUtil.getColumnIndexOrThrow(_cursor, "probeSource2");
                    int _cursorIndexOfProbeSource3 = CursorUtil.getColumnIndexOrThrow(_cursor, "probeSource3");
                    int _cursorIndexOfProbeSource1Pos = CursorUtil.getColumnIndexOrThrow(_cursor, "probeSource1Pos");
                    int _cursorIndexOfProbeSource2Pos = CursorUtil.getColumnIndexOrThrow(_cursor, "probeSource2Pos");
                    int _cursorIndexOfProbeSource3Pos = CursorUtil.getColumnIndexOrThrow(_cursor, "probeSource3Pos");
                    int _cursorIndexOfDoorId = CursorUtil.getColumnIndexOrThrow(_cursor, "door_id");
                    int _cursorIndexOfDoor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "door1");
                    int _cursorIndexOfDoor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "door2");
                    int _cursorIndexOfDoor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "door3");
                    int _cursorIndexOfDoor1Pos = CursorUtil.getColumnIndexOrThrow(_cursor, "door1Pos");
                    int _cursorIndexOfDoor2Pos = CursorUtil.getColumnIndexOrThrow(_cursor, "door2Pos");
                    int _cursorIndexOfDoor3Pos = CursorUtil.getColumnIndexOrThrow(_cursor, "door3Pos");
                    int _cursorIndexOfIsFlowMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlowMeter");
                    int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    int _cursorIndexOfSourcePos = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePos");
                    int _cursorIndexOfFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "flow_id");
                    List<ConfigurationModel> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // configId stays boxed so a NULL key reads as null. position is primitive
                        // and reads 0 if NULL.
                        Long _tmpConfigId = _cursor.isNull(_cursorIndexOfConfigId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfConfigId));
                        int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        Integer _tmpInclType = _cursor.isNull(_cursorIndexOfInclType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfInclType));
                        Integer _tmpCompartment = _cursor.isNull(_cursorIndexOfCompartment) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCompartment));
                        Integer _tmpPowerControl = _cursor.isNull(_cursorIndexOfPowerControl) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPowerControl));
                        // The three top-level flags use the same decode: NULL stays null and any
                        // nonzero value is true.
                        Integer _tmp = _cursor.isNull(_cursorIndexOfIsMiJack) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsMiJack));
                        Boolean _tmpIsMiJack = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                        Integer _tmp_1 = _cursor.isNull(_cursorIndexOfIsSt2100) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsSt2100));
                        Boolean _tmpIsSt2100 = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                        Integer _tmp_2 = _cursor.isNull(_cursorIndexOfMicrolessMode) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMicrolessMode));
                        Boolean _tmpMicrolessMode = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                        String _tmpConfigurationName = _cursor.isNull(_cursorIndexOfConfigurationName) ? null : _cursor.getString(_cursorIndexOfConfigurationName);

                        // Each embedded model is null when all of its columns are null
                        FuelConfigurationModel _tmpFuelModel;
                        // The fuel model is rebuilt only if at least one of its eight columns is
                        // non-NULL. For example, a row whose only non-NULL fuel column is
                        // tankCapacity still yields a FuelConfigurationModel, with every other
                        // fuel field null.
                        if (_cursor.isNull(_cursorIndexOfIsFuel) && _cursor.isNull(_cursorIndexOfReadSource)
                                && _cursor.isNull(_cursorIndexOfSensorMake) && _cursor.isNull(_cursorIndexOfSocketType)
                                && _cursor.isNull(_cursorIndexOfSensorType) && _cursor.isNull(_cursorIndexOfTankTypeHeight)
                                && _cursor.isNull(_cursorIndexOfTankCapacity) && _cursor.isNull(_cursorIndexOfFuelId)) {
                            _tmpFuelModel = null;
                        } else {
                            Integer _tmp_3 = _cursor.isNull(_cursorIndexOfIsFuel) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsFuel));
                            Boolean _tmpIsFuel = _tmp_3 == null ? null : Boolean.valueOf(_tmp_3.intValue() != 0);
                            String _tmpReadSource = _cursor.isNull(_cursorIndexOfReadSource) ? null : _cursor.getString(_cursorIndexOfReadSource);
                            String _tmpSensorMake = _cursor.isNull(_cursorIndexOfSensorMake) ? null : _cursor.getString(_cursorIndexOfSensorMake);
                            String _tmpSocketType = _cursor.isNull(_cursorIndexOfSocketType) ? null : _cursor.getString(_cursorIndexOfSocketType);
                            String _tmpSensorType = _cursor.isNull(_cursorIndexOfSensorType) ? null : _cursor.getString(_cursorIndexOfSensorType);
                            String _tmpTankTypeHeight = _cursor.isNull(_cursorIndexOfTankTypeHeight) ? null : _cursor.getString(_cursorIndexOfTankTypeHeight);
                            String _tmpTankCapacity = _cursor.isNull(_cursorIndexOfTankCapacity) ? null : _cursor.getString(_cursorIndexOfTankCapacity);
                            Integer _tmpFuelId = _cursor.isNull(_cursorIndexOfFuelId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFuelId));
                            _tmpFuelModel = new FuelConfigurationModel(_tmpIsFuel, _tmpReadSource, _tmpSensorMake, _tmpSocketType, _tmpSensorType, _tmpTankTypeHeight, _tmpTankCapacity, _tmpFuelId);
                        }

                        TempratureConfigurationModel _tmpTemperatureModel;
                        // The write adapters always store numbers in the three Pos columns when a
                        // temperature model exists. For rows they wrote, an all-NULL range here
                        // therefore arises only from a null model.
                        if (_cursor.isNull(_cursorIndexOfTemperatureId) && _cursor.isNull(_cursorIndexOfProbeSource1)
                                && _cursor.isNull(_cursorIndexOfProbeSource2) && _cursor.isNull(_cursorIndexOfProbeSource3)
                                && _cursor.isNull(_cursorIndexOfProbeSource1Pos) && _cursor.isNull(_cursorIndexOfProbeSource2Pos)
                                && _cursor.isNull(_cursorIndexOfProbeSource3Pos)) {
                            _tmpTemperatureModel = null;
                        } else {
                            Integer _tmpTemperatureId = _cursor.isNull(_cursorIndexOfTemperatureId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTemperatureId));
                            String _tmpProbeSource1 = _cursor.isNull(_cursorIndexOfProbeSource1) ? null : _cursor.getString(_cursorIndexOfProbeSource1);
                            String _tmpProbeSource2 = _cursor.isNull(_cursorIndexOfProbeSource2) ? null : _cursor.getString(_cursorIndexOfProbeSource2);
                            String _tmpProbeSource3 = _cursor.isNull(_cursorIndexOfProbeSource3) ? null : _cursor.getString(_cursorIndexOfProbeSource3);
                            // The Pos columns are read as primitives. If the model exists but a
                            // Pos column is NULL, getInt yields 0.
                            int _tmpProbeSource1Pos = _cursor.getInt(_cursorIndexOfProbeSource1Pos);
                            int _tmpProbeSource2Pos = _cursor.getInt(_cursorIndexOfProbeSource2Pos);
                            int _tmpProbeSource3Pos = _cursor.getInt(_cursorIndexOfProbeSource3Pos);
                            _tmpTemperatureModel = new TempratureConfigurationModel(_tmpTemperatureId, _tmpProbeSource1, _tmpProbeSource2, _tmpProbeSource3, _tmpProbeSource1Pos, _tmpProbeSource2Pos, _tmpProbeSource3Pos);
                        }

                        DoorConfigurationModel _tmpDoorModel;
                        // The door model is decoded the same way as the temperature model: null
                        // only when all seven door columns are NULL.
                        if (_cursor.isNull(_cursorIndexOfDoorId) && _cursor.isNull(_cursorIndexOfDoor1)
                                && _cursor.isNull(_cursorIndexOfDoor2) && _cursor.isNull(_cursorIndexOfDoor3)
                                && _cursor.isNull(_cursorIndexOfDoor1Pos) && _cursor.isNull(_cursorIndexOfDoor2Pos)
                                && _cursor.isNull(_cursorIndexOfDoor3Pos)) {
                            _tmpDoorModel = null;
                        } else {
                            Integer _tmpDoorId = _cursor.isNull(_cursorIndexOfDoorId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDoorId));
                            String _tmpDoor1 = _cursor.isNull(_cursorIndexOfDoor1) ? null : _cursor.getString(_cursorIndexOfDoor1);
                            String _tmpDoor2 = _cursor.isNull(_cursorIndexOfDoor2) ? null : _cursor.getString(_cursorIndexOfDoor2);
                            String _tmpDoor3 = _cursor.isNull(_cursorIndexOfDoor3) ? null : _cursor.getString(_cursorIndexOfDoor3);
                            // Door positions are primitives, so any NULL among them reads as 0
                            // once the model is known to exist.
                            int _tmpDoor1Pos = _cursor.getInt(_cursorIndexOfDoor1Pos);
                            int _tmpDoor2Pos = _cursor.getInt(_cursorIndexOfDoor2Pos);
                            int _tmpDoor3Pos = _cursor.getInt(_cursorIndexOfDoor3Pos);
                            _tmpDoorModel = new DoorConfigurationModel(_tmpDoorId, _tmpDoor1, _tmpDoor2, _tmpDoor3, _tmpDoor1Pos, _tmpDoor2Pos, _tmpDoor3Pos);
                        }

                        FlowMeterConfigurationModel _tmpFlowMeterModel;
                        // The flow meter model is null only when all four of its columns are NULL.
                        // Because the write side always stores sourcePos for a present model, this
                        // matches exactly the rows written with a null flowMeterModel.
                        if (_cursor.isNull(_cursorIndexOfIsFlowMeter) && _cursor.isNull(_cursorIndexOfSource)
                                && _cursor.isNull(_cursorIndexOfSourcePos) && _cursor.isNull(_cursorIndexOfFlowId)) {
                            _tmpFlowMeterModel = null;
                        } else {
                            Integer _tmp_4 = _cursor.isNull(_cursorIndexOfIsFlowMeter) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsFlowMeter));
                            Boolean _tmpIsFlowMeter = _tmp_4 == null ? null : Boolean.valueOf(_tmp_4.intValue() != 0);
                            String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
                            // sourcePos is read as a primitive, mirroring the always-bound column
                            // 34.
                            int _tmpSourcePos = _cursor.getInt(_cursorIndexOfSourcePos);
                            Integer _tmpFlowId = _cursor.isNull(_cursorIndexOfFlowId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFlowId));
                            _tmpFlowMeterModel = new FlowMeterConfigurationModel(_tmpIsFlowMeter, _tmpSource, _tmpSourcePos, _tmpFlowId);
                        }

                        // The constructor's argument order differs from the column order: the four
                        // embedded models come right after inclType, before compartment. Match by
                        // ConfigurationModel's constructor position, not by the SQL list.
                        ConfigurationModel _item = new ConfigurationModel(_tmpConfigId, _tmpPosition, _tmpInclType, _tmpFuelModel, _tmpTemperatureModel, _tmpDoorModel, _tmpFlowMeterModel, _tmpCompartment, _tmpPowerControl, _tmpIsMiJack, _tmpIsSt2100, _tmpMicrolessMode, _tmpConfigurationName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed. The statement stays in use for the Flow's next
                    // re-run.
                    _cursor.close();
                }
            }
        });
    }
}
