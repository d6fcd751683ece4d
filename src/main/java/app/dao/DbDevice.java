package app.dao;

import java.io.Serializable;

/**
 * One row of the `device` table: a device as it was last seen, keyed by the time of the
 * connection. DeviceDao_Impl binds and reads these fields column by column.
 */
public final class DbDevice implements Serializable {
    public long connectTimestamp;
    public String label;
    public String serialNumber;
    public Integer battery;
    public String softwareVersion;
    public Boolean doorOpen;
    public Double temperatureInCelsius;
    public Long gnssFixTime;
    public Integer gnssFixType;
    public Double gnssLatitude;
    public Double gnssLongitude;
    public Float gnssSpeed;
    public String gnssHeading;
    public Double gnssDOP;
    public Integer cargoState;
    public Long cargoTime;
    public Double cargoTemperature;
    public Boolean cargoSensorError;
    public String model;
    public String hardware;
    public String bluetoothVersion;

    public DbDevice(long connectTimestamp, String label, String serialNumber, Integer battery, String softwareVersion,
                    Boolean doorOpen, Double temperatureInCelsius, Long gnssFixTime, Integer gnssFixType,
                    Double gnssLatitude, Double gnssLongitude, Float gnssSpeed, String gnssHeading, Double gnssDOP,
                    Integer cargoState, Long cargoTime, Double cargoTemperature, Boolean cargoSensorError,
                    String model, String hardware, String bluetoothVersion) {
        this.connectTimestamp = connectTimestamp;
        this.label = label;
        this.serialNumber = serialNumber;
        this.battery = battery;
        this.softwareVersion = softwareVersion;
        this.doorOpen = doorOpen;
        this.temperatureInCelsius = temperatureInCelsius;
        this.gnssFixTime = gnssFixTime;
        this.gnssFixType = gnssFixType;
        this.gnssLatitude = gnssLatitude;
        this.gnssLongitude = gnssLongitude;
        this.gnssSpeed = gnssSpeed;
        this.gnssHeading = gnssHeading;
        this.gnssDOP = gnssDOP;
        this.cargoState = cargoState;
        this.cargoTime = cargoTime;
        this.cargoTemperature = cargoTemperature;
        this.cargoSensorError = cargoSensorError;
        this.model = model;
        this.hardware = hardware;
        this.bluetoothVersion = bluetoothVersion;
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
