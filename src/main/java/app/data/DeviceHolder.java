package app.data;

import app.device.Device;

/**
 * A wrapper class that contains device informations.
 *
 * @property device object that contains device informations
 */
public class DeviceHolder {

    /**
     * Set once in the constructor; a null device is accepted without any check.
     */
    public final Device device;

    /**
     * Constructor
     *
     * @param device Device object
     */
    public DeviceHolder(Device device) {
        this.device = device;
    }
}
