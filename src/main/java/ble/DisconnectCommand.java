/*
 * Immutable command asking to disconnect one Bluetooth device. It is compared by value, so two
 * commands for the same device are equal and hash alike.
 */
package ble;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothDevice;

public final class DisconnectCommand extends BleWrite {
    public final BluetoothDevice device;

    public DisconnectCommand(BluetoothDevice device) {
        super(null);
        this.device = device;
    }

    @Override
    public BluetoothDevice getDevice() {
        return this.device;
    }

    @Override
    public String toString() {
        return "Disconnect(device=" + this.device + ')';
    }

    @Override
    public int hashCode() {
        // The hash is the device's own hash, so a non-null device is required here, even though
        // equals accepts a null device through Intrinsics.areEqual.
        return this.device.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DisconnectCommand)) {
            return false;
        } else {
            DisconnectCommand command = (DisconnectCommand)other;
            return Intrinsics.areEqual(this.device, command.device);
        }
    }
}
