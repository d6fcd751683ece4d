/*
 * Immutable request to write a serial number string to one CargoCamera. It is compared by both the
 * camera and the serial number.
 */
package ble;

import kotlin.jvm.internal.Intrinsics;

import app.models.CargoCamera;

/**
 * Write serial number to the component
 */
public final class WriteSerialNumberCommand extends BleConfiguration {
    public final CargoCamera camera;
    public final String serialNumber;

    public WriteSerialNumberCommand(CargoCamera camera, String serialNumber) {
        super(null);
        this.camera = camera;
        this.serialNumber = serialNumber;
    }

    @Override
    public String toString() {
        return "WriteSerialNumber(camera=" + camera + ", serialNumber=" + serialNumber + ')';
    }

    @Override
    public int hashCode() {
        // Mixes the hashes as camera*31 + serial, in the same order that equals checks the fields.
        // Camera hash 1 and serial hash 2 give 33.
        return camera.hashCode() * 31 + serialNumber.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WriteSerialNumberCommand)) return false;
        WriteSerialNumberCommand command = (WriteSerialNumberCommand) other;
        // Returns false on a camera mismatch before the serial numbers are compared.
        if (!Intrinsics.areEqual(camera, command.camera)) return false;
        return Intrinsics.areEqual(serialNumber, command.serialNumber);
    }
}
