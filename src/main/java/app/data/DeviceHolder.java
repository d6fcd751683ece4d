package app.data;

import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

/**
 * A wrapper class that contains device informations.
 *
 * @property device object that contains device informations
 */
public class DeviceHolder {

    /**
     * Set once in the constructor; a null device is accepted without any check.
     */
    public final BarcodeSource device;

    /**
     * Constructor
     *
     * @param device Device object
     */
    public DeviceHolder(BarcodeSource device) {
        this.device = device;
    }
}
