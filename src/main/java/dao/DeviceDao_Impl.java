package dao;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import room.flow.i_2;
import room.flow.q_2;
import room.flow.s_2;

import app.ui2.Converters;

import app.models.ConfigurationModel;
import app.models.DoorConfigurationModel;
import app.models.FlowMeterConfigurationModel;
import app.models.FuelConfigurationModel;
import app.models.TempratureConfigurationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes devices, their sensors and cargo cameras, and configuration profiles. Each Java
 * null maps to SQL NULL and back column by column, and Booleans are stored as 1 or 0. Every write
 * runs its adapter between the same opening and closing calls on the database.
 */
public final class DeviceDao_Impl implements DeviceDao {
    /**
     * Used only when reading cameras, to turn the stored flashConfiguration text back into an int
     * array.
     */
    public final Converters converters = new Converters();
    public final q_2 database;
    public final i_2 deviceInsertAdapter;
    public final i_2 sensorInsertAdapter;
    public final i_2 cameraInsertAdapter;
    public final i_2 profileInsertAdapter;
    public final i_2 deviceDeleteAdapter;
    public final i_2 profileDeleteAdapter;
    public final i_2 profileUpdateAdapter;

    @Override
    public Object getCameras(long connectTimestamp, u9.d_2<? super List<EntityCargoCamera>> $completion) {
        // The parameter named connectTimestamp is matched against deviceID. With a bound long,
        // `is` behaves like `=`, so cameras whose deviceID is NULL are never returned.
        final s_2 _statement = s_2.a("SELECT * FROM cargo_camera WHERE deviceID is ?", 1);
        _statement.Z(1, connectTimestamp);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return b2.a_2.k(this.database, false, _cancellationSignal, new Callable<List<EntityCargoCamera>>() {
            @Override
            public List<EntityCargoCamera> call() throws Exception {
                Cursor _cursor = e2.c_2.a(DeviceDao_Impl.this.database, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the row loop. The order
                    // of columns in SELECT * therefore does not matter to the reads below.
                    int _cursorIndexOfId = e2.b_2.a(_cursor, "id");
                    int _cursorIndexOfDeviceId = e2.b_2.a(_cursor, "deviceID");
                    int _cursorIndexOfSerialNumber = e2.b_2.a(_cursor, "serialNumber");
                    int _cursorIndexOfLabel = e2.b_2.a(_cursor, "label");
                    int _cursorIndexOfFlashConfiguration = e2.b_2.a(_cursor, "flashConfiguration");
                    // The capacity is the row count, so the list does not grow inside the loop. No
                    // rows gives an empty list, never null.
                    List<EntityCargoCamera> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpCameraId = _cursor.getInt(_cursorIndexOfId);
                        // A NULL deviceID becomes a null Long. The id column is read as a plain
                        // int with no null check.
                        Long _tmpDeviceId = _cursor.isNull(_cursorIndexOfDeviceId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDeviceId));
                        String _tmpSerialNumber = _cursor.isNull(_cursorIndexOfSerialNumber) ? null : _cursor.getString(_cursorIndexOfSerialNumber);
                        String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                        String _tmp = _cursor.isNull(_cursorIndexOfFlashConfiguration) ? null : _cursor.getString(_cursorIndexOfFlashConfiguration);
                        // The stored text is passed to the converter exactly as read, including
                        // null when the column is NULL.
                        int[] _tmpFlashConfiguration = DeviceDao_Impl.this.converters.toIntArray(_tmp);
                        _result.add(new EntityCargoCamera(_tmpCameraId, _tmpDeviceId, _tmpSerialNumber, _tmpLabel, _tmpFlashConfiguration));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.b();
                }
            }
        }, $completion);
    }

    @Override
    public Object getSensors(long connectTimestamp, u9.d_2<? super List<Sensor>> $completion) {
        // The parameter named connectTimestamp is matched against deviceID. Sensors with a NULL
        // deviceID are never returned, because the bound value is always a long.
        final s_2 _statement = s_2.a("SELECT * FROM sensor WHERE deviceID is ?", 1);
        _statement.Z(1, connectTimestamp);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return b2.a_2.k(this.database, false, _cancellationSignal, new Callable<List<Sensor>>() {
            @Override
            public List<Sensor> call() throws Exception {
                Cursor _cursor = e2.c_2.a(DeviceDao_Impl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = e2.b_2.a(_cursor, "id");
                    int _cursorIndexOfDeviceId = e2.b_2.a(_cursor, "deviceID");
                    int _cursorIndexOfModel = e2.b_2.a(_cursor, "model");
                    int _cursorIndexOfHardware = e2.b_2.a(_cursor, "hardware");
                    int _cursorIndexOfSoftware = e2.b_2.a(_cursor, "software");
                    int _cursorIndexOfSerialNumber = e2.b_2.a(_cursor, "serialNumber");
                    int _cursorIndexOfBattery = e2.b_2.a(_cursor, "battery");
                    int _cursorIndexOfIsDoorOpen = e2.b_2.a(_cursor, "isDoorOpen");
                    int _cursorIndexOfTemperatureInCelsius = e2.b_2.a(_cursor, "temperatureInCelsius");
                    List<Sensor> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        Long _tmpDeviceId = _cursor.isNull(_cursorIndexOfDeviceId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDeviceId));
                        String _tmpModel = _cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel);
                        String _tmpHardware = _cursor.isNull(_cursorIndexOfHardware) ? null : _cursor.getString(_cursorIndexOfHardware);
                        String _tmpSoftware = _cursor.isNull(_cursorIndexOfSoftware) ? null : _cursor.getString(_cursorIndexOfSoftware);
                        String _tmpSerialNumber = _cursor.isNull(_cursorIndexOfSerialNumber) ? null : _cursor.getString(_cursorIndexOfSerialNumber);
                        Integer _tmpBattery = _cursor.isNull(_cursorIndexOfBattery) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfBattery));
                        Integer _tmp = _cursor.isNull(_cursorIndexOfIsDoorOpen) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsDoorOpen));
                        // Stored 1 or 0 back to Boolean. Any non-zero value is true, and NULL
                        // stays null.
                        Boolean _tmpIsDoorOpen = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                        Double _tmpTemperatureInCelsius = _cursor.isNull(_cursorIndexOfTemperatureInCelsius) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTemperatureInCelsius));
                        _result.add(new Sensor(_tmpId, _tmpDeviceId, _tmpModel, _tmpHardware, _tmpSoftware, _tmpSerialNumber, _tmpBattery, _tmpIsDoorOpen, _tmpTemperatureInCelsius));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.b();
                }
            }
        }, $completion);
    }

    @Override
    public Object getDevice(long connectTimestamp, u9.d_2<? super DbDevice> $completion) {
        // `is` with a bound long acts like `=`. Any number of rows may match, but only the first
        // one is used below.
        final s_2 _statement = s_2.a("SELECT * FROM device WHERE connectTimestamp is ?", 1);
        _statement.Z(1, connectTimestamp);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return b2.a_2.k(this.database, false, _cancellationSignal, new Callable<DbDevice>() {
            @Override
            public DbDevice call() throws Exception {
                Cursor _cursor = e2.c_2.a(DeviceDao_Impl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfConnectTimestamp = e2.b_2.a(_cursor, "connectTimestamp");
                    int _cursorIndexOfLabel = e2.b_2.a(_cursor, "label");
                    int _cursorIndexOfSerialNumber = e2.b_2.a(_cursor, "serialNumber");
                    int _cursorIndexOfBattery = e2.b_2.a(_cursor, "battery");
                    int _cursorIndexOfSoftwareVersion = e2.b_2.a(_cursor, "softwareVersion");
                    int _cursorIndexOfIsDoorOpen = e2.b_2.a(_cursor, "isDoorOpen");
                    int _cursorIndexOfTemperatureInCelsius = e2.b_2.a(_cursor, "temperatureInCelsius");
                    int _cursorIndexOfGnssFixTime = e2.b_2.a(_cursor, "gnssFixTime");
                    int _cursorIndexOfGnssFixType = e2.b_2.a(_cursor, "gnssFixType");
                    int _cursorIndexOfGnssLatitude = e2.b_2.a(_cursor, "gnssLatitude");
                    int _cursorIndexOfGnssLongitude = e2.b_2.a(_cursor, "gnssLongitude");
                    int _cursorIndexOfGnssSpeed = e2.b_2.a(_cursor, "gnssSpeed");
                    int _cursorIndexOfGnssHeading = e2.b_2.a(_cursor, "gnssHeading");
                    int _cursorIndexOfGnssDop = e2.b_2.a(_cursor, "gnssDop");
                    int _cursorIndexOfCargoState = e2.b_2.a(_cursor, "cargoState");
                    int _cursorIndexOfCargoTime = e2.b_2.a(_cursor, "cargoTime");
                    int _cursorIndexOfCargoTemperature = e2.b_2.a(_cursor, "cargoTemperature");
                    int _cursorIndexOfCargoSensorError = e2.b_2.a(_cursor, "cargoSensorError");
                    int _cursorIndexOfModel = e2.b_2.a(_cursor, "model");
                    int _cursorIndexOfHardware = e2.b_2.a(_cursor, "hardware");
                    int _cursorIndexOfBluetoothVersion = e2.b_2.a(_cursor, "bluetoothVersion");
                    DbDevice _result;
                    // Only the first matching row becomes a device, and any further rows are
                    // ignored. An empty result gives null rather than an exception, so callers
                    // must handle null.
                    if (_cursor.moveToFirst()) {
                        long _tmpConnectTimestamp = _cursor.getLong(_cursorIndexOfConnectTimestamp);
                        String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                        String _tmpSerialNumber = _cursor.isNull(_cursorIndexOfSerialNumber) ? null : _cursor.getString(_cursorIndexOfSerialNumber);
                        Integer _tmpBattery = _cursor.isNull(_cursorIndexOfBattery) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfBattery));
                        String _tmpSoftwareVersion = _cursor.isNull(_cursorIndexOfSoftwareVersion) ? null : _cursor.getString(_cursorIndexOfSoftwareVersion);
                        Integer _tmp = _cursor.isNull(_cursorIndexOfIsDoorOpen) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsDoorOpen));
                        Boolean _tmpDoorOpen = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                        Double _tmpTemperatureInCelsius = _cursor.isNull(_cursorIndexOfTemperatureInCelsius) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTemperatureInCelsius));
                        Long _tmpGnssFixTime = _cursor.isNull(_cursorIndexOfGnssFixTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfGnssFixTime));
                        Integer _tmpGnssFixType = _cursor.isNull(_cursorIndexOfGnssFixType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfGnssFixType));
                        Double _tmpGnssLatitude = _cursor.isNull(_cursorIndexOfGnssLatitude) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfGnssLatitude));
                        Double _tmpGnssLongitude = _cursor.isNull(_cursorIndexOfGnssLongitude) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfGnssLongitude));
                        // Read back as float, matching the float that the insert widened to
                        // double.
                        Float _tmpGnssSpeed = _cursor.isNull(_cursorIndexOfGnssSpeed) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfGnssSpeed));
                        String _tmpGnssHeading = _cursor.isNull(_cursorIndexOfGnssHeading) ? null : _cursor.getString(_cursorIndexOfGnssHeading);
                        Double _tmpGnssDOP = _cursor.isNull(_cursorIndexOfGnssDop) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfGnssDop));
                        Integer _tmpCargoState = _cursor.isNull(_cursorIndexOfCargoState) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCargoState));
                        Long _tmpCargoTime = _cursor.isNull(_cursorIndexOfCargoTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCargoTime));
                        Double _tmpCargoTemperature = _cursor.isNull(_cursorIndexOfCargoTemperature) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfCargoTemperature));
                        Integer _tmp_1 = _cursor.isNull(_cursorIndexOfCargoSensorError) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCargoSensorError));
                        Boolean _tmpCargoSensorError = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                        String _tmpModel = _cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel);
                        String _tmpHardware = _cursor.isNull(_cursorIndexOfHardware) ? null : _cursor.getString(_cursorIndexOfHardware);
                        String _tmpBluetoothVersion = _cursor.isNull(_cursorIndexOfBluetoothVersion) ? null : _cursor.getString(_cursorIndexOfBluetoothVersion);
                        // The argument order here must match the DbDevice constructor. Every value
                        // except connectTimestamp may be null.
                        _result = new DbDevice(_tmpConnectTimestamp, _tmpLabel, _tmpSerialNumber, _tmpBattery, _tmpSoftwareVersion, _tmpDoorOpen, _tmpTemperatureInCelsius, _tmpGnssFixTime, _tmpGnssFixType, _tmpGnssLatitude, _tmpGnssLongitude, _tmpGnssSpeed, _tmpGnssHeading, _tmpGnssDOP, _tmpCargoState, _tmpCargoTime, _tmpCargoTemperature, _tmpCargoSensorError, _tmpModel, _tmpHardware, _tmpBluetoothVersion);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.b();
                }
            }
        }, $completion);
    }

    /**
     * One adapter per write statement. In each adapter, the SQL text returned by c() and the binds
     * in e() must agree on the number and order of placeholders.
     */
    public DeviceDao_Impl(q_2 __db) {
        this.database = __db;
        this.deviceInsertAdapter = new i_2(__db) {
            @Override
            public String c() {
                // Under OR REPLACE, a device that conflicts with a stored row replaces the whole
                // row. Every column is rewritten, including ones the caller left null. The 21
                // placeholders match the 21 columns in order.
                return "INSERT OR REPLACE INTO `device` (`connectTimestamp`,`label`,`serialNumber`,`battery`,`softwareVersion`,`isDoorOpen`,`temperatureInCelsius`,`gnssFixTime`,`gnssFixType`,`gnssLatitude`,`gnssLongitude`,`gnssSpeed`,`gnssHeading`,`gnssDop`,`cargoState`,`cargoTime`,`cargoTemperature`,`cargoSensorError`,`model`,`hardware`,`bluetoothVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f2.f_2 statement, Object entity) {
                DbDevice value = (DbDevice) entity;
                // Placeholder numbers follow the column list above one for one: 1 is
                // connectTimestamp and 21 is bluetoothVersion. Adding or moving a column means
                // renumbering every bind after it. connectTimestamp is a primitive long and is
                // never bound as NULL.
                statement.Z(1, value.connectTimestamp);
                if (value.label == null) {
                    statement.I(2);
                } else {
                    statement.y(2, value.label);
                }
                if (value.serialNumber == null) {
                    statement.I(3);
                } else {
                    statement.y(3, value.serialNumber);
                }
                if (value.battery == null) {
                    statement.I(4);
                } else {
                    // The Integer battery is widened to long for binding. getDevice reads it back
                    // with getInt.
                    statement.Z(4, (long) value.battery.intValue());
                }
                if (value.softwareVersion == null) {
                    statement.I(5);
                } else {
                    statement.y(5, value.softwareVersion);
                }
                Integer _tmp;
                // A Boolean is stored as 1 or 0, and null as NULL. The readers turn any non-zero
                // value back into true, so the round trip keeps all three states.
                Boolean isDoorOpen = value.doorOpen;
                if (isDoorOpen == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(isDoorOpen.booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    statement.I(6);
                } else {
                    statement.Z(6, (long) _tmp.intValue());
                }
                if (value.temperatureInCelsius == null) {
                    statement.I(7);
                } else {
                    statement.K(7, value.temperatureInCelsius.doubleValue());
                }
                if (value.gnssFixTime == null) {
                    statement.I(8);
                } else {
                    statement.Z(8, value.gnssFixTime.longValue());
                }
                if (value.gnssFixType == null) {
                    statement.I(9);
                } else {
                    statement.Z(9, (long) value.gnssFixType.intValue());
                }
                if (value.gnssLatitude == null) {
                    statement.I(10);
                } else {
                    statement.K(10, value.gnssLatitude.doubleValue());
                }
                if (value.gnssLongitude == null) {
                    statement.I(11);
                } else {
                    statement.K(11, value.gnssLongitude.doubleValue());
                }
                if (value.gnssSpeed == null) {
                    statement.I(12);
                } else {
                    // The float speed is widened to double for storage. getDevice reads it back
                    // with getFloat, and narrowing a widened float gives the same value: for
                    // example, 12.3f comes back as 12.3f.
                    statement.K(12, (double) value.gnssSpeed.floatValue());
                }
                if (value.gnssHeading == null) {
                    statement.I(13);
                } else {
                    statement.y(13, value.gnssHeading);
                }
                if (value.gnssDOP == null) {
                    statement.I(14);
                } else {
                    statement.K(14, value.gnssDOP.doubleValue());
                }
                if (value.cargoState == null) {
                    statement.I(15);
                } else {
                    statement.Z(15, (long) value.cargoState.intValue());
                }
                if (value.cargoTime == null) {
                    statement.I(16);
                } else {
                    statement.Z(16, value.cargoTime.longValue());
                }
                if (value.cargoTemperature == null) {
                    statement.I(17);
                } else {
                    statement.K(17, value.cargoTemperature.doubleValue());
                }
                Integer _tmp_1;
                Boolean cargoSensorError = value.cargoSensorError;
                if (cargoSensorError == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = Integer.valueOf(cargoSensorError.booleanValue() ? 1 : 0);
                }
                if (_tmp_1 == null) {
                    statement.I(18);
                } else {
                    statement.Z(18, (long) _tmp_1.intValue());
                }
                if (value.model == null) {
                    statement.I(19);
                } else {
                    statement.y(19, value.model);
                }
                if (value.hardware == null) {
                    statement.I(20);
                } else {
                    statement.y(20, value.hardware);
                }
                if (value.bluetoothVersion == null) {
                    statement.I(21);
                } else {
                    statement.y(21, value.bluetoothVersion);
                }
            }
        };
        // Nine columns and nine placeholders, in the same order as the binds below. The id is
        // bound first and may be 0.
        this.sensorInsertAdapter = new i_2(__db) {
            @Override
            public String c() {
                // nullif turns an id of 0 into NULL, so 0 stands for a sensor without an id yet.
                // Any other id is written as given. Under OR REPLACE, a row that conflicts with a
                // stored one replaces it instead of failing.
                return "INSERT OR REPLACE INTO `sensor` (`id`,`deviceID`,`model`,`hardware`,`software`,`serialNumber`,`battery`,`isDoorOpen`,`temperatureInCelsius`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f2.f_2 statement, Object entity) {
                Sensor value = (Sensor) entity;
                // The int id is always bound. nullif in the SQL decides whether 0 is kept.
                statement.Z(1, (long) value.id);
                if (value.deviceId == null) {
                    statement.I(2);
                } else {
                    statement.Z(2, value.deviceId.longValue());
                }
                if (value.model == null) {
                    statement.I(3);
                } else {
                    statement.y(3, value.model);
                }
                if (value.hardware == null) {
                    statement.I(4);
                } else {
                    statement.y(4, value.hardware);
                }
                if (value.software == null) {
                    statement.I(5);
                } else {
                    statement.y(5, value.software);
                }
                if (value.serialNumber == null) {
                    statement.I(6);
                } else {
                    statement.y(6, value.serialNumber);
                }
                if (value.battery == null) {
                    statement.I(7);
                } else {
                    statement.Z(7, (long) value.battery.intValue());
                }
                Integer _tmp;
                Boolean isDoorOpen = value.isDoorOpen;
                if (isDoorOpen == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(isDoorOpen.booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    statement.I(8);
                } else {
                    statement.Z(8, (long) _tmp.intValue());
                }
                if (value.temperatureInCelsius == null) {
                    statement.I(9);
                } else {
                    statement.K(9, value.temperatureInCelsius.doubleValue());
                }
            }
        };
        this.cameraInsertAdapter = new i_2(__db) {
            @Override
            public String c() {
                // Same id rule as sensors. A cameraId of 0 is stored as NULL, and any other value
                // is written as given, replacing a conflicting row.
                return "INSERT OR REPLACE INTO `cargo_camera` (`id`,`deviceID`,`serialNumber`,`label`,`flashConfiguration`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void e(f2.f_2 statement, Object entity) {
                EntityCargoCamera value = (EntityCargoCamera) entity;
                // The cameraId is always bound, and 0 becomes NULL through nullif in the SQL.
                statement.Z(1, (long) value.cameraId);
                if (value.deviceId == null) {
                    statement.I(2);
                } else {
                    statement.Z(2, value.deviceId.longValue());
                }
                if (value.serialNumber == null) {
                    statement.I(3);
                } else {
                    statement.y(3, value.serialNumber);
                }
                if (value.label == null) {
                    statement.I(4);
                } else {
                    statement.y(4, value.label);
                }
                // Flash configuration is stored as a comma separated list of values
                int[] flashConfiguration = value.flashConfiguration;
                String _tmp;
                // A null array is stored as NULL, not as text, so getCameras hands null to the
                // converter for it.
                if (flashConfiguration == null) {
                    _tmp = null;
                } else {
                    StringBuilder builder = new StringBuilder();
                    int count = 0;
                    for (int item : flashConfiguration) {
                        // The separator goes before every item but the first. For example, {1, 2,
                        // 3} becomes "1, 2, 3", with a space after each comma and none at the end.
                        if (++count > 1) {
                            builder.append(", ");
                        }
                        builder.append(String.valueOf(item));
                    }
                    _tmp = builder.toString();
                }
                if (_tmp == null) {
                    statement.I(5);
                } else {
                    statement.y(5, _tmp);
                }
            }
        };
        this.profileInsertAdapter = new i_2(__db) {
            @Override
            public String c() {
                // OR ABORT, unlike the device, sensor and camera inserts. A profile that breaks a
                // table constraint makes the statement fail instead of replacing the stored row.
                // Placeholders 1 to 35 follow the column list one for one.
                return "INSERT OR ABORT INTO `configurationprofile` (`config_id`,`position`,`inclType`,`compartment`,`powerControl`,`miJack`,`st2100`,`microlessMode`,`configurationName`,`isFuel`,`readSource`,`sensorMake`,`socketType`,`sensorType`,`tankTypeHeight`,`tankCapacity`,`fuel_id`,`temperature_id`,`probeSource1`,`probeSource2`,`probeSource3`,`probeSource1Pos`,`probeSource2Pos`,`probeSource3Pos`,`door_id`,`door1`,`door2`,`door3`,`door1Pos`,`door2Pos`,`door3Pos`,`isFlowMeter`,`source`,`sourcePos`,`flow_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f2.f_2 statement, Object entity) {
                ConfigurationModel value = (ConfigurationModel) entity;
                // A null configId is bound as NULL. Unlike sensor and camera ids, there is no
                // nullif here, so an id of 0 is stored as 0.
                if (value.configId == null) {
                    statement.I(1);
                } else {
                    statement.Z(1, value.configId.longValue());
                }
                // position is a primitive int and is always bound, never NULL.
                statement.Z(2, (long) value.position);
                Integer inclTypeTmp = value.inclType;
                if (inclTypeTmp == null) {
                    statement.I(3);
                } else {
                    statement.Z(3, (long) inclTypeTmp.intValue());
                }
                Integer compartmentTmp = value.compartment;
                if (compartmentTmp == null) {
                    statement.I(4);
                } else {
                    statement.Z(4, (long) compartmentTmp.intValue());
                }
                Integer powerControlTmp = value.powerControl;
                if (powerControlTmp == null) {
                    statement.I(5);
                } else {
                    statement.Z(5, (long) powerControlTmp.intValue());
                }
                Integer _tmp;
                Integer _tmp_1;
                Boolean isMiJackTmp = value.isMiJack;
                if (isMiJackTmp == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = Integer.valueOf(isMiJackTmp.booleanValue() ? 1 : 0);
                }
                if (_tmp_1 == null) {
                    statement.I(6);
                } else {
                    statement.Z(6, (long) _tmp_1.intValue());
                }
                Boolean st2100Tmp = value.isSt2100;
                if (st2100Tmp == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(st2100Tmp.booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    statement.I(7);
                } else {
                    statement.Z(7, (long) _tmp.intValue());
                }
                Boolean microlessModeTmp = value.microlessMode;
                if (microlessModeTmp == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(microlessModeTmp.booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    statement.I(8);
                } else {
                    statement.Z(8, (long) _tmp.intValue());
                }
                String configurationNameTmp = value.configurationName;
                if (configurationNameTmp == null) {
                    statement.I(9);
                } else {
                    statement.y(9, configurationNameTmp);
                }
                FuelConfigurationModel _fuelConfigurationModel = value.fuelModel;
                String tankCapacityTmp;
                Integer _tmp_6;
                if (_fuelConfigurationModel != null) {
                    Integer _tmp_7;
                    Boolean isFuelTmp = _fuelConfigurationModel.isFuel;
                    if (isFuelTmp == null) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = Integer.valueOf(isFuelTmp.booleanValue() ? 1 : 0);
                    }
                    if (_tmp_7 == null) {
                        statement.I(10);
                    } else {
                        statement.Z(10, (long) _tmp_7.intValue());
                    }
                    String readSourceTmp = _fuelConfigurationModel.readSource;
                    if (readSourceTmp == null) {
                        statement.I(11);
                    } else {
                        statement.y(11, readSourceTmp);
                    }
                    String sensorMakeTmp = _fuelConfigurationModel.sensorMake;
                    if (sensorMakeTmp == null) {
                        statement.I(12);
                    } else {
                        statement.y(12, sensorMakeTmp);
                    }
                    String socketTypeTmp = _fuelConfigurationModel.socketType;
                    if (socketTypeTmp == null) {
                        statement.I(13);
                    } else {
                        statement.y(13, socketTypeTmp);
                    }
                    String sensorTypeTmp = _fuelConfigurationModel.sensorType;
                    if (sensorTypeTmp == null) {
                        statement.I(14);
                    } else {
                        statement.y(14, sensorTypeTmp);
                    }
                    String tankTypeHeightTmp = _fuelConfigurationModel.tankTypeHeight;
                    if (tankTypeHeightTmp == null) {
                        statement.I(15);
                    } else {
                        statement.y(15, tankTypeHeightTmp);
                    }
                    tankCapacityTmp = _fuelConfigurationModel.tankCapacity;
                    if (tankCapacityTmp == null) {
                        statement.I(16);
                    } else {
                        statement.y(16, tankCapacityTmp);
                    }
                    _tmp_6 = _fuelConfigurationModel.fuelId;
                    if (_tmp_6 == null) {
                        statement.I(17);
                    } else {
                        statement.Z(17, (long) _tmp_6.intValue());
                    }
                } else {
                    // A null fuel model writes NULL into all eight fuel columns, 10 to 17.
                    // getProfiles then rebuilds the fuel model as null.
                    statement.I(10);
                    statement.I(11);
                    statement.I(12);
                    statement.I(13);
                    statement.I(14);
                    statement.I(15);
                    statement.I(16);
                    statement.I(17);
                }
                TempratureConfigurationModel _temperatureConfigurationModel = value.temperatureModel;
                if (_temperatureConfigurationModel != null) {
                    Integer temperatureIdTmp = _temperatureConfigurationModel.temperatureId;
                    if (temperatureIdTmp == null) {
                        statement.I(18);
                    } else {
                        statement.Z(18, (long) temperatureIdTmp.intValue());
                    }
                    String probeSource1Tmp = _temperatureConfigurationModel.probeSource1;
                    if (probeSource1Tmp == null) {
                        statement.I(19);
                    } else {
                        statement.y(19, probeSource1Tmp);
                    }
                    String probeSource2Tmp = _temperatureConfigurationModel.probeSource2;
                    if (probeSource2Tmp == null) {
                        statement.I(20);
                    } else {
                        statement.y(20, probeSource2Tmp);
                    }
                    String probeSource3Tmp = _temperatureConfigurationModel.probeSource3;
                    if (probeSource3Tmp == null) {
                        statement.I(21);
                    } else {
                        statement.y(21, probeSource3Tmp);
                    }
                    // The positions are primitive ints, so a present temperature model always
                    // fills 22 to 24, even with 0. That keeps the model non-null on read.
                    statement.Z(22, (long) _temperatureConfigurationModel.probeSource1Pos);
                    statement.Z(23, (long) _temperatureConfigurationModel.probeSource2Pos);
                    statement.Z(24, (long) _temperatureConfigurationModel.probeSource3Pos);
                } else {
                    // A null temperature model writes NULL into 18 to 24, including the three
                    // position columns that a present model fills from ints.
                    statement.I(18);
                    statement.I(19);
                    statement.I(20);
                    statement.I(21);
                    statement.I(22);
                    statement.I(23);
                    statement.I(24);
                }
                DoorConfigurationModel _doorConfigurationModel = value.doorModel;
                if (_doorConfigurationModel != null) {
                    Integer doorIdTmp = _doorConfigurationModel.doorId;
                    if (doorIdTmp == null) {
                        statement.I(25);
                    } else {
                        statement.Z(25, (long) doorIdTmp.intValue());
                    }
                    String door1Tmp = _doorConfigurationModel.door1;
                    if (door1Tmp == null) {
                        statement.I(26);
                    } else {
                        statement.y(26, door1Tmp);
                    }
                    String door2Tmp = _doorConfigurationModel.door2;
                    if (door2Tmp == null) {
                        statement.I(27);
                    } else {
                        statement.y(27, door2Tmp);
                    }
                    String door3Tmp = _doorConfigurationModel.door3;
                    if (door3Tmp == null) {
                        statement.I(28);
                    } else {
                        statement.y(28, door3Tmp);
                    }
                    // Door positions are ints and are always filled when the door model is
                    // present.
                    statement.Z(29, (long) _doorConfigurationModel.door1Pos);
                    statement.Z(30, (long) _doorConfigurationModel.door2Pos);
                    statement.Z(31, (long) _doorConfigurationModel.door3Pos);
                } else {
                    // A null door model writes NULL into 25 to 31, which getProfiles reads back as
                    // a null door model.
                    statement.I(25);
                    statement.I(26);
                    statement.I(27);
                    statement.I(28);
                    statement.I(29);
                    statement.I(30);
                    statement.I(31);
                }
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
                        statement.I(32);
                    } else {
                        statement.Z(32, (long) _tmp_8.intValue());
                    }
                    String sourceTmp = _flowMeterConfigurationModel.source;
                    if (sourceTmp == null) {
                        statement.I(33);
                    } else {
                        statement.y(33, sourceTmp);
                    }
                    // sourcePos is an int and is always written when the flow meter model is
                    // present.
                    statement.Z(34, (long) _flowMeterConfigurationModel.sourcePos);
                    _tmp_6 = _flowMeterConfigurationModel.flowId;
                    if (_tmp_6 == null) {
                        statement.I(35);
                    } else {
                        statement.Z(35, (long) _tmp_6.intValue());
                    }
                } else {
                    // A null flow meter model writes NULL into 32 to 35, which getProfiles reads
                    // back as a null flow meter model.
                    statement.I(32);
                    statement.I(33);
                    statement.I(34);
                    statement.I(35);
                }
            }
        };
        this.deviceDeleteAdapter = new i_2(__db) {
            @Override
            public String c() {
                // A device is removed by connectTimestamp alone, the same key getDevice looks it
                // up by.
                return "DELETE FROM `device` WHERE `connectTimestamp` = ?";
            }

            @Override
            public void e(f2.f_2 statement, Object entity) {
                // Only connectTimestamp identifies the device. The other fields of the passed
                // object play no part in the delete.
                statement.Z(1, ((DbDevice) entity).connectTimestamp);
            }
        };
        this.profileDeleteAdapter = new i_2(__db) {
            @Override
            public String c() {
                return "DELETE FROM `configurationprofile` WHERE `config_id` = ?";
            }

            @Override
            public void e(f2.f_2 statement, Object entity) {
                ConfigurationModel value = (ConfigurationModel) entity;
                // A null configId binds NULL, and `= NULL` matches no row, so deleting a profile
                // that was never given an id removes nothing and raises no error.
                if (value.configId == null) {
                    statement.I(1);
                } else {
                    statement.Z(1, value.configId.longValue());
                }
            }
        };
        this.profileUpdateAdapter = new i_2(__db) {
            @Override
            public String c() {
                // Sets all 35 columns, config_id included, then picks the row by the old config_id
                // through placeholder 36. OR ABORT makes a constraint clash fail the statement
                // instead of overwriting another row.
                return "UPDATE OR ABORT `configurationprofile` SET `config_id` = ?,`position` = ?,`inclType` = ?,`compartment` = ?,`powerControl` = ?,`miJack` = ?,`st2100` = ?,`microlessMode` = ?,`configurationName` = ?,`isFuel` = ?,`readSource` = ?,`sensorMake` = ?,`socketType` = ?,`sensorType` = ?,`tankTypeHeight` = ?,`tankCapacity` = ?,`fuel_id` = ?,`temperature_id` = ?,`probeSource1` = ?,`probeSource2` = ?,`probeSource3` = ?,`probeSource1Pos` = ?,`probeSource2Pos` = ?,`probeSource3Pos` = ?,`door_id` = ?,`door1` = ?,`door2` = ?,`door3` = ?,`door1Pos` = ?,`door2Pos` = ?,`door3Pos` = ?,`isFlowMeter` = ?,`source` = ?,`sourcePos` = ?,`flow_id` = ? WHERE `config_id` = ?";
            }

            @Override
            public void e(f2.f_2 statement, Object entity) {
                ConfigurationModel value = (ConfigurationModel) entity;
                // Binds 1 to 35 repeat the profile insert's exactly. A column change in one
                // adapter must be made in the other, or the two will write different layouts.
                if (value.configId == null) {
                    statement.I(1);
                } else {
                    statement.Z(1, value.configId.longValue());
                }
                statement.Z(2, (long) value.position);
                Integer inclTypeTmp = value.inclType;
                if (inclTypeTmp == null) {
                    statement.I(3);
                } else {
                    statement.Z(3, (long) inclTypeTmp.intValue());
                }
                Integer compartmentTmp = value.compartment;
                if (compartmentTmp == null) {
                    statement.I(4);
                } else {
                    statement.Z(4, (long) compartmentTmp.intValue());
                }
                Integer powerControlTmp = value.powerControl;
                if (powerControlTmp == null) {
                    statement.I(5);
                } else {
                    statement.Z(5, (long) powerControlTmp.intValue());
                }
                Integer _tmp;
                Integer _tmp_1;
                Integer _tmp_2;
                if (value.isMiJack == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(value.isMiJack ? 1 : 0);
                }
                if (_tmp == null) {
                    statement.I(6);
                } else {
                    statement.Z(6, (long) _tmp.intValue());
                }
                if (value.isSt2100 == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = Integer.valueOf(value.isSt2100 ? 1 : 0);
                }
                if (_tmp_1 == null) {
                    statement.I(7);
                } else {
                    statement.Z(7, (long) _tmp_1.intValue());
                }
                if (value.microlessMode == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = Integer.valueOf(value.microlessMode ? 1 : 0);
                }
                if (_tmp_2 == null) {
                    statement.I(8);
                } else {
                    statement.Z(8, (long) _tmp_2.intValue());
                }
                if (value.configurationName == null) {
                    statement.I(9);
                } else {
                    statement.y(9, value.configurationName);
                }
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
                        statement.I(10);
                    } else {
                        statement.Z(10, (long) _tmp_6.intValue());
                    }
                    if (_fuelConfigurationModel.readSource == null) {
                        statement.I(11);
                    } else {
                        statement.y(11, _fuelConfigurationModel.readSource);
                    }
                    if (_fuelConfigurationModel.sensorMake == null) {
                        statement.I(12);
                    } else {
                        statement.y(12, _fuelConfigurationModel.sensorMake);
                    }
                    if (_fuelConfigurationModel.socketType == null) {
                        statement.I(13);
                    } else {
                        statement.y(13, _fuelConfigurationModel.socketType);
                    }
                    if (_fuelConfigurationModel.sensorType == null) {
                        statement.I(14);
                    } else {
                        statement.y(14, _fuelConfigurationModel.sensorType);
                    }
                    if (_fuelConfigurationModel.tankTypeHeight == null) {
                        statement.I(15);
                    } else {
                        statement.y(15, _fuelConfigurationModel.tankTypeHeight);
                    }
                    if (_fuelConfigurationModel.tankCapacity == null) {
                        statement.I(16);
                    } else {
                        statement.y(16, _fuelConfigurationModel.tankCapacity);
                    }
                    if (_fuelConfigurationModel.fuelId == null) {
                        statement.I(17);
                    } else {
                        statement.Z(17, (long) _fuelConfigurationModel.fuelId.intValue());
                    }
                } else {
                    statement.I(10);
                    statement.I(11);
                    statement.I(12);
                    statement.I(13);
                    statement.I(14);
                    statement.I(15);
                    statement.I(16);
                    statement.I(17);
                }
                TempratureConfigurationModel _temperatureConfigurationModel = value.temperatureModel;
                if (_temperatureConfigurationModel != null) {
                    if (_temperatureConfigurationModel.temperatureId == null) {
                        statement.I(18);
                    } else {
                        statement.Z(18, (long) _temperatureConfigurationModel.temperatureId.intValue());
                    }
                    if (_temperatureConfigurationModel.probeSource1 == null) {
                        statement.I(19);
                    } else {
                        statement.y(19, _temperatureConfigurationModel.probeSource1);
                    }
                    if (_temperatureConfigurationModel.probeSource2 == null) {
                        statement.I(20);
                    } else {
                        statement.y(20, _temperatureConfigurationModel.probeSource2);
                    }
                    if (_temperatureConfigurationModel.probeSource3 == null) {
                        statement.I(21);
                    } else {
                        statement.y(21, _temperatureConfigurationModel.probeSource3);
                    }
                    statement.Z(22, (long) _temperatureConfigurationModel.probeSource1Pos);
                    statement.Z(23, (long) _temperatureConfigurationModel.probeSource2Pos);
                    statement.Z(24, (long) _temperatureConfigurationModel.probeSource3Pos);
                } else {
                    statement.I(18);
                    statement.I(19);
                    statement.I(20);
                    statement.I(21);
                    statement.I(22);
                    statement.I(23);
                    statement.I(24);
                }
                DoorConfigurationModel _doorConfigurationModel = value.doorModel;
                if (_doorConfigurationModel != null) {
                    if (_doorConfigurationModel.doorId == null) {
                        statement.I(25);
                    } else {
                        statement.Z(25, (long) _doorConfigurationModel.doorId.intValue());
                    }
                    if (_doorConfigurationModel.door1 == null) {
                        statement.I(26);
                    } else {
                        statement.y(26, _doorConfigurationModel.door1);
                    }
                    if (_doorConfigurationModel.door2 == null) {
                        statement.I(27);
                    } else {
                        statement.y(27, _doorConfigurationModel.door2);
                    }
                    if (_doorConfigurationModel.door3 == null) {
                        statement.I(28);
                    } else {
                        statement.y(28, _doorConfigurationModel.door3);
                    }
                    statement.Z(29, (long) _doorConfigurationModel.door1Pos);
                    statement.Z(30, (long) _doorConfigurationModel.door2Pos);
                    statement.Z(31, (long) _doorConfigurationModel.door3Pos);
                } else {
                    statement.I(25);
                    statement.I(26);
                    statement.I(27);
                    statement.I(28);
                    statement.I(29);
                    statement.I(30);
                    statement.I(31);
                }
                FlowMeterConfigurationModel _flowMeterConfigurationModel = value.flowMeterModel;
                if (_flowMeterConfigurationModel != null) {
                    if (_flowMeterConfigurationModel.isFlowMeter == null) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = Integer.valueOf(_flowMeterConfigurationModel.isFlowMeter ? 1 : 0);
                    }
                    if (_tmp_3 == null) {
                        statement.I(32);
                    } else {
                        statement.Z(32, (long) _tmp_3.intValue());
                    }
                    if (_flowMeterConfigurationModel.source == null) {
                        statement.I(33);
                    } else {
                        statement.y(33, _flowMeterConfigurationModel.source);
                    }
                    statement.Z(34, (long) _flowMeterConfigurationModel.sourcePos);
                    if (_flowMeterConfigurationModel.flowId == null) {
                        statement.I(35);
                    } else {
                        statement.Z(35, (long) _flowMeterConfigurationModel.flowId.intValue());
                    }
                } else {
                    statement.I(32);
                    statement.I(33);
                    statement.I(34);
                    statement.I(35);
                }
                // The config_id value is bound twice. Placeholder 1 sets the new value and
                // placeholder 36 picks the row. A null configId binds NULL here, and `config_id =
                // NULL` is never true in SQL, so no row is updated and nothing fails.
                if (value.configId == null) {
                    statement.I(36);
                } else {
                    statement.Z(36, value.configId.longValue());
                }
            }
        };
    }

    @Override
    public Object updateProfile(final ConfigurationModel profile, u9.d_2<? super s9.h_2> $completion) {
        return b2.a_2.l(this.database, true, new Callable<s9.h_2>() {
            @Override
            public s9.h_2 call() throws Exception {
                // The adapter call and m() sit inside try, so m() is reached only when the write
                // returns normally. j() in finally runs on every path, including a constraint
                // failure from OR ABORT.
                DeviceDao_Impl.this.database.a();
                DeviceDao_Impl.this.database.i();
                try {
                    DeviceDao_Impl.this.profileUpdateAdapter.f(profile);
                    DeviceDao_Impl.this.database.m();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDao_Impl.this.database.j();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteProfile(final ConfigurationModel profile, u9.d_2<? super s9.h_2> $completion) {
        return b2.a_2.l(this.database, true, new Callable<s9.h_2>() {
            @Override
            public s9.h_2 call() throws Exception {
                // Same pattern as updateProfile: m() only after a successful delete, and j()
                // always.
                DeviceDao_Impl.this.database.a();
                DeviceDao_Impl.this.database.i();
                try {
                    DeviceDao_Impl.this.profileDeleteAdapter.f(profile);
                    DeviceDao_Impl.this.database.m();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDao_Impl.this.database.j();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteDevice(final DbDevice device, u9.d_2<? super s9.h_2> $completion) {
        return b2.a_2.l(this.database, true, new Callable<s9.h_2>() {
            @Override
            public s9.h_2 call() throws Exception {
                // Same pattern: m() only after a successful delete, and j() always.
                DeviceDao_Impl.this.database.a();
                DeviceDao_Impl.this.database.i();
                try {
                    DeviceDao_Impl.this.deviceDeleteAdapter.f(device);
                    DeviceDao_Impl.this.database.m();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDao_Impl.this.database.j();
                }
            }
        }, $completion);
    }

    @Override
    public la.b_2<List<DeviceSummary>> getDeviceSummaries() {
        // Newest first: rows are ordered by connectTimestamp descending. Only the three columns
        // DeviceSummary needs are selected.
        final s_2 _statement = s_2.a("SELECT connectTimestamp, label, serialNumber FROM device ORDER BY connectTimestamp DESC", 0);
        return b2.a_2.g(this.database, false, new String[]{"device"}, new Callable<List<DeviceSummary>>() {
            @Override
            public void finalize() {
                _statement.b();
            }

            @Override
            public List<DeviceSummary> call() throws Exception {
                Cursor _cursor = e2.c_2.a(DeviceDao_Impl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfConnectTimestamp = e2.b_2.a(_cursor, "connectTimestamp");
                    int _cursorIndexOfLabel = e2.b_2.a(_cursor, "label");
                    int _cursorIndexOfSerialNumber = e2.b_2.a(_cursor, "serialNumber");
                    List<DeviceSummary> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // connectTimestamp is read as a plain long. label and serialNumber may be
                        // null.
                        DeviceSummary _item = new DeviceSummary(_cursor.getLong(_cursorIndexOfConnectTimestamp), _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel), _cursor.isNull(_cursorIndexOfSerialNumber) ? null : _cursor.getString(_cursorIndexOfSerialNumber));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Object insertDevices(final DbDevice[] devices, u9.d_2<? super s9.h_2> $completion) {
        return b2.a_2.l(this.database, true, new Callable<s9.h_2>() {
            @Override
            public s9.h_2 call() throws Exception {
                DeviceDao_Impl.this.database.a();
                DeviceDao_Impl.this.database.i();
                try {
                    // The whole array goes through one adapter call between a single pair of
                    // opening and closing calls. m() is reached only if none of the rows throws.
                    DeviceDao_Impl.this.deviceInsertAdapter.g(devices);
                    DeviceDao_Impl.this.database.m();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDao_Impl.this.database.j();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertCameras(final EntityCargoCamera[] cameras, u9.d_2<? super s9.h_2> $completion) {
        return b2.a_2.l(this.database, true, new Callable<s9.h_2>() {
            @Override
            public s9.h_2 call() throws Exception {
                DeviceDao_Impl.this.database.a();
                DeviceDao_Impl.this.database.i();
                try {
                    // Same single-call pattern as insertDevices. A conflicting camera replaces the
                    // stored row rather than stopping the batch.
                    DeviceDao_Impl.this.cameraInsertAdapter.g(cameras);
                    DeviceDao_Impl.this.database.m();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDao_Impl.this.database.j();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertSensors(final Sensor[] sensors, u9.d_2<? super s9.h_2> $completion) {
        return b2.a_2.l(this.database, true, new Callable<s9.h_2>() {
            @Override
            public s9.h_2 call() throws Exception {
                DeviceDao_Impl.this.database.a();
                DeviceDao_Impl.this.database.i();
                try {
                    // Same single-call pattern. Under OR REPLACE, a conflicting sensor replaces
                    // the stored row.
                    DeviceDao_Impl.this.sensorInsertAdapter.g(sensors);
                    DeviceDao_Impl.this.database.m();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDao_Impl.this.database.j();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertProfiles(final ConfigurationModel[] configs, u9.d_2<? super s9.h_2> $completion) {
        return b2.a_2.l(this.database, true, new Callable<s9.h_2>() {
            @Override
            public s9.h_2 call() throws Exception {
                DeviceDao_Impl.this.database.a();
                DeviceDao_Impl.this.database.i();
                try {
                    // Same single-call pattern, but the profile insert uses OR ABORT. One
                    // conflicting profile throws before m(), so that path ends in j() without
                    // reaching m().
                    DeviceDao_Impl.this.profileInsertAdapter.g(configs);
                    DeviceDao_Impl.this.database.m();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDao_Impl.this.database.j();
                }
            }
        }, $completion);
    }

    @Override
    public la.b_2<List<ConfigurationModel>> getProfiles() {
        final s_2 _statement = s_2.a("SELECT * FROM configurationprofile", 0);
        // There is no ORDER BY, so the list comes back in whatever order the database returns
        // rows.
        return b2.a_2.g(this.database, false, new String[]{"configurationprofile"}, new Callable<List<ConfigurationModel>>() {
            @Override
            public void finalize() {
                // The statement cleanup happens here, not in call(), for the same reason as in
                // getDeviceSummaries: call() may run again on the same statement.
                _statement.b();
            }

            @Override
            public List<ConfigurationModel> call() throws Exception {
                Cursor _cursor = e2.c_2.a(DeviceDao_Impl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfConfigId = e2.b_2.a(_cursor, "config_id");
                    int _cursorIndexOfPosition = e2.b_2.a(_cursor, "position");
                    int _cursorIndexOfInclType = e2.b_2.a(_cursor, "inclType");
                    int _cursorIndexOfCompartment = e2.b_2.a(_cursor, "compartment");
                    int _cursorIndexOfPowerControl = e2.b_2.a(_cursor, "powerControl");
                    int _cursorIndexOfIsMiJack = e2.b_2.a(_cursor, "miJack");
                    int _cursorIndexOfIsSt2100 = e2.b_2.a(_cursor, "st2100");
                    int _cursorIndexOfMicrolessMode = e2.b_2.a(_cursor, "microlessMode");
                    int _cursorIndexOfConfigurationName = e2.b_2.a(_cursor, "configurationName");
                    int _cursorIndexOfIsFuel = e2.b_2.a(_cursor, "isFuel");
                    int _cursorIndexOfReadSource = e2.b_2.a(_cursor, "readSource");
                    int _cursorIndexOfSensorMake = e2.b_2.a(_cursor, "sensorMake");
                    int _cursorIndexOfSocketType = e2.b_2.a(_cursor, "socketType");
                    int _cursorIndexOfSensorType = e2.b_2.a(_cursor, "sensorType");
                    int _cursorIndexOfTankTypeHeight = e2.b_2.a(_cursor, "tankTypeHeight");
                    int _cursorIndexOfTankCapacity = e2.b_2.a(_cursor, "tankCapacity");
                    int _cursorIndexOfFuelId = e2.b_2.a(_cursor, "fuel_id");
                    int _cursorIndexOfTemperatureId = e2.b_2.a(_cursor, "temperature_id");
                    int _cursorIndexOfProbeSource1 = e2.b_2.a(_cursor, "probeSource1");
                    int _cursorIndexOfProbeSource2 = e2.b_2.a(_cursor, "probeSource2");
                    int _cursorIndexOfProbeSource3 = e2.b_2.a(_cursor, "probeSource3");
                    int _cursorIndexOfProbeSource1Pos = e2.b_2.a(_cursor, "probeSource1Pos");
                    int _cursorIndexOfProbeSource2Pos = e2.b_2.a(_cursor, "probeSource2Pos");
                    int _cursorIndexOfProbeSource3Pos = e2.b_2.a(_cursor, "probeSource3Pos");
                    int _cursorIndexOfDoorId = e2.b_2.a(_cursor, "door_id");
                    int _cursorIndexOfDoor1 = e2.b_2.a(_cursor, "door1");
                    int _cursorIndexOfDoor2 = e2.b_2.a(_cursor, "door2");
                    int _cursorIndexOfDoor3 = e2.b_2.a(_cursor, "door3");
                    int _cursorIndexOfDoor1Pos = e2.b_2.a(_cursor, "door1Pos");
                    int _cursorIndexOfDoor2Pos = e2.b_2.a(_cursor, "door2Pos");
                    int _cursorIndexOfDoor3Pos = e2.b_2.a(_cursor, "door3Pos");
                    int _cursorIndexOfIsFlowMeter = e2.b_2.a(_cursor, "isFlowMeter");
                    int _cursorIndexOfSource = e2.b_2.a(_cursor, "source");
                    int _cursorIndexOfSourcePos = e2.b_2.a(_cursor, "sourcePos");
                    int _cursorIndexOfFlowId = e2.b_2.a(_cursor, "flow_id");
                    List<ConfigurationModel> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Long _tmpConfigId = _cursor.isNull(_cursorIndexOfConfigId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfConfigId));
                        // position is read as a plain int. Both profile writers always bind it, so
                        // it is never NULL in rows they wrote.
                        int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        Integer _tmpInclType = _cursor.isNull(_cursorIndexOfInclType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfInclType));
                        Integer _tmpCompartment = _cursor.isNull(_cursorIndexOfCompartment) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCompartment));
                        Integer _tmpPowerControl = _cursor.isNull(_cursorIndexOfPowerControl) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPowerControl));
                        Integer _tmp = _cursor.isNull(_cursorIndexOfIsMiJack) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsMiJack));
                        // Same 1/0 mapping as in the writers. Any non-zero value is true, and NULL
                        // leaves the flag null.
                        Boolean _tmpIsMiJack = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                        Integer _tmp_1 = _cursor.isNull(_cursorIndexOfIsSt2100) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsSt2100));
                        Boolean _tmpIsSt2100 = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                        Integer _tmp_2 = _cursor.isNull(_cursorIndexOfMicrolessMode) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMicrolessMode));
                        Boolean _tmpMicrolessMode = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                        String _tmpConfigurationName = _cursor.isNull(_cursorIndexOfConfigurationName) ? null : _cursor.getString(_cursorIndexOfConfigurationName);

                        // Each embedded model is null when all of its columns are null
                        FuelConfigurationModel _tmpFuelModel;
                        // A fuel model whose eight fields are all null is written as eight NULLs,
                        // so it reads back here as null rather than as an empty model. The fuel
                        // group has no primitive field to keep it non-null.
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
                        // A non-null temperature model always writes its three position columns
                        // from int fields. So in rows written by this class, only a null
                        // temperature model gives an all-NULL group here.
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
                            // The writers fill these three columns whenever they fill any
                            // temperature column. So in rows they wrote, a non-null group has no
                            // NULL position here.
                            int _tmpProbeSource1Pos = _cursor.getInt(_cursorIndexOfProbeSource1Pos);
                            int _tmpProbeSource2Pos = _cursor.getInt(_cursorIndexOfProbeSource2Pos);
                            int _tmpProbeSource3Pos = _cursor.getInt(_cursorIndexOfProbeSource3Pos);
                            _tmpTemperatureModel = new TempratureConfigurationModel(_tmpTemperatureId, _tmpProbeSource1, _tmpProbeSource2, _tmpProbeSource3, _tmpProbeSource1Pos, _tmpProbeSource2Pos, _tmpProbeSource3Pos);
                        }

                        DoorConfigurationModel _tmpDoorModel;
                        // As with temperature, the three door position columns are always written
                        // when the door model is present. A saved non-null door model therefore
                        // reads back non-null.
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
                            // Same rule as the temperature positions: the door writers fill these
                            // three columns whenever the door model is present.
                            int _tmpDoor1Pos = _cursor.getInt(_cursorIndexOfDoor1Pos);
                            int _tmpDoor2Pos = _cursor.getInt(_cursorIndexOfDoor2Pos);
                            int _tmpDoor3Pos = _cursor.getInt(_cursorIndexOfDoor3Pos);
                            _tmpDoorModel = new DoorConfigurationModel(_tmpDoorId, _tmpDoor1, _tmpDoor2, _tmpDoor3, _tmpDoor1Pos, _tmpDoor2Pos, _tmpDoor3Pos);
                        }

                        FlowMeterConfigurationModel _tmpFlowMeterModel;
                        // sourcePos is written whenever the flow meter model is present. That
                        // single column is enough to keep a saved model non-null on read.
                        if (_cursor.isNull(_cursorIndexOfIsFlowMeter) && _cursor.isNull(_cursorIndexOfSource)
                                && _cursor.isNull(_cursorIndexOfSourcePos) && _cursor.isNull(_cursorIndexOfFlowId)) {
                            _tmpFlowMeterModel = null;
                        } else {
                            Integer _tmp_4 = _cursor.isNull(_cursorIndexOfIsFlowMeter) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsFlowMeter));
                            Boolean _tmpIsFlowMeter = _tmp_4 == null ? null : Boolean.valueOf(_tmp_4.intValue() != 0);
                            String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
                            int _tmpSourcePos = _cursor.getInt(_cursorIndexOfSourcePos);
                            Integer _tmpFlowId = _cursor.isNull(_cursorIndexOfFlowId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFlowId));
                            _tmpFlowMeterModel = new FlowMeterConfigurationModel(_tmpIsFlowMeter, _tmpSource, _tmpSourcePos, _tmpFlowId);
                        }

                        // The argument order differs from the column order. The four embedded
                        // models come right after inclType and before compartment, so keep this
                        // call in step with the model's constructor, not with the column list.
                        ConfigurationModel _item = new ConfigurationModel(_tmpConfigId, _tmpPosition, _tmpInclType, _tmpFuelModel, _tmpTemperatureModel, _tmpDoorModel, _tmpFlowMeterModel, _tmpCompartment, _tmpPowerControl, _tmpIsMiJack, _tmpIsSt2100, _tmpMicrolessMode, _tmpConfigurationName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
