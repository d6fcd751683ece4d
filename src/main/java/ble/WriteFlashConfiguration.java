/*
 * A command that sets a flash configuration for one cargo camera slot; SerialHandler sends its
 * values joined by commas. equals and hashCode compare the array by content, which arrays do not
 * do by default.
 */
package ble;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.models.CargoCamera;

/**
 * Equal only when camera and configuration values both match.
 */
public final class WriteFlashConfiguration extends BleConfiguration {
    public final CargoCamera camera;
    public final int[] config;

    public WriteFlashConfiguration(CargoCamera camera, int[] config) {
        super(null);
        this.camera = camera;
        this.config = config;
    }

    @Override
    public String toString() {
        return "WriteFlashConfiguration(camera=" + this.camera + ", config=" + Arrays.toString(this.config) + ')';
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes contents, so two commands built separately for one camera with
        // [1, 2, 3] hash alike, as equals requires.
        return this.camera.hashCode() * 31 + Arrays.hashCode(this.config);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WriteFlashConfiguration)) {
            return false;
        } else {
            WriteFlashConfiguration command = (WriteFlashConfiguration) other;
            // Intrinsics.areEqual compares the cameras with a null-tolerant equals.
            return Intrinsics.areEqual(this.camera, command.camera) && Arrays.equals(this.config, command.config);
        }
    }
}
