package app.dao;

import java.io.Serializable;

/**
 * One row of the `device` table: a device as it was last seen, keyed by the time of the
 * connection. DeviceDao_Impl binds and reads these fields column by column; the fields carry the
 * names the app's code gives them, and each notes its column.
 */
public final class DbDevice implements Serializable {
    public long id; // column connectTimestamp
    public String name; // column label (the asset ID)
    public String serial; // column serialNumber (the device's Bluetooth name)
    public Integer batteryLevel; // column battery
    public String firmwareVersion; // column softwareVersion
    public Boolean active; // column isDoorOpen
    public Double temperature; // column temperatureInCelsius
    public Long locationTime; // column gnssFixTime
    public Integer fixType; // column gnssFixType
    public Double latitude; // column gnssLatitude
    public Double longitude; // column gnssLongitude
    public Float altitude; // column gnssSpeed
    public String speed; // column gnssHeading
    public Double accuracy; // column gnssDop
    public Integer status; // column cargoState
    public Long statusTime; // column cargoTime
    public Double internalTemperature; // column cargoTemperature
    public Boolean charging; // column cargoSensorError
    public String model; // column model
    public String partNumber; // column hardware
    public String hardwareVersion; // column bluetoothVersion

    public DbDevice(long connectTimestamp, String label, String serialNumber, Integer battery, String softwareVersion,
                    Boolean doorOpen, Double temperatureInCelsius, Long gnssFixTime, Integer gnssFixType,
                    Double gnssLatitude, Double gnssLongitude, Float gnssSpeed, String gnssHeading, Double gnssDOP,
                    Integer cargoState, Long cargoTime, Double cargoTemperature, Boolean cargoSensorError,
                    String model, String hardware, String bluetoothVersion) {
        this.id = connectTimestamp;
        this.name = label;
        this.serial = serialNumber;
        this.batteryLevel = battery;
        this.firmwareVersion = softwareVersion;
        this.active = doorOpen;
        this.temperature = temperatureInCelsius;
        this.locationTime = gnssFixTime;
        this.fixType = gnssFixType;
        this.latitude = gnssLatitude;
        this.longitude = gnssLongitude;
        this.altitude = gnssSpeed;
        this.speed = gnssHeading;
        this.accuracy = gnssDOP;
        this.status = cargoState;
        this.statusTime = cargoTime;
        this.internalTemperature = cargoTemperature;
        this.charging = cargoSensorError;
        this.model = model;
        this.partNumber = hardware;
        this.hardwareVersion = bluetoothVersion;
    }

    // Defaults constructor: bit 0 of mask selects the current time; every other value defaults to null
    public DbDevice(long connectTimestamp, String label, String serialNumber, Integer battery, String softwareVersion,
                    Boolean doorOpen, Double temperatureInCelsius, Long gnssFixTime, Integer gnssFixType,
                    Double gnssLatitude, Double gnssLongitude, Float gnssSpeed, String gnssHeading, Double gnssDOP,
                    Integer cargoState, Long cargoTime, Double cargoTemperature, Boolean cargoSensorError,
                    String model, String hardware, String bluetoothVersion, int mask) {
        this((mask & 1) != 0 ? System.currentTimeMillis() : connectTimestamp, label, serialNumber, battery,
                softwareVersion, doorOpen, temperatureInCelsius, gnssFixTime, gnssFixType, gnssLatitude,
                gnssLongitude, gnssSpeed, gnssHeading, gnssDOP, cargoState, cargoTime, cargoTemperature,
                cargoSensorError, model, hardware, bluetoothVersion);
    }

    public DbDevice(long connectTimestamp) {
        this(connectTimestamp, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null);
    }
}
