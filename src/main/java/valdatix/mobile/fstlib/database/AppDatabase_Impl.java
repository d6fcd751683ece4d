package valdatix.mobile.fstlib.database;

import android.content.Context;

import app.dao.AppDao;
import app.dao.DeviceDao;

import room.flow.g_2;
import room.flow.m_2;
import room.flow.r_2;

import e2.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class holds the schema for eight tables plus room_master_table, checks that schema against
 * an existing file, and lazily builds a single DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile is what makes the unlocked read in getDeviceDao sound. Without it, a thread could see
   * the reference before the DeviceDao constructor's writes are visible to it.
   */
  public volatile AppDao deviceDao;
  @Override
  public f2.c_2 d(g_2 configuration) {
    final r_2 _openHelper = new r_2(configuration, new r_2.a_2(4) {
      // Every statement uses IF NOT EXISTS. Running this against a file that already holds some of
      // these tables leaves them untouched, even if their columns differ; b then reports the
      // difference.
      @Override
      public void a(f2.b_2 db) {
        // connectTimestamp is the only key, so two devices recorded with the same timestamp
        // collide on insert.
        db.w("CREATE TABLE IF NOT EXISTS `device` (`connectTimestamp` INTEGER NOT NULL, `label` TEXT, `serialNumber` TEXT, `battery` INTEGER, `softwareVersion` TEXT, `isDoorOpen` INTEGER, `temperatureInCelsius` REAL, `gnssFixTime` INTEGER, `gnssFixType` INTEGER, `gnssLatitude` REAL, `gnssLongitude` REAL, `gnssSpeed` REAL, `gnssHeading` TEXT, `gnssDop` REAL, `cargoState` INTEGER, `cargoTime` INTEGER, `cargoTemperature` REAL, `cargoSensorError` INTEGER, `model` TEXT, `hardware` TEXT, `bluetoothVersion` TEXT, PRIMARY KEY(`connectTimestamp`))");
        // Deleting a device row deletes its sensor rows, but only while SQLite foreign-key
        // enforcement is on for the connection. deviceID is nullable, and a null deviceID is not
        // checked against device.
        db.w("CREATE TABLE IF NOT EXISTS `sensor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceID` INTEGER, `model` TEXT, `hardware` TEXT, `software` TEXT, `serialNumber` TEXT, `battery` INTEGER, `isDoorOpen` INTEGER, `temperatureInCelsius` REAL, FOREIGN KEY(`deviceID`) REFERENCES `device`(`connectTimestamp`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.w("CREATE TABLE IF NOT EXISTS `cargo_camera` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceID` INTEGER, `serialNumber` TEXT, `label` TEXT, `flashConfiguration` TEXT, FOREIGN KEY(`deviceID`) REFERENCES `device`(`connectTimestamp`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This table repeats the fuel, temperature, door and flow-meter columns. fuel_id,
        // temperature_id, door_id and flow_id carry no foreign key, so nothing stops them from
        // naming rows that do not exist. The *Pos columns here accept null, unlike their NOT NULL
        // counterparts in the separate tables.
        db.w("CREATE TABLE IF NOT EXISTS `configurationprofile` (`config_id` INTEGER, `position` INTEGER NOT NULL, `inclType` INTEGER, `compartment` INTEGER, `powerControl` INTEGER, `miJack` INTEGER, `st2100` INTEGER, `microlessMode` INTEGER, `configurationName` TEXT, `isFuel` INTEGER, `readSource` TEXT, `sensorMake` TEXT, `socketType` TEXT, `sensorType` TEXT, `tankTypeHeight` TEXT, `tankCapacity` TEXT, `fuel_id` INTEGER, `temperature_id` INTEGER, `probeSource1` TEXT, `probeSource2` TEXT, `probeSource3` TEXT, `probeSource1Pos` INTEGER, `probeSource2Pos` INTEGER, `probeSource3Pos` INTEGER, `door_id` INTEGER, `door1` TEXT, `door2` TEXT, `door3` TEXT, `door1Pos` INTEGER, `door2Pos` INTEGER, `door3Pos` INTEGER, `isFlowMeter` INTEGER, `source` TEXT, `sourcePos` INTEGER, `flow_id` INTEGER, PRIMARY KEY(`config_id`))");
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. The
        // configurationprofile key lacks it, so its highest id can be handed out again after that
        // row is deleted.
        db.w("CREATE TABLE IF NOT EXISTS `fuelconfiguration` (`isFuel` INTEGER, `readSource` TEXT, `sensorMake` TEXT, `socketType` TEXT, `sensorType` TEXT, `tankTypeHeight` TEXT, `tankCapacity` TEXT, `fuel_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.w("CREATE TABLE IF NOT EXISTS `temperatureconfiguration` (`temperature_id` INTEGER PRIMARY KEY AUTOINCREMENT, `probeSource1` TEXT, `probeSource2` TEXT, `probeSource3` TEXT, `probeSource1Pos` INTEGER NOT NULL, `probeSource2Pos` INTEGER NOT NULL, `probeSource3Pos` INTEGER NOT NULL)");
        db.w("CREATE TABLE IF NOT EXISTS `doorconfiguration` (`door_id` INTEGER PRIMARY KEY AUTOINCREMENT, `door1` TEXT, `door2` TEXT, `door3` TEXT, `door1Pos` INTEGER NOT NULL, `door2Pos` INTEGER NOT NULL, `door3Pos` INTEGER NOT NULL)");
        db.w("CREATE TABLE IF NOT EXISTS `flowmeterconfiguration` (`isFlowMeter` INTEGER, `source` TEXT, `sourcePos` INTEGER NOT NULL, `flow_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal is also the first string passed to the enclosing constructor, so edit both
        // together.
        db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f011d7892a88310a79faccf5b6ea25a')");
      }

      @Override
      public r_2.b_2 b(f2.b_2 db) {
        // The initial capacity equals the column count, 21 here, and is only a sizing hint. A map
        // given more entries than this still grows and works.
        final HashMap<String, d_2.a_2> _columnsDevice = new HashMap<String, d_2.a_2>(21);
        // In these entries the third argument follows NOT NULL and the fourth gives the
        // primary-key position, 0 when the column is not in the key. They match the CREATE
        // statements in a, so an edit to either side must be mirrored in the other, or the equals
        // check below fails.
        _columnsDevice.put("connectTimestamp", new d_2.a_2("connectTimestamp", "INTEGER", true, 1, null, 1));
        _columnsDevice.put("label", new d_2.a_2("label", "TEXT", false, 0, null, 1));
        _columnsDevice.put("serialNumber", new d_2.a_2("serialNumber", "TEXT", false, 0, null, 1));
        _columnsDevice.put("battery", new d_2.a_2("battery", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("softwareVersion", new d_2.a_2("softwareVersion", "TEXT", false, 0, null, 1));
        _columnsDevice.put("isDoorOpen", new d_2.a_2("isDoorOpen", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("temperatureInCelsius", new d_2.a_2("temperatureInCelsius", "REAL", false, 0, null, 1));
        _columnsDevice.put("gnssFixTime", new d_2.a_2("gnssFixTime", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("gnssFixType", new d_2.a_2("gnssFixType", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("gnssLatitude", new d_2.a_2("gnssLatitude", "REAL", false, 0, null, 1));
        _columnsDevice.put("gnssLongitude", new d_2.a_2("gnssLongitude", "REAL", false, 0, null, 1));
        _columnsDevice.put("gnssSpeed", new d_2.a_2("gnssSpeed", "REAL", false, 0, null, 1));
        _columnsDevice.put("gnssHeading", new d_2.a_2("gnssHeading", "TEXT", false, 0, null, 1));
        _columnsDevice.put("gnssDop", new d_2.a_2("gnssDop", "REAL", false, 0, null, 1));
        _columnsDevice.put("cargoState", new d_2.a_2("cargoState", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("cargoTime", new d_2.a_2("cargoTime", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("cargoTemperature", new d_2.a_2("cargoTemperature", "REAL", false, 0, null, 1));
        _columnsDevice.put("cargoSensorError", new d_2.a_2("cargoSensorError", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("model", new d_2.a_2("model", "TEXT", false, 0, null, 1));
        _columnsDevice.put("hardware", new d_2.a_2("hardware", "TEXT", false, 0, null, 1));
        _columnsDevice.put("bluetoothVersion", new d_2.a_2("bluetoothVersion", "TEXT", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysDevice = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesDevice = new HashSet<d_2.d_3>(0);
        final d_2 _infoDevice = new d_2("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final d_2 _existingDevice = d_2.a(db, "device");
        // Validation stops at the first table that differs. A failed result therefore names one
        // table and says nothing about the tables that would have been checked after it.
        if (! _infoDevice.equals(_existingDevice)) {
          return new r_2.b_2(false, "device(valdatix.mobile.fstlib.database.EntityDevice).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        final HashMap<String, d_2.a_2> _columnsSensor = new HashMap<String, d_2.a_2>(9);
        _columnsSensor.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSensor.put("deviceID", new d_2.a_2("deviceID", "INTEGER", false, 0, null, 1));
        _columnsSensor.put("model", new d_2.a_2("model", "TEXT", false, 0, null, 1));
        _columnsSensor.put("hardware", new d_2.a_2("hardware", "TEXT", false, 0, null, 1));
        _columnsSensor.put("software", new d_2.a_2("software", "TEXT", false, 0, null, 1));
        _columnsSensor.put("serialNumber", new d_2.a_2("serialNumber", "TEXT", false, 0, null, 1));
        _columnsSensor.put("battery", new d_2.a_2("battery", "INTEGER", false, 0, null, 1));
        _columnsSensor.put("isDoorOpen", new d_2.a_2("isDoorOpen", "INTEGER", false, 0, null, 1));
        _columnsSensor.put("temperatureInCelsius", new d_2.a_2("temperatureInCelsius", "REAL", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysSensor = new HashSet<d_2.b_2>(1);
        _foreignKeysSensor.add(new d_2.b_2("device", "CASCADE", "NO ACTION", java.util.Arrays.asList("deviceID"), java.util.Arrays.asList("connectTimestamp")));
        final HashSet<d_2.d_3> _indicesSensor = new HashSet<d_2.d_3>(0);
        final d_2 _infoSensor = new d_2("sensor", _columnsSensor, _foreignKeysSensor, _indicesSensor);
        final d_2 _existingSensor = d_2.a(db, "sensor");
        if (! _infoSensor.equals(_existingSensor)) {
          return new r_2.b_2(false, "sensor(valdatix.mobile.fstlib.database.EntitySensor).\n"
                  + " Expected:\n" + _infoSensor + "\n"
                  + " Found:\n" + _existingSensor);
        }
        final HashMap<String, d_2.a_2> _columnsCargoCamera = new HashMap<String, d_2.a_2>(5);
        _columnsCargoCamera.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCargoCamera.put("deviceID", new d_2.a_2("deviceID", "INTEGER", false, 0, null, 1));
        _columnsCargoCamera.put("serialNumber", new d_2.a_2("serialNumber", "TEXT", false, 0, null, 1));
        _columnsCargoCamera.put("label", new d_2.a_2("label", "TEXT", false, 0, null, 1));
        _columnsCargoCamera.put("flashConfiguration", new d_2.a_2("flashConfiguration", "TEXT", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysCargoCamera = new HashSet<d_2.b_2>(1);
        _foreignKeysCargoCamera.add(new d_2.b_2("device", "CASCADE", "NO ACTION", java.util.Arrays.asList("deviceID"), java.util.Arrays.asList("connectTimestamp")));
        final HashSet<d_2.d_3> _indicesCargoCamera = new HashSet<d_2.d_3>(0);
        final d_2 _infoCargoCamera = new d_2("cargo_camera", _columnsCargoCamera, _foreignKeysCargoCamera, _indicesCargoCamera);
        final d_2 _existingCargoCamera = d_2.a(db, "cargo_camera");
        if (! _infoCargoCamera.equals(_existingCargoCamera)) {
          return new r_2.b_2(false, "cargo_camera(valdatix.mobile.fstlib.database.EntityCargoCamera).\n"
                  + " Expected:\n" + _infoCargoCamera + "\n"
                  + " Found:\n" + _existingCargoCamera);
        }
        final HashMap<String, d_2.a_2> _columnsConfigurationprofile = new HashMap<String, d_2.a_2>(35);
        // config_id is the key but is not NOT NULL. As an INTEGER PRIMARY KEY in SQLite it aliases
        // the rowid, so inserting null stores the next rowid rather than null.
        _columnsConfigurationprofile.put("config_id", new d_2.a_2("config_id", "INTEGER", false, 1, null, 1));
        _columnsConfigurationprofile.put("position", new d_2.a_2("position", "INTEGER", true, 0, null, 1));
        _columnsConfigurationprofile.put("inclType", new d_2.a_2("inclType", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("compartment", new d_2.a_2("compartment", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("powerControl", new d_2.a_2("powerControl", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("miJack", new d_2.a_2("miJack", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("st2100", new d_2.a_2("st2100", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("microlessMode", new d_2.a_2("microlessMode", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("configurationName", new d_2.a_2("configurationName", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("isFuel", new d_2.a_2("isFuel", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("readSource", new d_2.a_2("readSource", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("sensorMake", new d_2.a_2("sensorMake", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("socketType", new d_2.a_2("socketType", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("sensorType", new d_2.a_2("sensorType", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("tankTypeHeight", new d_2.a_2("tankTypeHeight", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("tankCapacity", new d_2.a_2("tankCapacity", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("fuel_id", new d_2.a_2("fuel_id", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("temperature_id", new d_2.a_2("temperature_id", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("probeSource1", new d_2.a_2("probeSource1", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("probeSource2", new d_2.a_2("probeSource2", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("probeSource3", new d_2.a_2("probeSource3", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("probeSource1Pos", new d_2.a_2("probeSource1Pos", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("probeSource2Pos", new d_2.a_2("probeSource2Pos", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("probeSource3Pos", new d_2.a_2("probeSource3Pos", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("door_id", new d_2.a_2("door_id", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("door1", new d_2.a_2("door1", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("door2", new d_2.a_2("door2", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("door3", new d_2.a_2("door3", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("door1Pos", new d_2.a_2("door1Pos", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("door2Pos", new d_2.a_2("door2Pos", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("door3Pos", new d_2.a_2("door3Pos", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("isFlowMeter", new d_2.a_2("isFlowMeter", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("source", new d_2.a_2("source", "TEXT", false, 0, null, 1));
        _columnsConfigurationprofile.put("sourcePos", new d_2.a_2("sourcePos", "INTEGER", false, 0, null, 1));
        _columnsConfigurationprofile.put("flow_id", new d_2.a_2("flow_id", "INTEGER", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysConfigurationprofile = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesConfigurationprofile = new HashSet<d_2.d_3>(0);
        final d_2 _infoConfigurationprofile = new d_2("configurationprofile", _columnsConfigurationprofile, _foreignKeysConfigurationprofile, _indicesConfigurationprofile);
        final d_2 _existingConfigurationprofile = d_2.a(db, "configurationprofile");
        if (! _infoConfigurationprofile.equals(_existingConfigurationprofile)) {
          return new r_2.b_2(false, "configurationprofile(valdatix.mobile.fstlib.model.ConfigurationModel).\n"
                  + " Expected:\n" + _infoConfigurationprofile + "\n"
                  + " Found:\n" + _existingConfigurationprofile);
        }
        final HashMap<String, d_2.a_2> _columnsFuelconfiguration = new HashMap<String, d_2.a_2>(8);
        _columnsFuelconfiguration.put("isFuel", new d_2.a_2("isFuel", "INTEGER", false, 0, null, 1));
        _columnsFuelconfiguration.put("readSource", new d_2.a_2("readSource", "TEXT", false, 0, null, 1));
        _columnsFuelconfiguration.put("sensorMake", new d_2.a_2("sensorMake", "TEXT", false, 0, null, 1));
        _columnsFuelconfiguration.put("socketType", new d_2.a_2("socketType", "TEXT", false, 0, null, 1));
        _columnsFuelconfiguration.put("sensorType", new d_2.a_2("sensorType", "TEXT", false, 0, null, 1));
        _columnsFuelconfiguration.put("tankTypeHeight", new d_2.a_2("tankTypeHeight", "TEXT", false, 0, null, 1));
        _columnsFuelconfiguration.put("tankCapacity", new d_2.a_2("tankCapacity", "TEXT", false, 0, null, 1));
        _columnsFuelconfiguration.put("fuel_id", new d_2.a_2("fuel_id", "INTEGER", false, 1, null, 1));
        final HashSet<d_2.b_2> _foreignKeysFuelconfiguration = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesFuelconfiguration = new HashSet<d_2.d_3>(0);
        final d_2 _infoFuelconfiguration = new d_2("fuelconfiguration", _columnsFuelconfiguration, _foreignKeysFuelconfiguration, _indicesFuelconfiguration);
        final d_2 _existingFuelconfiguration = d_2.a(db, "fuelconfiguration");
        if (! _infoFuelconfiguration.equals(_existingFuelconfiguration)) {
          return new r_2.b_2(false, "fuelconfiguration(valdatix.mobile.fstlib.model.FuelConfigurationModel).\n"
                  + " Expected:\n" + _infoFuelconfiguration + "\n"
                  + " Found:\n" + _existingFuelconfiguration);
        }
        final HashMap<String, d_2.a_2> _columnsTemperatureconfiguration = new HashMap<String, d_2.a_2>(7);
        _columnsTemperatureconfiguration.put("temperature_id", new d_2.a_2("temperature_id", "INTEGER", false, 1, null, 1));
        _columnsTemperatureconfiguration.put("probeSource1", new d_2.a_2("probeSource1", "TEXT", false, 0, null, 1));
        _columnsTemperatureconfiguration.put("probeSource2", new d_2.a_2("probeSource2", "TEXT", false, 0, null, 1));
        _columnsTemperatureconfiguration.put("probeSource3", new d_2.a_2("probeSource3", "TEXT", false, 0, null, 1));
        _columnsTemperatureconfiguration.put("probeSource1Pos", new d_2.a_2("probeSource1Pos", "INTEGER", true, 0, null, 1));
        _columnsTemperatureconfiguration.put("probeSource2Pos", new d_2.a_2("probeSource2Pos", "INTEGER", true, 0, null, 1));
        _columnsTemperatureconfiguration.put("probeSource3Pos", new d_2.a_2("probeSource3Pos", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysTemperatureconfiguration = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesTemperatureconfiguration = new HashSet<d_2.d_3>(0);
        final d_2 _infoTemperatureconfiguration = new d_2("temperatureconfiguration", _columnsTemperatureconfiguration, _foreignKeysTemperatureconfiguration, _indicesTemperatureconfiguration);
        final d_2 _existingTemperatureconfiguration = d_2.a(db, "temperatureconfiguration");
        if (! _infoTemperatureconfiguration.equals(_existingTemperatureconfiguration)) {
          return new r_2.b_2(false, "temperatureconfiguration(valdatix.mobile.fstlib.model.TempratureConfigurationModel).\n"
                  + " Expected:\n" + _infoTemperatureconfiguration + "\n"
                  + " Found:\n" + _existingTemperatureconfiguration);
        }
        final HashMap<String, d_2.a_2> _columnsDoorconfiguration = new HashMap<String, d_2.a_2>(7);
        _columnsDoorconfiguration.put("door_id", new d_2.a_2("door_id", "INTEGER", false, 1, null, 1));
        _columnsDoorconfiguration.put("door1", new d_2.a_2("door1", "TEXT", false, 0, null, 1));
        _columnsDoorconfiguration.put("door2", new d_2.a_2("door2", "TEXT", false, 0, null, 1));
        _columnsDoorconfiguration.put("door3", new d_2.a_2("door3", "TEXT", false, 0, null, 1));
        _columnsDoorconfiguration.put("door1Pos", new d_2.a_2("door1Pos", "INTEGER", true, 0, null, 1));
        _columnsDoorconfiguration.put("door2Pos", new d_2.a_2("door2Pos", "INTEGER", true, 0, null, 1));
        _columnsDoorconfiguration.put("door3Pos", new d_2.a_2("door3Pos", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysDoorconfiguration = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesDoorconfiguration = new HashSet<d_2.d_3>(0);
        final d_2 _infoDoorconfiguration = new d_2("doorconfiguration", _columnsDoorconfiguration, _foreignKeysDoorconfiguration, _indicesDoorconfiguration);
        final d_2 _existingDoorconfiguration = d_2.a(db, "doorconfiguration");
        if (! _infoDoorconfiguration.equals(_existingDoorconfiguration)) {
          return new r_2.b_2(false, "doorconfiguration(valdatix.mobile.fstlib.model.DoorConfigurationModel).\n"
                  + " Expected:\n" + _infoDoorconfiguration + "\n"
                  + " Found:\n" + _existingDoorconfiguration);
        }
        final HashMap<String, d_2.a_2> _columnsFlowmeterconfiguration = new HashMap<String, d_2.a_2>(4);
        _columnsFlowmeterconfiguration.put("isFlowMeter", new d_2.a_2("isFlowMeter", "INTEGER", false, 0, null, 1));
        _columnsFlowmeterconfiguration.put("source", new d_2.a_2("source", "TEXT", false, 0, null, 1));
        _columnsFlowmeterconfiguration.put("sourcePos", new d_2.a_2("sourcePos", "INTEGER", true, 0, null, 1));
        _columnsFlowmeterconfiguration.put("flow_id", new d_2.a_2("flow_id", "INTEGER", false, 1, null, 1));
        final HashSet<d_2.b_2> _foreignKeysFlowmeterconfiguration = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesFlowmeterconfiguration = new HashSet<d_2.d_3>(0);
        final d_2 _infoFlowmeterconfiguration = new d_2("flowmeterconfiguration", _columnsFlowmeterconfiguration, _foreignKeysFlowmeterconfiguration, _indicesFlowmeterconfiguration);
        final d_2 _existingFlowmeterconfiguration = d_2.a(db, "flowmeterconfiguration");
        if (! _infoFlowmeterconfiguration.equals(_existingFlowmeterconfiguration)) {
          return new r_2.b_2(false, "flowmeterconfiguration(valdatix.mobile.fstlib.model.FlowMeterConfigurationModel).\n"
                  + " Expected:\n" + _infoFlowmeterconfiguration + "\n"
                  + " Found:\n" + _existingFlowmeterconfiguration);
        }
        // Reached only when all eight tables matched.
        return new r_2.b_2(true, null);
      }
    }, "3f011d7892a88310a79faccf5b6ea25a", "541b9c900b31c75c856debe8f7fcb70f");
    final Context context = configuration.b;
    final String name = configuration.c;
    // The null check runs after the helper object is already built. name is passed on without any
    // check.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new g2.b_2(context, name, _openHelper, false);
  }

  @Override
  public m_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // This lists the eight entity tables created in a; room_master_table is left out.
    return new m_2(this, _shadowTablesMap, _viewTables, "device","sensor","cargo_camera","configurationprofile","fuelconfiguration","temperatureconfiguration","doorconfiguration","flowmeterconfiguration");
  }

  @Override
  public List<d2.b_2> e(
      Map<Class<? extends d2.a_2>, d2.a_2> autoMigrationSpecs) {
    // Arrays.asList over a zero-length array gives a fixed-size empty list, so adding to the
    // result throws UnsupportedOperationException.
    return Arrays.asList(new d2.b_2[0]);
  }

  @Override
  public Set<Class<? extends d2.a_2>> f(
      ) {
    // Each call returns a new, empty, mutable set; nothing is shared between callers.
    final HashSet<Class<? extends d2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends d2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AppDao is registered here with an empty list.
    _typeConvertersMap.put(AppDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public AppDao getDeviceDao() {
    // This is double-checked locking. The first read skips the lock once the DAO exists. The
    // second read, inside the lock, stops two threads from each building one. Every later call
    // returns the same instance.
    if (deviceDao != null) {
      return deviceDao;
    } else {
      synchronized(this) {
        if(deviceDao == null) {
          deviceDao = new DeviceDao(this);
        }
        return deviceDao;
      }
    }
  }
}
