package app.ble;

import app.sensor.DeviceUtilsKt;

import java.util.UUID;

/**
 * Exposes BLE UUID strings
 */
public final class UuidSet {
    /**
     * Same strings as BleCodes.UUID_A to UUID_C; UUID_C also equals BleUuids.SERVICE_UUID and
     * UuidHolder.UUID.
     */
    public static final String MODEL_NUMBER_UUID = DeviceUtilsKt.uuidToUpper(new UUID(0x00002A2400001000L, 0x800000805F9B34FBL)); // 0x2A24 on the Bluetooth base UUID
    public static final String SERIAL_NUMBER_UUID = DeviceUtilsKt.uuidToUpper(new UUID(0x00002A2500001000L, 0x800000805F9B34FBL)); // 0x2A25 on the Bluetooth base UUID
    public static final String FIRMWARE_REVISION_UUID = DeviceUtilsKt.uuidToUpper(new UUID(0x00002A2600001000L, 0x800000805F9B34FBL)); // 0x2A26 on the Bluetooth base UUID
}
