/*
 * Builds two fixed lists of demo devices once, in the constructor. `entries` pairs each DemoDevice
 * with a label read from string resources through the application context. The order is GT1210,
 * GT1200, GT1100, GT1020, three door sensors, three temperature sensors, IS400, PT6100 and CT3500,
 * so 13 entries. `cachedDevices` gets nine bare devices that carry only a serial and a signal
 * value. Some battery, active and temperature values come from FstTextFormatter.findOrThrow rather
 * than constants. Both lists are public and mutable, so callers see whatever was appended here and
 * anything they add later.
 */
package app.ble;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import app.dao.DeviceStatus;
import app.dao.DbDevice;
import app.dao.PtEntity;
import app.dao.Sensor;
import app.models.DemoDevice;
import app.navigation.FstTextFormatter;
import app.sensor.DeviceUtilsKt;
import com.valdatix.iot.mobile.fst.R;
import java.util.Collections;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import util.range.IntRange;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Demo data: labelled device entries and a pre-defined device list
 */
public final class DemoViewModel extends AndroidViewModel {
    // Pre-defined device list
    public final List<DemoDevice> cachedDevices = new ArrayList<>();
    /**
     * Each pair holds the device model and its display label. Several entries share Sensor objects
     * and one sensor list, so changing a sensor through one entry changes it for the others.
     */
    public final List<Pair<DemoDevice, String>> entries = new ArrayList<>();

    public DemoViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // The application context is used only to resolve the label strings, so it does not tie
        // the labels to any activity.
        Context appCtx = application.getApplicationContext();

        // GT1210
        DbDevice gt1210 = new DbDevice(System.currentTimeMillis(), null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, 2097150);
        gt1210.name = "MyGT1210";
        gt1210.serial = "FCBC012345678";
        gt1210.batteryLevel = 93;
        gt1210.firmwareVersion = "GTAPP.002.018.0000";
        gt1210.active = null;
        gt1210.temperature = null;
        // locationTime and statusTime each call System.currentTimeMillis() separately, so they can
        // differ by a few milliseconds.
        gt1210.locationTime = System.currentTimeMillis();
        gt1210.fixType = 3;
        gt1210.latitude = 45.29831;
        gt1210.longitude = -75.92015;
        gt1210.altitude = 30.5f;
        gt1210.speed = null;
        gt1210.accuracy = 2.5;
        gt1210.status = 1;
        gt1210.statusTime = System.currentTimeMillis();
        gt1210.internalTemperature = 27.3;
        gt1210.charging = Boolean.FALSE;
        gt1210.model = "GT1200-7612";
        gt1210.partNumber = "BA101099-002";
        gt1210.hardwareVersion = "2.1.2";

        // sensors shared by the GT1210 and GT1200 entries
        List<Sensor> sensors = new ArrayList<>();
        // The three sensors go into one list that the GT1210 and GT1200 entries both use. GT1100
        // and GT1020 each get only the first sensor.
        Sensor sensor = new Sensor(0, null, null, null, null, null, null, null, null, 511);
        // gt1210.id is read after the DbDevice has been built. The GT1200 entry reuses these same
        // sensors, so their deviceId still points at gt1210, not gt1200.
        sensor.deviceId = gt1210.id;
        sensor.serialNumber = "EWAA416010001";
        sensor.firmwareVersion = "1.1.0";
        sensor.model = "DS1200-2001A";
        sensor.partNumber = "DS101085";
        sensor.batteryLevel = 80;
        sensor.active = Boolean.TRUE;
        sensor.temperature = null;
        sensors.add(sensor);
        Sensor sensor2 = new Sensor(0, null, null, null, null, null, null, null, null, 511);
        sensor2.deviceId = gt1210.id;
        sensor2.serialNumber = "EWBB416010002";
        sensor2.firmwareVersion = "1.1.0";
        sensor2.model = "TS1200-2001A";
        sensor2.partNumber = "TS101085";
        sensor2.batteryLevel = 85;
        sensor2.active = null;
        sensor2.temperature = 23.1;
        sensors.add(sensor2);
        Sensor sensor3 = new Sensor(0, null, null, null, null, null, null, null, null, 511);
        sensor3.deviceId = gt1210.id;
        sensor3.serialNumber = "EWBB416010003";
        sensor3.firmwareVersion = "1.1.0";
        sensor3.model = "TS1200-2001A";
        sensor3.partNumber = "TS101085";
        sensor3.batteryLevel = 90;
        sensor3.active = null;
        sensor3.temperature = 24.1;
        sensors.add(sensor3);

        // -60 is the signal value. It matches the strongest value used by the sensor loops below.
        DemoDevice elem = new DemoDevice(gt1210, null, sensors, null, -60, null, 32);
        entries.add(new Pair<>(elem, appCtx.getString(R.string.fst_gt_1210)));

        // GT1200
        DbDevice gt1200 = new DbDevice(System.currentTimeMillis(), null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, 2097150);
        gt1200.name = null;
        gt1200.serial = "FCAC012345678";
        gt1200.batteryLevel = 56;
        gt1200.firmwareVersion = "GTAPP.002.018.0000";
        gt1200.active = null;
        gt1200.temperature = null;
        gt1200.locationTime = System.currentTimeMillis();
        gt1200.fixType = 3;
        gt1200.latitude = 45.29831;
        gt1200.longitude = -75.92015;
        gt1200.altitude = 30.5f;
        gt1200.speed = null;
        gt1200.accuracy = 2.5;
        gt1200.status = 1;
        gt1200.statusTime = System.currentTimeMillis();
        gt1200.internalTemperature = 27.3;
        gt1200.charging = Boolean.FALSE;
        gt1200.model = "GT1200-7612";
        gt1200.partNumber = "BA101099-002";
        gt1200.hardwareVersion = "2.1.2";
        // The same `sensors` list instance is passed again, not a copy.
        DemoDevice elem2 = new DemoDevice(gt1200, null, sensors, null, -70, null, 32);
        entries.add(new Pair<>(elem2, appCtx.getString(R.string.fst_gt_1200)));

        // GT1100
        DbDevice gt1100 = new DbDevice(System.currentTimeMillis(), null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, 2097150);
        gt1100.name = "Jordans GT11";
        gt1100.serial = "GHBA012345678";
        gt1100.batteryLevel = 89;
        gt1100.firmwareVersion = "CN_Cs_33.04.00";
        gt1100.active = null;
        gt1100.temperature = null;
        gt1100.locationTime = System.currentTimeMillis();
        gt1100.fixType = 3;
        gt1100.latitude = 45.29831;
        gt1100.longitude = -75.92015;
        gt1100.altitude = 30.5f;
        gt1100.speed = null;
        gt1100.accuracy = 2.5;
        gt1100.status = 1;
        gt1100.statusTime = System.currentTimeMillis();
        gt1100.internalTemperature = 27.3;
        gt1100.charging = Boolean.FALSE;
        gt1100.model = "GT1100-7612";
        gt1100.partNumber = "BA101099-002";
        gt1100.hardwareVersion = "1.0.3";
        // singletonList wraps the first sensor (serial EWAA416010001) in a fixed-size list that
        // cannot take more elements.
        DemoDevice elem3 = new DemoDevice(gt1100, null, Collections.singletonList(sensors.get(0)), null, -70, null, 32);
        entries.add(new Pair<>(elem3, appCtx.getString(R.string.fst_gt_1100)));

        // GT1020
        DbDevice gt1020 = new DbDevice(System.currentTimeMillis(), null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, 2097150);
        gt1020.name = null;
        gt1020.serial = "JCAB012345678";
        gt1020.batteryLevel = 33;
        gt1020.firmwareVersion = "GTAPP.002.018.0000";
        gt1020.active = null;
        gt1020.temperature = null;
        gt1020.locationTime = System.currentTimeMillis();
        gt1020.fixType = 3;
        gt1020.latitude = 45.29831;
        gt1020.longitude = -75.92015;
        gt1020.altitude = 30.5f;
        gt1020.speed = null;
        gt1020.accuracy = 2.5;
        // Unlike the other GT entries, status, statusTime, internalTemperature and charging are
        // not assigned here. They keep whatever the constructor set.
        gt1020.model = "GT1020-1900-C";
        gt1020.partNumber = "BA10101133-009";
        gt1020.hardwareVersion = "1.2.3";
        DemoDevice elem4 = new DemoDevice(gt1020, null, Collections.singletonList(sensors.get(0)), null, -60, null, 32);
        entries.add(new Pair<>(elem4, appCtx.getString(R.string.fst_gt_1020)));

        // door sensors
        for (int i = 1; i < 4; i++) {
            // The signal weakens with the loop index: i = 1 gives -60, i = 2 gives -70 and i = 3
            // gives -80. The same mapping is repeated in every loop of this constructor.
            int rssi = -60;
            if (i == 2) {
                rssi = -70;
            } else if (i == 3) {
                rssi = -80;
            }

            // Adding 1 + i gives now+2, now+3 and now+4. The three door sensors therefore get
            // distinct first arguments even when they are created in the same millisecond.
            DbDevice doorSensor = new DbDevice(System.currentTimeMillis() + 1L + i, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 2097150);
            // The serials come out as EWAA416010001 to EWAA416010003. The first one equals the
            // serial of the shared door sensor attached to the GT devices.
            doorSensor.serial = "EWAA41601000" + i;
            doorSensor.hardwareVersion = "1.1.0";
            // The level comes from findOrThrow over IntRange(1, 100) with Random.Default, not from
            // a constant.
            doorSensor.batteryLevel = FstTextFormatter.findOrThrow(new IntRange(1, 100), Random.Default);
            // The device is active when the drawn number from IntRange(1, 10) is even. For
            // example, 4 % 2 == 0 gives true and 7 gives false.
            doorSensor.active = FstTextFormatter.findOrThrow(new IntRange(1, 10), Random.Default) % 2 == 0;
            doorSensor.temperature = null;
            // `elem` is reused for every entry from here on. Only the Pair added right after keeps
            // each value.
            elem = new DemoDevice(doorSensor, null, null, null, rssi, null, 32);
            entries.add(new Pair<>(elem, appCtx.getString(R.string.fst_door_sensor)));
        }

        // temp sensors
        for (int i = 1; i < 4; i++) {
            int rssi = -60;
            if (i == 2) {
                rssi = -70;
            } else if (i == 3) {
                rssi = -80;
            }

            // Adding 10 + i gives now+11 to now+13. These stay apart from the door sensors' now+2
            // to now+4 offsets.
            DbDevice tempSensor = new DbDevice(System.currentTimeMillis() + 10 + i, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 2097150);
            tempSensor.serial = "EWBB41601000" + i;
            tempSensor.hardwareVersion = "2.1.0";
            tempSensor.batteryLevel = FstTextFormatter.findOrThrow(new IntRange(1, 100), Random.Default);
            tempSensor.active = FstTextFormatter.findOrThrow(new IntRange(1, 10), Random.Default) % 2 == 0;
            // A drawn value from IntRange(20, 40) gets 0.5 added. For example, 23 becomes 23.5, so
            // these temperatures always end in .5.
            tempSensor.temperature = FstTextFormatter.findOrThrow(new IntRange(20, 40), Random.Default) + 0.5;
            elem = new DemoDevice(tempSensor, null, null, null, rssi, null, 32);
            entries.add(new Pair<>(elem, appCtx.getString(R.string.fst_temperature_sensor)));
        }

        // IS400
        DbDevice elem6 = new DbDevice(System.currentTimeMillis() + 100, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 2097150);
        // The IS400 sets only its serial, hardware version, battery and model. It has no active
        // flag or temperature.
        elem6.serial = "EWDB416010000";
        elem6.hardwareVersion = "1.5.0";
        elem6.batteryLevel = FstTextFormatter.findOrThrow(new IntRange(1, 100), Random.Default);
        elem6.model = "IS400";
        elem = new DemoDevice(elem6, null, null, null, -60, null, 32);
        entries.add(new Pair<>(elem, appCtx.getString(R.string.fst_is_400)));

        // PT6100
        final long ptTime = System.currentTimeMillis() + 100;
        // The formatted time is taken from a fresh Calendar reading, not from ptTime. The two
        // values can therefore differ, ptTime being about 100 ms ahead.
        final String ptFormattedTime = DeviceUtilsKt.formatTime(Calendar.getInstance().getTimeInMillis());
        final PtEntity pt = new PtEntity(null, null, null, null, null, null, ptTime, ptFormattedTime, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, -193, 268435455);
        pt.serialNumber = "GSSG621456789";
        pt.assetID = "Beta";
        pt.firmwareID = "1.2.3";
        pt.cellModemState = 2;
        pt.gpsStatus = 0;
        pt.trailerSerialNumber = "TRAI123456789";
        pt.microType = 0;
        pt.powerControlType = 1;
        pt.microCommunication = 0;
        pt.reeferPowerStatus = 1;
        pt.numberOfCompartments = 2;
        pt.batteryVoltage = 140;
        pt.gnssFixTime = System.currentTimeMillis();
        pt.gnssFixType = 3;
        pt.gnssLatitude = 45.29831;
        pt.gnssLongitude = -75.92015;
        pt.gnssSpeed = 30.5f;
        pt.gnssHeading = null;
        pt.gnssDop = 2.5;
        pt.st2100Configuration = 0;
        pt.st2100SerialNumber = "ST2100123456789";

        // The PT6100 goes in the second constructor slot, with the first (DbDevice) slot left
        // null. Code reading this entry must look at that slot instead of a DbDevice.
        elem = new DemoDevice(
                null, pt, null, null, -70, null, 32);
        entries.add(new Pair<>(elem, appCtx.getString(R.string.fst_pt6100_title)));

        // CT3500
        final long ctTime = System.currentTimeMillis() + 100;
        final String ctFormattedTime = DeviceUtilsKt.formatTime(Calendar.getInstance().getTimeInMillis());
        final DeviceStatus ct = new DeviceStatus(null, null, null, null, null, ctTime, ctFormattedTime, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, -97, 7);
        ct.serialNumber = "JSGA420490025";
        ct.name = "Demo CT3500";
        ct.firmwareVersion = "1.2.3";
        ct.locationTime = System.currentTimeMillis();
        ct.fixType = 3;
        ct.latitude = 45.29831;
        ct.longitude = -75.92015;
        ct.altitude = 30.5f;
        ct.speed = null;
        ct.dop = 2.5;

        // The CT3500 uses a six-argument DemoDevice constructor, with the DeviceStatus in the last
        // position and no DbDevice or PtEntity.
        elem = new DemoDevice(
                null, null, null, null, -70, ct);
        entries.add(new Pair<>(elem, appCtx.getString(R.string.fst_ct3500)));

        // pre-defined device list

        // door sensors
        for (int i = 1; i < 4; i++) {
            int rssi = -60;
            if (i == 2) {
                rssi = -70;
            } else if (i == 3) {
                rssi = -80;
            }

            // Unlike the `entries` loops, the offset here does not add i. The three devices in
            // this loop share the first argument when they are created within the same
            // millisecond.
            final DbDevice dbDevice = new DbDevice(System.currentTimeMillis() + 1L, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 2097150);
            // These serials repeat the door sensor serials used in `entries`, so each cached
            // device has a matching entry.
            dbDevice.serial = "EWAA41601000" + i;
            cachedDevices.add(new DemoDevice(
                    dbDevice, null, null, null, rssi, null, 32));
        }

        // temp sensors
        for (int i = 1; i < 4; i++) {
            int rssi = -60;
            if (i == 2) {
                rssi = -70;
            } else if (i == 3) {
                rssi = -80;
            }
            final DbDevice dbDevice = new DbDevice(System.currentTimeMillis() + 10, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 2097150);
            dbDevice.serial = "EWBB41601000" + i;
            cachedDevices.add(new DemoDevice(
                    dbDevice, null, null, null, rssi, null, 32));
        }

        // ECBB devices
        for (int i = 1; i < 4; i++) {
            int rssi = -60;
            if (i == 2) {
                rssi = -70;
            } else if (i == 3) {
                rssi = -80;
            }
            final DbDevice dbDevice = new DbDevice(System.currentTimeMillis() + 100, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 2097150);
            // The serials come out as ECBB000000001 to ECBB000000003. No entry in `entries` uses
            // them.
            dbDevice.serial = "ECBB00000000" + i;
            cachedDevices.add(new DemoDevice(
                    dbDevice, null, null, null, rssi, null, 32));
        }
    }
}
