/*
 * Holds the SDK version as either Known, carrying a non-null version string, or the shared Unknown
 * instance. Known compares and hashes by that string.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

public abstract class SdkVersionState {

    // Subclasses pass a null marker through super(null)
    public SdkVersionState(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public SdkVersionState() {}

    public static final class Known extends SdkVersionState {
        /**
         * No getter is defined, so readers use the public final field directly.
         */
        public final String version;

        public Known(String str) {
            super(null);
            // Rejects null, so equals and hashCode always work on a real string.
            Intrinsics.checkNotNullParameter(str, "version");
            this.version = str;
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

    public static final class Unknown extends SdkVersionState {
        /**
         * Unknown has no equals override; compare against INSTANCE.
         */
        public static final Unknown INSTANCE = new Unknown();

        public Unknown() {
            super(null);
        }
    }

}
