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
    public String hardware;
    public String software;
    public String serialNumber;
    public Integer battery;
    public Boolean isDoorOpen;
    public Double temperatureInCelsius;

    public Sensor(int id, Long deviceId, String model, String hardware, String software, String serialNumber,
                  Integer battery, Boolean isDoorOpen, Double temperatureInCelsius) {
        this.id = id;
        this.deviceId = deviceId;
        this.model = model;
        this.hardware = hardware;
        this.software = software;
        this.serialNumber = serialNumber;
        this.battery = battery;
        this.isDoorOpen = isDoorOpen;
        this.temperatureInCelsius = temperatureInCelsius;
    }

    // Defaults constructor: bit 0 of mask gives id 0; every other value defaults to null
    public Sensor(int id, Long deviceId, String model, String hardware, String software, String serialNumber,
                  Integer battery, Boolean isDoorOpen, Double temperatureInCelsius, int mask) {
        this((mask & 1) != 0 ? 0 : id, deviceId, model, hardware, software, serialNumber, battery, isDoorOpen,
                temperatureInCelsius);
    }
}
