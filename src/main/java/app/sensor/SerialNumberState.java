/*
 * Holds the serial number as either Known, carrying a string, or the shared Unknown instance.
 * Known compares by that string through Intrinsics.areEqual and hashes it with String.hashCode.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

public abstract class SerialNumberState {

    // Subclasses pass a null marker through super(null)
    public SerialNumberState(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public SerialNumberState() {}

    public static final class Known extends SerialNumberState {
        /**
         * Stored as given, because this constructor performs no null check.
         */
        public final String serialNumber;

        public Known(String str) {
            super(null);
            this.serialNumber = str;
        }

        public final String getSerialNumber() {
            return this.serialNumber;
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
            // Two Known values with identical serial text are equal regardless of which object
            // holds it.
            return Intrinsics.areEqual(this.serialNumber, other.serialNumber);
        }

        @Override
        public int hashCode() {
            return this.serialNumber.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder("Connected(serialNumber=");
            b.append(this.serialNumber);
            b.append(')');
            return b.toString();
        }
    }

    public static final class Unknown extends SerialNumberState {
        /**
         * Unknown does not override equals, so identity with INSTANCE decides equality.
         */
        public static final Unknown INSTANCE = new Unknown();

        public Unknown() {
            super(null);
        }
    }

}
