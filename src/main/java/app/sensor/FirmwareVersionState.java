/*
 * Holds the firmware version as either Known, carrying a version string, or the shared Unknown
 * instance. Known compares by its string through Intrinsics.areEqual, so two Known values with the
 * same text are equal.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

public abstract class FirmwareVersionState {

    // Subclasses pass a null marker through super(null)
    public FirmwareVersionState(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public FirmwareVersionState() {}

    public static final class Known extends FirmwareVersionState {
        /**
         * Stored as given, because this constructor performs no null check.
         */
        public final String version;

        public Known(String str) {
            super(null);
            this.version = str;
        }

        public final String getVersion() {
            return this.version;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Known)) {
                return false;
            }
            Known other = (Known) obj;
            return Intrinsics.areEqual(this.version, other.version);
        }

        @Override
        public int hashCode() {
            // Hashes the stored string directly, which agrees with the string comparison in
            // equals.
            return this.version.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder("Connected(version=");
            b.append(this.version);
            b.append(')');
            return b.toString();
        }
    }

    public static final class Unknown extends FirmwareVersionState {
        /**
         * Unknown has no equals override, so identity decides equality; reuse INSTANCE.
         */
        public static final Unknown INSTANCE = new Unknown();

        public Unknown() {
            super(null);
        }
    }

}
