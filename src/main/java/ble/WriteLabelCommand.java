/*
 * Immutable request to write a label string to one CargoCamera. Two requests are equal only when
 * both the cameras and the labels are equal.
 */
package ble;

import kotlin.jvm.internal.Intrinsics;

import app.models.CargoCamera;

public final class WriteLabelCommand extends BleConfiguration {
    public final CargoCamera camera;
    public final String label;

    public WriteLabelCommand(CargoCamera camera, String label) {
        super(null);
        this.camera = camera;
        this.label = label;
    }

    @Override
    public String toString() {
        return "WriteLabel(camera=" + this.camera + ", label=" + this.label + ')';
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based scheme as the other two-field commands: camera hash 4 and label
        // hash 9 give 4*31+9 = 133. Camera and label must both be non-null here, while equals
        // tolerates nulls.
        return this.camera.hashCode() * 31 + this.label.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WriteLabelCommand)) {
            return false;
        } else {
            WriteLabelCommand command = (WriteLabelCommand)other;
            if (!Intrinsics.areEqual(this.camera, command.camera)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.label, command.label);
            }
        }
    }
}
