/*
 * Defines the SQLite schema behind AppDatabase through Room and keeps it in step with the file on
 * disk. The schema has eight tables: devices, their sensors and cargo cameras, and configuration
 * profiles with fuel, temperature, door and flow-meter parts. createOpenHelper wraps a
 * RoomOpenHelper delegate whose callbacks create, drop, open and validate those tables, then hands
 * it to the configured SQLite helper factory. Each open stores the connection in mDatabase, turns
 * on foreign keys and starts the invalidation tracker, which watches the tables named in
 * createInvalidationTracker. clearAllTables empties all eight tables in one transaction, and
 * getDeviceDao lazily builds the one DAO instance that callers share.
 */
package valdatix.mobile.fstlib.database;

import android.content.Context;

import app.dao.AppDao;
import dao.DeviceDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that Room instantiates for AppDatabase; the table names in the SQL, the
 * validation block, clearAllTables and createInvalidationTracker must all list the same eight
 * tables, or the skipped table silently stops being validated, cleared or observed.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Written once under the lock in getDeviceDao and read without it; volatile makes a DAO built on
   * one thread fully visible to readers on another.
   */
  public volatile AppDao deviceDao;
  /**
   * Builds the helper through which every connection is opened: the delegate below supplies schema
   * version 4, the table SQL and the checks, and the two hash strings let RoomOpenHelper tell
   * whether an existing file holds this exact schema before trusting it.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version; RoomOpenHelper compares it with the version stored in the file
    // and, when they differ, runs the configured migrations or falls back to dropAllTables
    // followed by createAllTables.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs on an empty file, and again after a destructive migration has dropped the tables; IF
      // NOT EXISTS keeps each statement harmless if a table is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // connectTimestamp is the NOT NULL primary key, so two devices saved with the same
        // timestamp collide on insert; every other column may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`connectTimestamp` INTEGER NOT NULL, `label` TEXT, `serialNumber` TEXT, `battery` INTEGER, `softwareVersion` TEXT, `isDoorOpen` INTEGER, `temperatureInCelsius` REAL, `gnssFixTime` INTEGER, `gnssFixType` INTEGER, `gnssLatitude` REAL, `gnssLongitude` REAL, `gnssSpeed` REAL, `gnssHeading` TEXT, `gnssDop` REAL, `cargoState` INTEGER, `cargoTime` INTEGER, `cargoTemperature` REAL, `cargoSensorError` INTEGER, `model` TEXT, `hardware` TEXT, `bluetoothVersion` TEXT, PRIMARY KEY(`connectTimestamp`))");
        // deviceID points at device.connectTimestamp; it is nullable and SQLite does not check a
        // NULL foreign key, so a sensor row may exist without any device.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sensor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceID` INTEGER, `model` TEXT, `hardware` TEXT, `software` TEXT, `serialNumber` TEXT, `battery` INTEGER, `isDoorOpen` INTEGER, `temperatureInCelsius` REAL, FOREIGN KEY(`deviceID`) REFERENCES `device`(`connectTimestamp`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same link to device as sensor, with the same cascade on delete and the same allowance
        // for a NULL deviceID.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cargo_camera` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceID` INTEGER, `serialNumber` TEXT, `label` TEXT, `flashConfiguration` TEXT, FOREIGN KEY(`deviceID`) REFERENCES `device`(`connectTimestamp`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // config_id is a single INTEGER primary key, so SQLite makes it the rowid and fills it
        // when NULL is inserted; without AUTOINCREMENT the largest id can be reused after its row
        // is deleted. The fuel, temperature, door and flow columns repeat those tables' columns
        // with their ids but declare no foreign keys, so nothing here keeps the copies in step.
        db.execSQL("CREATE TABLE IF NOT EXISTS `configurationprofile` (`config_id` INTEGER, `position` INTEGER NOT NULL, `inclType` INTEGER, `compartment` INTEGER, `powerControl` INTEGER, `miJack` INTEGER, `st2100` INTEGER, `microlessMode` INTEGER, `configurationName` TEXT, `isFuel` INTEGER, `readSource` TEXT, `sensorMake` TEXT, `socketType` TEXT, `sensorType` TEXT, `tankTypeHeight` TEXT, `tankCapacity` TEXT, `fuel_id` INTEGER, `temperature_id` INTEGER, `probeSource1` TEXT, `probeSource2` TEXT, `probeSource3` TEXT, `probeSource1Pos` INTEGER, `probeSource2Pos` INTEGER, `probeSource3Pos` INTEGER, `door_id` INTEGER, `door1` TEXT, `door2` TEXT, `door3` TEXT, `door1Pos` INTEGER, `door2Pos` INTEGER, `door3Pos` INTEGER, `isFlowMeter` INTEGER, `source` TEXT, `sourcePos` INTEGER, `flow_id` INTEGER, PRIMARY KEY(`config_id`))");
        // AUTOINCREMENT records the largest fuel_id handed out in sqlite_sequence, so ids of
        // deleted rows are never given out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fuelconfiguration` (`isFuel` INTEGER, `readSource` TEXT, `sensorMake` TEXT, `socketType` TEXT, `sensorType` TEXT, `tankTypeHeight` TEXT, `tankCapacity` TEXT, `fuel_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // The three position columns are NOT NULL here, unlike the same-named columns in
        // configurationprofile, so a null position fits a profile row but fails an insert into
        // this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `temperatureconfiguration` (`temperature_id` INTEGER PRIMARY KEY AUTOINCREMENT, `probeSource1` TEXT, `probeSource2` TEXT, `probeSource3` TEXT, `probeSource1Pos` INTEGER NOT NULL, `probeSource2Pos` INTEGER NOT NULL, `probeSource3Pos` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `doorconfiguration` (`door_id` INTEGER PRIMARY KEY AUTOINCREMENT, `door1` TEXT, `door2` TEXT, `door3` TEXT, `door1Pos` INTEGER NOT NULL, `door2Pos` INTEGER NOT NULL, `door3Pos` INTEGER NOT NULL)");
        // sourcePos is NOT NULL here but nullable in configurationprofile; flow_id is the
        // AUTOINCREMENT key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `flowmeterconfiguration` (`isFlowMeter` INTEGER, `source` TEXT, `sourcePos` INTEGER NOT NULL, `flow_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Room's bookkeeping table; it is left out of dropAllTables and clearAllTables, so it
        // survives both.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Id 42 is the fixed key of the one row, and OR REPLACE overwrites that row rather than
        // adding a second. The hash written here must equal the first string passed after the
        // delegate, or the next open rejects the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f011d7892a88310a79faccf5b6ea25a')");
      }

      // Used for destructive migration: drops the eight data tables, then tells every registered
      // callback so it can react before createAllTables rebuilds them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `device`");
        db.execSQL("DROP TABLE IF EXISTS `sensor`");
        db.execSQL("DROP TABLE IF EXISTS `cargo_camera`");
        db.execSQL("DROP TABLE IF EXISTS `configurationprofile`");
        db.execSQL("DROP TABLE IF EXISTS `fuelconfiguration`");
        db.execSQL("DROP TABLE IF EXISTS `temperatureconfiguration`");
        db.execSQL("DROP TABLE IF EXISTS `doorconfiguration`");
        db.execSQL("DROP TABLE IF EXISTS `flowmeterconfiguration`");
        // mCallbacks is null when no callback was registered on the builder, so every callback
        // loop in this delegate checks it first.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once after createAllTables on a newly created file, forwarding the event to
      // registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onCreate(db);
          }
        }
      }

      // Order matters here: the connection is stored first so the tracker and callbacks can use
      // it, foreign keys are turned on before anything writes, and callbacks run last so they see
      // a fully set-up connection.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // sensor and cargo_camera rows cascade on device deletes only with this pragma on.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker; until this runs, observers of those tables are not notified
        // of writes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onOpen(db);
          }
        }
      }

      // Compares each of the eight tables with what the file actually holds and stops at the first
      // difference, returning false with an expected-versus-found message; RoomOpenHelper treats
      // that result as an error, so any change to the SQL above must be mirrored here and the
      // reverse.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, not-null flag, primary-key position (0 when not
        // part of the key), default value and the default's source. For example, connectTimestamp
        // is (INTEGER, not null, key position 1), matching "INTEGER NOT NULL" plus PRIMARY KEY in
        // the SQL.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(21);
        _columnsDevice.put("connectTimestamp", new TableInfo.Column("connectTimestamp", "INTEGER", true, 1, null, 1));
        _columnsDevice.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsDevice.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, 1));
        _columnsDevice.put("battery", new TableInfo.Column("battery", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("softwareVersion", new TableInfo.Column("softwareVersion", "TEXT", false, 0, null, 1));
        _columnsDevice.put("isDoorOpen", new TableInfo.Column("isDoorOpen", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("temperatureInCelsius", new TableInfo.Column("temperatureInCelsius", "REAL", false, 0, null, 1));
        _columnsDevice.put("gnssFixTime", new TableInfo.Column("gnssFixTime", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("gnssFixType", new TableInfo.Column("gnssFixType", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("gnssLatitude", new TableInfo.Column("gnssLatitude", "REAL", false, 0, null, 1));
        _columnsDevice.put("gnssLongitude", new TableInfo.Column("gnssLongitude", "REAL", false, 0, null, 1));
        _columnsDevice.put("gnssSpeed", new TableInfo.Column("gnssSpeed", "REAL", false, 0, null, 1));
        _columnsDevice.put("gnssHeading", new TableInfo.Column("gnssHeading", "TEXT", false, 0, null, 1));
        _columnsDevice.put("gnssDop", new TableInfo.Column("gnssDop", "REAL", false, 0, null, 1));
        _columnsDevice.put("cargoState", new TableInfo.Column("cargoState", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("cargoTime", new TableInfo.Column("cargoTime", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("cargoTemperature", new TableInfo.Column("cargoTemperature", "REAL", false, 0, null, 1));
        _columnsDevice.put("cargoSensorError", new TableInfo.Column("cargoSensorError", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
        _columnsDevice.put("hardware", new TableInfo.Column("hardware", "TEXT", false, 0, null, 1));
        _columnsDevice.put("bluetoothVersion", new TableInfo.Column("bluetoothVersion", "TEXT", false, 0, null, 1));
        // device declares no foreign keys and no indices, so both expected sets stay empty; an
        // index added to the file by hand would make the tables unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        // Reads the table's real columns, foreign keys and indices from the open file; a missing
        // table comes back with no columns and fails the comparison below.
        final TableInfo _existingDevice = TableInfo.read(db, "device");
        // Equality covers column names, types, nullability and key positions as well as the
        // foreign keys and indices, so a single column changed from TEXT to INTEGER is enough to
        // fail.
        if (! _infoDevice.equals(_existingDevice)) {
          // The message names the table and the entity class and prints both sides, which makes a
          // mismatch readable in the exception RoomOpenHelper raises.
          return new RoomOpenHelper.ValidationResult(false, "device(valdatix.mobile.fstlib.database.EntityDevice).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsSensor = new HashMap<String, TableInfo.Column>(9);
        _columnsSensor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSensor.put("deviceID", new TableInfo.Column("deviceID", "INTEGER", false, 0, null, 1));
        _columnsSensor.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
        _columnsSensor.put("hardware", new TableInfo.Column("hardware", "TEXT", false, 0, null, 1));
        _columnsSensor.put("software", new TableInfo.Column("software", "TEXT", false, 0, null, 1));
        _columnsSensor.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, 1));
        _columnsSensor.put("battery", new TableInfo.Column("battery", "INTEGER", false, 0, null, 1));
        _columnsSensor.put("isDoorOpen", new TableInfo.Column("isDoorOpen", "INTEGER", false, 0, null, 1));
        _columnsSensor.put("temperatureInCelsius", new TableInfo.Column("temperatureInCelsius", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSensor = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, on-delete action, on-update action, local columns and
        // referenced columns; they must match "ON UPDATE NO ACTION ON DELETE CASCADE" in the
        // sensor SQL.
        _foreignKeysSensor.add(new TableInfo.ForeignKey("device", "CASCADE", "NO ACTION", java.util.Arrays.asList("deviceID"), java.util.Arrays.asList("connectTimestamp")));
        final HashSet<TableInfo.Index> _indicesSensor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSensor = new TableInfo("sensor", _columnsSensor, _foreignKeysSensor, _indicesSensor);
        final TableInfo _existingSensor = TableInfo.read(db, "sensor");
        if (! _infoSensor.equals(_existingSensor)) {
          return new RoomOpenHelper.ValidationResult(false, "sensor(valdatix.mobile.fstlib.database.EntitySensor).\n"
                  + " Expected:\n" + _infoSensor + "\n"
                  + " Found:\n" + _existingSensor);
        }
        final HashMap<String, TableInfo.Column> _columnsCargoCamera = new HashMap<String, TableInfo.Column>(5);
        _columnsCargoCamera.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCargoCamera.put("deviceID", new TableInfo.Column("deviceID", "INTEGER", false, 0, null, 1));
        _columnsCargoCamera.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, 1));
        _columnsCargoCamera.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsCargoCamera.put("flashConfiguration", new TableInfo.Column("flashConfiguration", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCargoCamera = new HashSet<TableInfo.ForeignKey>(1);
        // Matches the foreign key in the cargo_camera SQL, pointing deviceID at
        // device.connectTimestamp with a cascade on delete.
        _foreignKeysCargoCamera.add(new TableInfo.ForeignKey("device", "CASCADE", "NO ACTION", java.util.Arrays.asList("deviceID"), java.util.Arrays.asList("connectTimestamp")));
        final HashSet<TableInfo.Index> _indicesCargoCamera = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCargoCamera = new TableInfo("cargo_camera", _columnsCargoCamera, _foreignKeysCargoCamera, _indicesCargoCamera);
        final TableInfo _existingCargoCamera = TableInfo.read(db, "cargo_camera");
        if (! _infoCargoCamera.equals(_existingCargoCamera)) {
          return new RoomOpenHelper.ValidationResult(false, "cargo_camera(valdatix.mobile.fstlib.database.EntityCargoCamera).\n"
                  + " Expected:\n" + _infoCargoCamera + "\n"
                  + " Found:\n" + _existingCargoCamera);
        }
        final HashMap<String, TableInfo.Column> _columnsConfigurationprofile = new HashMap<String, TableInfo.Column>(35);
        // Not-null is false because the SQL gives config_id no NOT NULL, even though it is key
        // position 1; position is the only column of this table marked not null.
        _columnsConfigurationprofile.put("config_id", new TableInfo.Column("config_id", "INTEGER", false, 1, null, 1));
        _columnsConfigurationprofile.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsConfigurationprofile.put("inclType", new TableInfo.Column("inclType", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("compartment", new TableInfo.Column("compartment", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("powerControl", new TableInfo.Column("powerControl", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("miJack", new TableInfo.Column("miJack", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("st2100", new TableInfo.Column("st2100", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("microlessMode", new TableInfo.Column("microlessMode", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("configurationName", new TableInfo.Column("configurationName", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("isFuel", new TableInfo.Column("isFuel", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("readSource", new TableInfo.Column("readSource", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("sensorMake", new TableInfo.Column("sensorMake", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("socketType", new TableInfo.Column("socketType", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("sensorType", new TableInfo.Column("sensorType", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("tankTypeHeight", new TableInfo.Column("tankTypeHeight", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("tankCapacity", new TableInfo.Column("tankCapacity", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("fuel_id", new TableInfo.Column("fuel_id", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("temperature_id", new TableInfo.Column("temperature_id", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("probeSource1", new TableInfo.Column("probeSource1", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("probeSource2", new TableInfo.Column("probeSource2", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("probeSource3", new TableInfo.Column("probeSource3", "TEXT", false, 0, null, 1));
        // The position columns are nullable here but not null in temperatureconfiguration below,
        // matching the two CREATE statements.
        _columnsConfigurationprofile.put("probeSource1Pos", new TableInfo.Column("probeSource1Pos", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("probeSource2Pos", new TableInfo.Column("probeSource2Pos", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("probeSource3Pos", new TableInfo.Column("probeSource3Pos", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("door_id", new TableInfo.Column("door_id", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("door1", new TableInfo.Column("door1", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("door2", new TableInfo.Column("door2", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("door3", new TableInfo.Column("door3", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("door1Pos", new TableInfo.Column("door1Pos", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("door2Pos", new TableInfo.Column("door2Pos", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("door3Pos", new TableInfo.Column("door3Pos", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("isFlowMeter", new TableInfo.Column("isFlowMeter", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("sourcePos", new TableInfo.Column("sourcePos", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("flow_id", new TableInfo.Column("flow_id", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigurationprofile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigurationprofile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigurationprofile = new TableInfo("configurationprofile", _columnsConfigurationprofile, _foreignKeysConfigurationprofile, _indicesConfigurationprofile);
        final TableInfo _existingConfigurationprofile = TableInfo.read(db, "configurationprofile");
        if (! _infoConfigurationprofile.equals(_existingConfigurationprofile)) {
          return new RoomOpenHelper.ValidationResult(false, "configurationprofile(valdatix.mobile.fstlib.model.ConfigurationModel).\n"
                  + " Expected:\n" + _infoConfigurationprofile + "\n"
                  + " Found:\n" + _existingConfigurationprofile);
        }
        final HashMap<String, TableInfo.Column> _columnsFuelconfiguration = new HashMap<String, TableInfo.Column>(8);
        _columnsFuelconfiguration.put("isFuel", new TableInfo.Column("isFuel", "INTEGER", false, 0, null, 1));
        _columnsFuelconfiguration.put("readSource", new TableInfo.Column("readSource", "TEXT", false, 0, null, 1));
        _columnsFuelconfiguration.put("sensorMake", new TableInfo.Column("sensorMake", "TEXT", false, 0, null, 1));
        _columnsFuelconfiguration.put("socketType", new TableInfo.Column("socketType", "TEXT", false, 0, null, 1));
        _columnsFuelconfiguration.put("sensorType", new TableInfo.Column("sensorType", "TEXT", false, 0, null, 1));
        _columnsFuelconfiguration.put("tankTypeHeight", new TableInfo.Column("tankTypeHeight", "TEXT", false, 0, null, 1));
        _columnsFuelconfiguration.put("tankCapacity", new TableInfo.Column("tankCapacity", "TEXT", false, 0, null, 1));
        // fuel_id is key position 1 but not marked not null, because the SQL declares it "INTEGER
        // PRIMARY KEY AUTOINCREMENT" with no NOT NULL.
        _columnsFuelconfiguration.put("fuel_id", new TableInfo.Column("fuel_id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFuelconfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFuelconfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFuelconfiguration = new TableInfo("fuelconfiguration", _columnsFuelconfiguration, _foreignKeysFuelconfiguration, _indicesFuelconfiguration);
        final TableInfo _existingFuelconfiguration = TableInfo.read(db, "fuelconfiguration");
        if (! _infoFuelconfiguration.equals(_existingFuelconfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "fuelconfiguration(valdatix.mobile.fstlib.model.FuelConfigurationModel).\n"
                  + " Expected:\n" + _infoFuelconfiguration + "\n"
                  + " Found:\n" + _existingFuelconfiguration);
        }
        final HashMap<String, TableInfo.Column> _columnsTemperatureconfiguration = new HashMap<String, TableInfo.Column>(7);
        _columnsTemperatureconfiguration.put("temperature_id", new TableInfo.Column("temperature_id", "INTEGER", false, 1, null, 1));
        _columnsTemperatureconfiguration.put("probeSource1", new TableInfo.Column("probeSource1", "TEXT", false, 0, null, 1));
        _columnsTemperatureconfiguration.put("probeSource2", new TableInfo.Column("probeSource2", "TEXT", false, 0, null, 1));
        _columnsTemperatureconfiguration.put("probeSource3", new TableInfo.Column("probeSource3", "TEXT", false, 0, null, 1));
        // Marked not null to match "probeSource1Pos INTEGER NOT NULL"; the other two positions
        // follow the same rule.
        _columnsTemperatureconfiguration.put("probeSource1Pos", new TableInfo.Column("probeSource1Pos", "INTEGER", true, 0, null, 1));
        _columnsTemperatureconfiguration.put("probeSource2Pos", new TableInfo.Column("probeSource2Pos", "INTEGER", true, 0, null, 1));
        _columnsTemperatureconfiguration.put("probeSource3Pos", new TableInfo.Column("probeSource3Pos", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemperatureconfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemperatureconfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemperatureconfiguration = new TableInfo("temperatureconfiguration", _columnsTemperatureconfiguration, _foreignKeysTemperatureconfiguration, _indicesTemperatureconfiguration);
        final TableInfo _existingTemperatureconfiguration = TableInfo.read(db, "temperatureconfiguration");
        if (! _infoTemperatureconfiguration.equals(_existingTemperatureconfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "temperatureconfiguration(valdatix.mobile.fstlib.model.TempratureConfigurationModel).\n"
                  + " Expected:\n" + _infoTemperatureconfiguration + "\n"
                  + " Found:\n" + _existingTemperatureconfiguration);
        }
        final HashMap<String, TableInfo.Column> _columnsDoorconfiguration = new HashMap<String, TableInfo.Column>(7);
        _columnsDoorconfiguration.put("door_id", new TableInfo.Column("door_id", "INTEGER", false, 1, null, 1));
        _columnsDoorconfiguration.put("door1", new TableInfo.Column("door1", "TEXT", false, 0, null, 1));
        _columnsDoorconfiguration.put("door2", new TableInfo.Column("door2", "TEXT", false, 0, null, 1));
        _columnsDoorconfiguration.put("door3", new TableInfo.Column("door3", "TEXT", false, 0, null, 1));
        // door1Pos through door3Pos are NOT NULL in the door SQL, so all three are marked not null
        // here.
        _columnsDoorconfiguration.put("door1Pos", new TableInfo.Column("door1Pos", "INTEGER", true, 0, null, 1));
        _columnsDoorconfiguration.put("door2Pos", new TableInfo.Column("door2Pos", "INTEGER", true, 0, null, 1));
        _columnsDoorconfiguration.put("door3Pos", new TableInfo.Column("door3Pos", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoorconfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDoorconfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoorconfiguration = new TableInfo("doorconfiguration", _columnsDoorconfiguration, _foreignKeysDoorconfiguration, _indicesDoorconfiguration);
        final TableInfo _existingDoorconfiguration = TableInfo.read(db, "doorconfiguration");
        if (! _infoDoorconfiguration.equals(_existingDoorconfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "doorconfiguration(valdatix.mobile.fstlib.model.DoorConfigurationModel).\n"
                  + " Expected:\n" + _infoDoorconfiguration + "\n"
                  + " Found:\n" + _existingDoorconfiguration);
        }
        final HashMap<String, TableInfo.Column> _columnsFlowmeterconfiguration = new HashMap<String, TableInfo.Column>(4);
        _columnsFlowmeterconfiguration.put("isFlowMeter", new TableInfo.Column("isFlowMeter", "INTEGER", false, 0, null, 1));
        _columnsFlowmeterconfiguration.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        // sourcePos is the only not-null column of flowmeterconfiguration; flow_id below is its
        // key.
        _columnsFlowmeterconfiguration.put("sourcePos", new TableInfo.Column("sourcePos", "INTEGER", true, 0, null, 1));
        _columnsFlowmeterconfiguration.put("flow_id", new TableInfo.Column("flow_id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlowmeterconfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlowmeterconfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlowmeterconfiguration = new TableInfo("flowmeterconfiguration", _columnsFlowmeterconfiguration, _foreignKeysFlowmeterconfiguration, _indicesFlowmeterconfiguration);
        final TableInfo _existingFlowmeterconfiguration = TableInfo.read(db, "flowmeterconfiguration");
        if (! _infoFlowmeterconfiguration.equals(_existingFlowmeterconfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "flowmeterconfiguration(valdatix.mobile.fstlib.model.FlowMeterConfigurationModel).\n"
                  + " Expected:\n" + _infoFlowmeterconfiguration + "\n"
                  + " Found:\n" + _existingFlowmeterconfiguration);
        }
        // All eight tables matched, so the open goes ahead with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f011d7892a88310a79faccf5b6ea25a", "541b9c900b31c75c856debe8f7fcb70f");
    // The context is checked before the factory runs, so a configuration without one fails here
    // with IllegalArgumentException rather than deeper inside the helper.
    final Context context = configuration.context;
    final String name = configuration.name;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The delegate-backed RoomOpenHelper becomes the SQLite callback, so the file's create,
    // upgrade and open events all pass through it; a null name from the configuration gives an
    // in-memory database.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openHelper).build());
  }

  /**
   * Empties every data table inside one transaction, then reclaims disk space; it must not be
   * called on the main thread, and assertNotMainThread throws there unless the builder allowed
   * main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks to commit, so the deletes can run in any order without failing
      // partway through the transaction.
      db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // device goes first; with foreign keys on, its cascade already removes linked sensor and
      // cargo_camera rows, and the next two deletes remove any left, such as rows whose deviceID
      // is NULL.
      db.execSQL("DELETE FROM `device`");
      db.execSQL("DELETE FROM `sensor`");
      db.execSQL("DELETE FROM `cargo_camera`");
      db.execSQL("DELETE FROM `configurationprofile`");
      db.execSQL("DELETE FROM `fuelconfiguration`");
      db.execSQL("DELETE FROM `temperatureconfiguration`");
      db.execSQL("DELETE FROM `doorconfiguration`");
      db.execSQL("DELETE FROM `flowmeterconfiguration`");
      // Without this call, endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint copies write-ahead-log pages into the main file; the returned cursor
      // is closed at once because only the side effect is wanted.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an enclosing transaction is
      // still open and only the rows are cleared.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Supplies the tracker built when the database is set up; it has no shadow tables or views, and
   * writes to any of the eight listed tables notify their observers, while a table left off this
   * list would never notify anyone.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device","sensor","cargo_camera","configurationprofile","fuelconfiguration","temperatureconfiguration","doorconfiguration","flowmeterconfiguration");
  }

  /**
   * No automatic migrations are declared, so a version change can only use migrations passed in
   * through the configuration.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Returns an empty set, so the builder needs no auto-migration spec objects.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Registers AppDao with an empty converter list, so the builder has no type converters to check
   * for it.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the unlocked read serves the usual case, and the second null test
   * under the lock stops two threads that both saw null from building two DeviceDao_Impl
   * instances, so every caller receives the same object.
   */
  @Override
  public AppDao getDeviceDao() {
    if (deviceDao != null) {
      return deviceDao;
    } else {
      synchronized(this) {
        if(deviceDao == null) {
          deviceDao = new DeviceDao_Impl(this);
        }
        return deviceDao;
      }
    }
  }
}
