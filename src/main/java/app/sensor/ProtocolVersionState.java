/*
 * Holds the protocol version as either Known, carrying a non-null version string, or the shared
 * Unknown instance. Known compares and hashes by that string, so equal text means equal state.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProtocolVersionState {

    // Subclasses pass a null marker through super(null)
    public ProtocolVersionState(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public ProtocolVersionState() {}

    public static final class Known extends ProtocolVersionState {
        public final String version;

        public Known(String str) {
            super(null);
            // Rejects null, which lets hashCode call version.hashCode directly.
            Intrinsics.checkNotNullParameter(str, "version");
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
            // Known("2") equals Known("2") but not Known("2.0"), since the strings are compared as
            // text.
            return Intrinsics.areEqual(this.version, other.version);
        }

        @Override
        public int hashCode() {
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

    public static final class Unknown extends ProtocolVersionState {
        /**
         * Matched by identity, because Unknown does not override equals.
         */
        public static final Unknown INSTANCE = new Unknown();

        public Unknown() {
            super(null);
        }
    }

}
