package app.dao;

import java.io.Serializable;

/**
 * The three `device` columns the connection history lists. It travels to the device screens as
 * the intent extra EXTRA_DB_DEVICE, whose id picks the stored device again.
 */
public final class DeviceSummary implements Serializable {
    public final long timestamp;
    public final String label;
    public final String serialNumber;

    public DeviceSummary(long connectTimestamp, String label, String serialNumber) {
        this.timestamp = connectTimestamp;
        this.label = label;
        this.serialNumber = serialNumber;
    }

    /** The key of the stored device, its connectTimestamp. */
    public long getId() {
        return timestamp;
    }
}
