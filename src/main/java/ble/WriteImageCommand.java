/*
 * Immutable request to write an image to one CargoCamera. It carries no image data, only the
 * target camera, which alone decides equality and hash.
 */
package ble;

import kotlin.jvm.internal.Intrinsics;

import app.models.CargoCamera;

public final class WriteImageCommand extends BleConfiguration {
    public final CargoCamera camera;

    public WriteImageCommand(CargoCamera camera) {
        super(null);
        this.camera = camera;
    }

    @Override
    public String toString() {
        // Unlike the other commands, the prefix keeps the Command suffix, so log lines read
        // WriteImageCommand(camera=...).
        return "WriteImageCommand(camera=" + this.camera + ')';
    }

    @Override
    public int hashCode() {
        return this.camera.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WriteImageCommand)) {
            return false;
        } else {
            WriteImageCommand command = (WriteImageCommand)other;
            return Intrinsics.areEqual(this.camera, command.camera);
        }
    }
}
