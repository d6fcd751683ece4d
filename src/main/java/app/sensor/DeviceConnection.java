/*
 * Describes a device connection as either the stateless Idle singleton or Connected, which carries
 * a battery level and compares by that value.
 */
package app.sensor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DeviceConnection {

    public static final class Idle extends DeviceConnection {
        public static final Idle INSTANCE = new Idle();
        public Idle() {
            super(null);
        }
    }

    public static final class Connected extends DeviceConnection {

        public final int batteryLevel;

        public Connected(int batteryLevel) {
            super(null);
            this.batteryLevel = batteryLevel;
        }

        public final int getBatteryLevel() {
            return this.batteryLevel;
        }

        @Override
        public String toString() {
            return "Connected(batteryLevel=" + this.batteryLevel + ')';
        }

        @Override
        public int hashCode() {
            // The hash is the battery level itself, which matches equals: two Connected values
            // with batteryLevel 80 are equal and both hash to 80.
            return this.batteryLevel;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Connected)) {
                return false;
            }
            return this.batteryLevel == ((Connected) obj).batteryLevel;
        }
    }

    public DeviceConnection() {
    }

    /**
     * Ignores the marker and delegates to the no-argument constructor; subclasses pass null.
     */
    public DeviceConnection(DefaultConstructorMarker marker) {
        this();
    }
}
