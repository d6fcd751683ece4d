package app.ble;

import app.sensor.DeviceUtilsKt;

import java.util.UUID;

/**
 * Exposes a BLE UUID string
 */
public final class UuidHolder {
    /**
     * Same string as BleUuids.SERVICE_UUID and BleCodes.UUID_C.
     */
    public static final String UUID = DeviceUtilsKt.uuidToUpper(new UUID(0x00002A2600001000L, 0x800000805F9B34FBL)); // 0x2A26 on the Bluetooth base UUID
}
