package app.ble;

import app.sensor.AntennaPowerState;
import app.sensor.ConnectionPhase;
import app.sensor.DeviceUtilsKt;
import app.sensor.FixType;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

/**
 * Exposes BLE UUID strings and maps codes to connection, antenna and fix states
 */
public final class BleCodes {

    /* maps a connection code to its phase; unknown codes mean searching */
    public static ConnectionPhase fromCode(final int value) {
        // Only 0, 1 and 10 are known codes; 2 to 9, negatives and anything else become Searching.
        return switch (value) {
            case 0 -> ConnectionPhase.Lost.INSTANCE;
            case 1 -> ConnectionPhase.Linked.INSTANCE;
            case 10 -> ConnectionPhase.Linking.INSTANCE;
            default -> ConnectionPhase.Searching.INSTANCE;
        };
    }

    /* maps a connection phase back to its code */
    public static Integer ordinalOfType(ConnectionPhase phase) {
        // Inverse of fromCode for the three known codes. Searching, null or any other phase gives
        // null, so fromCode(ordinalOfType(p)) == p holds only for Lost, Linked and Linking.
        if (Intrinsics.areEqual(phase, ConnectionPhase.Lost.INSTANCE)) {
            return  0;
        } else if (Intrinsics.areEqual(phase, ConnectionPhase.Linked.INSTANCE)) {
            return 1;
        } else if (Intrinsics.areEqual(phase, ConnectionPhase.Linking.INSTANCE)) {
            return 10;
        }
        return null;
    }

    /* maps an antenna power state to its code */
    public static Integer ordinalOfEvent(final AntennaPowerState event) {
        // Matching uses instanceof, so a null event falls through to null, and subclasses of a
        // state map like the state.
        if (event instanceof AntennaPowerState.Initialized) {
            return 0;
        } else if (event instanceof AntennaPowerState.Unknown) {
            return 1;
        } else if (event instanceof AntennaPowerState.Ok) {
            return 2;
        } else if (event instanceof AntennaPowerState.Shorted) {
            return 3;
        } else if (event instanceof AntennaPowerState.Uninitialized) {
            return 4;
        } else {
            return null;
        }
    }

    /* maps a fix code to its type; unknown codes mean no fix */
    public static FixType fromSensorCode(int type) {
        // Codes 0 to 5 map one to one; 6 and up or negatives become NoFix.
        return switch (type) {
            case 0 -> FixType.Unknown.INSTANCE;
            case 1 -> FixType.Fix2D.INSTANCE;
            case 2 -> FixType.Fix3D.INSTANCE;
            case 3 -> FixType.DGPS.INSTANCE;
            case 4 -> FixType.DeadReckoning.INSTANCE;
            case 5 -> FixType.Manual.INSTANCE;
            default -> FixType.NoFix.INSTANCE;
        };
    }

    /* maps a fix type back to its code */
    public static Integer ordinalOfSensor(FixType fixType) {
        // Inverse of fromSensorCode for codes 0 to 5; NoFix has no code and gives null, like null
        // or any other type.
        if (Intrinsics.areEqual(fixType, FixType.Unknown.INSTANCE)) {
            return 0;
        } else if (Intrinsics.areEqual(fixType, FixType.Fix2D.INSTANCE)) {
            return 1;
        } else if (Intrinsics.areEqual(fixType, FixType.Fix3D.INSTANCE)) {
            return 2;
        } else if (Intrinsics.areEqual(fixType, FixType.DGPS.INSTANCE)) {
            return 3;
        } else if (Intrinsics.areEqual(fixType, FixType.DeadReckoning.INSTANCE)) {
            return 4;
        } else if (Intrinsics.areEqual(fixType, FixType.Manual.INSTANCE)) {
            return 5;
        }
        return null;
    }

    /**
     * Returns UUID_A, the 0x2A24 string.
     */
    public static String getPrimaryUuid() {
        return UUID_A;
    }

    /* BLE UUID strings: 16-bit values on the Bluetooth base UUID */
    public static final String UUID_A = DeviceUtilsKt.uuidToUpper(new UUID(0x00002A2400001000L, 0x800000805F9B34FBL)); // 0x2A24
    public static final String UUID_CAMERA_CHAR = DeviceUtilsKt.uuidToUpper(new UUID(0x00002A2500001000L, 0x800000805F9B34FBL)); // 0x2A25
    public static final String UUID_CAMERA_CHAR_HISTORY = DeviceUtilsKt.uuidToUpper(new UUID(0x00002A2600001000L, 0x800000805F9B34FBL)); // 0x2A26
    public static final String UUID_CAMERA_TRIGGER_EVENT_CHAR = DeviceUtilsKt.uuidToUpper(new UUID(0x00002A2700001000L, 0x800000805F9B34FBL)); // 0x2A27
    public static final String UUID_SOFTWARE_REVISION_STRING = DeviceUtilsKt.uuidToUpper(new UUID(0x00002A2800001000L, 0x800000805F9B34FBL)); // 0x2A28
    public static final String UUID_CAMERA_BATTERY_LEVEL_CHAR = DeviceUtilsKt.uuidToUpper(new UUID(0x00002A1900001000L, 0x800000805F9B34FBL)); // 0x2A19, Battery Level
}
