package app.dao;

import java.io.Serializable;

/**
 * One row of the `cargo_camera` table: a cargo camera of the device whose connectTimestamp is
 * deviceId. flashConfiguration is stored as text through Converters.
 */
public final class EntityCargoCamera implements Serializable {
    public int cameraId;
    public Long deviceId;
    public String serialNumber;
    public String label;
    public int[] flashConfiguration;

    public EntityCargoCamera(int cameraId, Long deviceId, String serialNumber, String label, int[] flashConfiguration) {
        this.cameraId = cameraId;
        this.deviceId = deviceId;
        this.serialNumber = serialNumber;
        this.label = label;
        this.flashConfiguration = flashConfiguration;
    }
}
