/*
 * Immutable command to turn on notifications for one GATT characteristic of one device. Equality
 * and hashing use both fields, so the same characteristic on two different devices gives two
 * distinct commands.
 */
package ble;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

public final class EnableNotificationsCommand extends BleWrite {
    public final BluetoothDevice device;
    public final BluetoothGattCharacteristic characteristic;

    public EnableNotificationsCommand(BluetoothDevice device, BluetoothGattCharacteristic characteristic) {
        super(null);
        this.device = device;
        this.characteristic = characteristic;
    }

    @Override
    public BluetoothDevice getDevice() {
        return this.device;
    }

    @Override
    public String toString() {
        return "EnableNotifications(device=" + this.device + ", characteristic=" + this.characteristic + ')';
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as device*31 + characteristic; for example, hashes 2 and 5 give
        // 2*31+5 = 67. Both fields must be non-null here, while equals tolerates nulls.
        return this.device.hashCode() * 31 + this.characteristic.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EnableNotificationsCommand)) {
            return false;
        } else {
            EnableNotificationsCommand command = (EnableNotificationsCommand)other;
            // The device is compared first, and a mismatch returns false without looking at the
            // characteristic.
            if (!Intrinsics.areEqual(this.device, command.device)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.characteristic, command.characteristic);
            }
        }
    }
}
