package app.dao;

import java.io.Serializable;

/**
 * One row of the `sensor` table: a sensor seen by the device whose connectTimestamp is deviceId.
 * An id of 0 is stored as a new row id.
 */
public final class Sensor implements Serializable {
    public int id;
    public Long deviceId;
    public String model;
    public String partNumber; // column hardware
    public String firmwareVersion; // column software
    public String serialNumber;
    public Integer batteryLevel; // column battery
    public Boolean active; // column isDoorOpen
    public Double temperature; // column temperatureInCelsius

    public Sensor(int id, Long deviceId, String model, String hardware, String software, String serialNumber,
                  Integer battery, Boolean isDoorOpen, Double temperatureInCelsius) {
        this.id = id;
        this.deviceId = deviceId;
        this.model = model;
        this.partNumber = hardware;
        this.firmwareVersion = software;
        this.serialNumber = serialNumber;
        this.batteryLevel = battery;
        this.active = isDoorOpen;
        this.temperature = temperatureInCelsius;
    }

    // Defaults constructor: bit 0 of mask gives id 0; every other value defaults to null
    public Sensor(int id, Long deviceId, String model, String hardware, String software, String serialNumber,
                  Integer battery, Boolean isDoorOpen, Double temperatureInCelsius, int mask) {
        this((mask & 1) != 0 ? 0 : id, deviceId, model, hardware, software, serialNumber, battery, isDoorOpen,
                temperatureInCelsius);
    }
}
