/*
 * Immutable command asking for a given MTU on one device. It equals another only when both the
 * device and the MTU value match.
 */
package ble;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothDevice;

public final class MtuRequestCommand extends BleWrite {
    public final BluetoothDevice device;
    public final int mtu;

    public MtuRequestCommand(BluetoothDevice device, int mtu) {
        super(null);
        this.device = device;
        this.mtu = mtu;
    }

    @Override
    public BluetoothDevice getDevice() {
        return this.device;
    }

    @Override
    public String toString() {
        return "MtuRequest(device=" + this.device + ", mtu=" + this.mtu + ')';
    }

    @Override
    public int hashCode() {
        // The int MTU is added directly to the scaled device hash: device hash 10 and mtu 185 give
        // 10*31+185 = 495. Overflow wraps around, and the result still stays consistent with
        // equals.
        return this.device.hashCode() * 31 + this.mtu;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MtuRequestCommand)) {
            return false;
        } else {
            MtuRequestCommand command = (MtuRequestCommand)other;
            if (!Intrinsics.areEqual(this.device, command.device)) {
                return false;
            } else {
                return this.mtu == command.mtu;
            }
        }
    }
}
