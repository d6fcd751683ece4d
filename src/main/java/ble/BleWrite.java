package ble;

import android.bluetooth.BluetoothDevice;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One operation on one device. BleCommandSender queues these and runs them one at a time, since a
 * GATT client takes only one request at a time.
 */
public abstract class BleWrite {
    protected BleWrite(DefaultConstructorMarker marker) {
    }

    public abstract BluetoothDevice getDevice();
}
