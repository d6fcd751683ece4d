package app.ble;

import app.sensor.DeviceUtilsKt;

import java.util.UUID;

/**
 * Exposes a BLE UUID string
 */
public final class BleUuids {
    /**
     * The UUID string form is 00002a26-0000-1000-8000-00805f9b34fb; it matches BleCodes.UUID_C and
     * UuidHolder.UUID.
     */
    public static final String SERVICE_UUID = DeviceUtilsKt.uuidToUpper(new UUID(0x00002A2600001000L, 0x800000805F9B34FBL)); // 0x2A26 on the Bluetooth base UUID
}
