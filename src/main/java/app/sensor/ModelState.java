/*
 * Holds the device model as either Known, carrying a non-null model string, or the shared Unknown
 * instance. Known compares and hashes by its string.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

public abstract class ModelState {

    // Subclasses pass a null marker through super(null)
    public ModelState(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public ModelState() {}

    public static final class Known extends ModelState {
        public final String model;

        public Known(String str) {
            super(null);
            // Rejects null before assigning, so hashCode can call model.hashCode without a guard.
            Intrinsics.checkNotNullParameter(str, "model");
            this.model = str;
        }

        public final String getModel() {
            return this.model;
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
            // Two Known values with the same model text are equal.
            return Intrinsics.areEqual(this.model, other.model);
        }

        @Override
        public int hashCode() {
            return this.model.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder("Connected(model=");
            b.append(this.model);
            b.append(')');
            return b.toString();
        }
    }

    public static final class Unknown extends ModelState {
        /**
         * Unknown does not override equals; compare against INSTANCE by identity.
         */
        public static final Unknown INSTANCE = new Unknown();

        public Unknown() {
            super(null);
        }
    }

}
