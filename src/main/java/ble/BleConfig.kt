package ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

/**
 * The GATT events a screen listens to. BleCommandSender calls the slots of the config it was given
 * last (init, configure or setConfig). A slot left null ignores its event. The return values are
 * unused (Any? lets the Java handler classes, which implement the raw function types, fill them).
 */
class BleConfig {
    /** Connected and services discovered. */
    @JvmField var onConnected: ((BluetoothGatt) -> Any?)? = null

    /** A connection attempt failed, with the GATT status. */
    @JvmField var onConnectionFailed: ((BluetoothDevice, Int) -> Any?)? = null

    @JvmField var onDisconnected: ((BluetoothDevice) -> Any?)? = null

    /** Every value that arrives from the device, whether read or notified. */
    @JvmField var onCharacteristicChanged: ((BluetoothDevice, BluetoothGattCharacteristic) -> Any?)? = null

    /** A second listener for the same values, so a screen can split its parsing over two handlers. */
    @JvmField var onCharacteristicRead: ((BluetoothDevice, BluetoothGattCharacteristic) -> Any?)? = null

    /** A write the device has acknowledged. */
    @JvmField var onCharacteristicWrite: ((BluetoothDevice, BluetoothGattCharacteristic) -> Any?)? = null

    /** Notifications (or indications) were switched on for the characteristic. */
    @JvmField var onCharacteristicNotify: ((BluetoothDevice, BluetoothGattCharacteristic) -> Any?)? = null

    @JvmField var onDisableNotifications: ((BluetoothDevice, BluetoothGattCharacteristic) -> Any?)? = null

    @JvmField var onMtuChanged: ((BluetoothDevice, Int) -> Any?)? = null

    // The names the Kotlin view models use for the same slots.
    var onDisconnect
        get() = onDisconnected
        set(value) { onDisconnected = value }
    var onStatus
        get() = onCharacteristicRead
        set(value) { onCharacteristicRead = value }
    var onDeviceDataChanged
        get() = onCharacteristicRead
        set(value) { onCharacteristicRead = value }
    var onWrite
        get() = onCharacteristicWrite
        set(value) { onCharacteristicWrite = value }
    var onEnableNotifications
        get() = onCharacteristicNotify
        set(value) { onCharacteristicNotify = value }
    var onNotifyEnabled
        get() = onCharacteristicNotify
        set(value) { onCharacteristicNotify = value }
    var onNotifyDisabled
        get() = onDisableNotifications
        set(value) { onDisableNotifications = value }
}
