/*
 * Holds the live state of a connected CT3500 as a mutable Serializable value with 35 public
 * fields. The full constructor stores each argument unchanged. The defaults constructor and
 * copy$default both take two int bitmasks with one bit per field in declaration order. In the
 * defaults constructor a set bit swaps in a default. In copy$default a set bit keeps the value
 * from an existing instance. Every path ends in the full constructor, so a new field has to be
 * added to both masks and to the field order in all three places.
 */
package app.dao;

import android.bluetooth.BluetoothGattCharacteristic;

import java.io.Serializable;

/**
 * The state of a connected CT3500: its GATT characteristics, identity, status values and last
 * location. The view model publishes a new copy (copy$default) for each update.
 */
public final class DeviceStatus implements Serializable {
    /**
     * These five fields hold GATT characteristic objects, not their values. copy$default passes
     * the same objects on, so a copy and its source share them, and a change made through one is
     * seen through the other.
     */
    public BluetoothGattCharacteristic statusCharacteristic;
    public BluetoothGattCharacteristic locationCharacteristic;
    public BluetoothGattCharacteristic commandCharacteristic;
    public BluetoothGattCharacteristic firmwareCharacteristic;
    public BluetoothGattCharacteristic assetIdCharacteristic;
    /**
     * This is the only primitive field, so unlike every other field it can never be null. When bit
     * 32 of mask1 picks the default, it gets System.currentTimeMillis(), which is milliseconds
     * since the epoch at construction time.
     */
    public long connectTimestamp;
    public String lastUpdateTime;
    public String serialNumber;
    public String name;
    public Double batteryVoltage;
    public Integer temperature;
    public Double voltage;
    public Integer deviceMode;
    public Integer reportingInterval;
    public Integer ptiState;
    public String lastEvent;
    public Integer geofenceId;
    public Integer revision;
    public Integer powerState;
    public Integer cellState;
    public Integer gpsState;
    public Integer rfrCommsState;
    public String assetId;
    public String hardwareVersion;
    public String firmwareVersion;
    public String bluetoothVersion;
    public Long locationTime;
    public Integer fixType;
    public Double latitude;
    public Double longitude;
    public Float altitude;
    public String speed;
    /**
     * dop, locality and countryName are the 33rd to 35th fields and do not fit in the 32 bits of
     * mask1. Both the defaults constructor and copy$default select them with bits 0, 1 and 2 of
     * mask2.
     */
    public Double dop;
    public String locality;
    public String countryName;

    /**
     * Assigns every argument exactly as given, with no checks or conversions. Any reference
     * argument may be null, and the field then stays null until it is set directly, since every
     * field is public and non-final.
     */
    public DeviceStatus(BluetoothGattCharacteristic statusCharacteristic, BluetoothGattCharacteristic locationCharacteristic, BluetoothGattCharacteristic commandCharacteristic, BluetoothGattCharacteristic firmwareCharacteristic, BluetoothGattCharacteristic assetIdCharacteristic, long connectTimestamp, String lastUpdateTime, String serialNumber, String name, Double batteryVoltage, Integer temperature, Double voltage, Integer deviceMode, Integer reportingInterval, Integer ptiState, String lastEvent, Integer geofenceId, Integer revision, Integer powerState, Integer cellState, Integer gpsState, Integer rfrCommsState, String assetId, String hardwareVersion, String firmwareVersion, String bluetoothVersion, Long locationTime, Integer fixType, Double latitude, Double longitude, Float altitude, String speed, Double dop, String locality, String countryName) {
        this.statusCharacteristic = statusCharacteristic;
        this.locationCharacteristic = locationCharacteristic;
        this.commandCharacteristic = commandCharacteristic;
        this.firmwareCharacteristic = firmwareCharacteristic;
        this.assetIdCharacteristic = assetIdCharacteristic;
        this.connectTimestamp = connectTimestamp;
        this.lastUpdateTime = lastUpdateTime;
        this.serialNumber = serialNumber;
        this.name = name;
        this.batteryVoltage = batteryVoltage;
        this.temperature = temperature;
        this.voltage = voltage;
        this.deviceMode = deviceMode;
        this.reportingInterval = reportingInterval;
        this.ptiState = ptiState;
        this.lastEvent = lastEvent;
        this.geofenceId = geofenceId;
        this.revision = revision;
        this.powerState = powerState;
        this.cellState = cellState;
        this.gpsState = gpsState;
        this.rfrCommsState = rfrCommsState;
        this.assetId = assetId;
        this.hardwareVersion = hardwareVersion;
        this.firmwareVersion = firmwareVersion;
        this.bluetoothVersion = bluetoothVersion;
        this.locationTime = locationTime;
        this.fixType = fixType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speed = speed;
        this.dop = dop;
        this.locality = locality;
        this.countryName = countryName;
    }

    /**
     * Defaults constructor: a set bit replaces the argument with its default. Bit 32 of mask1
     * gives the current time for connectTimestamp, bit 64 an empty lastUpdateTime, and every other
     * default is null. Bits follow the field order as in copy$default.
     */
    public DeviceStatus(BluetoothGattCharacteristic statusCharacteristic, BluetoothGattCharacteristic locationCharacteristic, BluetoothGattCharacteristic commandCharacteristic, BluetoothGattCharacteristic firmwareCharacteristic, BluetoothGattCharacteristic assetIdCharacteristic, long connectTimestamp, String lastUpdateTime, String serialNumber, String name, Double batteryVoltage, Integer temperature, Double voltage, Integer deviceMode, Integer reportingInterval, Integer ptiState, String lastEvent, Integer geofenceId, Integer revision, Integer powerState, Integer cellState, Integer gpsState, Integer rfrCommsState, String assetId, String hardwareVersion, String firmwareVersion, String bluetoothVersion, Long locationTime, Integer fixType, Double latitude, Double longitude, Float altitude, String speed, Double dop, String locality, String countryName, int mask1, int mask2) {
        // Bit 31 for speed is written as 0x80000000, which is negative as an int, but the & test
        // still checks only that bit. Example: mask1 = 32 | 64 = 96 with mask2 = 0 keeps every
        // argument except connectTimestamp, which becomes the current time, and lastUpdateTime,
        // which becomes "". With mask1 = -1 (all 32 bits) and mask2 = 7, every argument is
        // ignored, and the result is null everywhere except those two fields.
        this(
                (mask1 & 1) != 0 ? null : statusCharacteristic,
                (mask1 & 2) != 0 ? null : locationCharacteristic,
                (mask1 & 4) != 0 ? null : commandCharacteristic,
                (mask1 & 8) != 0 ? null : firmwareCharacteristic,
                (mask1 & 16) != 0 ? null : assetIdCharacteristic,
                (mask1 & 32) != 0 ? System.currentTimeMillis() : connectTimestamp,
                (mask1 & 64) != 0 ? "" : lastUpdateTime,
                (mask1 & 128) != 0 ? null : serialNumber,
                (mask1 & 256) != 0 ? null : name,
                (mask1 & 512) != 0 ? null : batteryVoltage,
                (mask1 & 1024) != 0 ? null : temperature,
                (mask1 & 2048) != 0 ? null : voltage,
                (mask1 & 4096) != 0 ? null : deviceMode,
                (mask1 & 8192) != 0 ? null : reportingInterval,
                (mask1 & 16384) != 0 ? null : ptiState,
                (mask1 & 32768) != 0 ? null : lastEvent,
                (mask1 & 65536) != 0 ? null : geofenceId,
                (mask1 & 131072) != 0 ? null : revision,
                (mask1 & 262144) != 0 ? null : powerState,
                (mask1 & 524288) != 0 ? null : cellState,
                (mask1 & 1048576) != 0 ? null : gpsState,
                (mask1 & 2097152) != 0 ? null : rfrCommsState,
                (mask1 & 4194304) != 0 ? null : assetId,
                (mask1 & 8388608) != 0 ? null : hardwareVersion,
                (mask1 & 16777216) != 0 ? null : firmwareVersion,
                (mask1 & 33554432) != 0 ? null : bluetoothVersion,
                (mask1 & 67108864) != 0 ? null : locationTime,
                (mask1 & 134217728) != 0 ? null : fixType,
                (mask1 & 268435456) != 0 ? null : latitude,
                (mask1 & 536870912) != 0 ? null : longitude,
                (mask1 & 1073741824) != 0 ? null : altitude,
                (mask1 & 0x80000000) != 0 ? null : speed,
                (mask2 & 1) != 0 ? null : dop,
                (mask2 & 2) != 0 ? null : locality,
                (mask2 & 4) != 0 ? null : countryName);
    }

    /**
     * A new status field by field: a set bit takes that field from `that`, a clear bit the matching
     * argument. Bits 0 to 31 of mask1 are the first 32 fields in declaration order, bits 0 to 2 of
     * mask2 the last three.
     */
    public static DeviceStatus copy$default(DeviceStatus that, BluetoothGattCharacteristic statusCharacteristic, BluetoothGattCharacteristic locationCharacteristic, BluetoothGattCharacteristic commandCharacteristic, BluetoothGattCharacteristic firmwareCharacteristic, BluetoothGattCharacteristic assetIdCharacteristic, long connectTimestamp, String lastUpdateTime, String serialNumber, String name, Double batteryVoltage, Integer temperature, Double voltage, Integer deviceMode, Integer reportingInterval, Integer ptiState, String lastEvent, Integer geofenceId, Integer revision, Integer powerState, Integer cellState, Integer gpsState, Integer rfrCommsState, String assetId, String hardwareVersion, String firmwareVersion, String bluetoothVersion, Long locationTime, Integer fixType, Double latitude, Double longitude, Float altitude, String speed, Double dop, String locality, String countryName, int mask1, int mask2) {
        // Each ternary reads a field of that only when its bit is set. So if both masks are 0,
        // that is never dereferenced and the arguments alone build the result, while any set bit
        // with a null that throws NullPointerException. Example: to change only batteryVoltage,
        // pass mask1 = ~512 = -513 and mask2 = 7. Every other field is then taken from that, and
        // only the batteryVoltage argument is used. Field values are read once, here, so later
        // assignments to that's fields do not reach the new instance.
        return new DeviceStatus(
                (mask1 & 1) != 0 ? that.statusCharacteristic : statusCharacteristic,
                (mask1 & 2) != 0 ? that.locationCharacteristic : locationCharacteristic,
                (mask1 & 4) != 0 ? that.commandCharacteristic : commandCharacteristic,
                (mask1 & 8) != 0 ? that.firmwareCharacteristic : firmwareCharacteristic,
                (mask1 & 16) != 0 ? that.assetIdCharacteristic : assetIdCharacteristic,
                (mask1 & 32) != 0 ? that.connectTimestamp : connectTimestamp,
                (mask1 & 64) != 0 ? that.lastUpdateTime : lastUpdateTime,
                (mask1 & 128) != 0 ? that.serialNumber : serialNumber,
                (mask1 & 256) != 0 ? that.name : name,
                (mask1 & 512) != 0 ? that.batteryVoltage : batteryVoltage,
                (mask1 & 1024) != 0 ? that.temperature : temperature,
                (mask1 & 2048) != 0 ? that.voltage : voltage,
                (mask1 & 4096) != 0 ? that.deviceMode : deviceMode,
                (mask1 & 8192) != 0 ? that.reportingInterval : reportingInterval,
                (mask1 & 16384) != 0 ? that.ptiState : ptiState,
                (mask1 & 32768) != 0 ? that.lastEvent : lastEvent,
                (mask1 & 65536) != 0 ? that.geofenceId : geofenceId,
                (mask1 & 131072) != 0 ? that.revision : revision,
                (mask1 & 262144) != 0 ? that.powerState : powerState,
                (mask1 & 524288) != 0 ? that.cellState : cellState,
                (mask1 & 1048576) != 0 ? that.gpsState : gpsState,
                (mask1 & 2097152) != 0 ? that.rfrCommsState : rfrCommsState,
                (mask1 & 4194304) != 0 ? that.assetId : assetId,
                (mask1 & 8388608) != 0 ? that.hardwareVersion : hardwareVersion,
                (mask1 & 16777216) != 0 ? that.firmwareVersion : firmwareVersion,
                (mask1 & 33554432) != 0 ? that.bluetoothVersion : bluetoothVersion,
                (mask1 & 67108864) != 0 ? that.locationTime : locationTime,
                (mask1 & 134217728) != 0 ? that.fixType : fixType,
                (mask1 & 268435456) != 0 ? that.latitude : latitude,
                (mask1 & 536870912) != 0 ? that.longitude : longitude,
                (mask1 & 1073741824) != 0 ? that.altitude : altitude,
                (mask1 & 0x80000000) != 0 ? that.speed : speed,
                (mask2 & 1) != 0 ? that.dop : dop,
                (mask2 & 2) != 0 ? that.locality : locality,
                (mask2 & 4) != 0 ? that.countryName : countryName);
    }
}
