/*
 * Tracks a label as one of three states. Empty and Idle are shared instances without data. Labeled
 * carries a non-null text and compares and hashes by that text through Intrinsics.areEqual and
 * String.hashCode.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

public abstract class LabelState {

    // Subclasses pass a null marker through super(null)
    public LabelState(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public LabelState() {}

    public static final class Empty extends LabelState {
        /**
         * Empty and Idle are separate states; neither overrides equals, so each is matched by
         * identity with its INSTANCE.
         */
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    public static final class Idle extends LabelState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Labeled extends LabelState {
        public final String label;

        public Labeled(String str) {
            super(null);
            // Rejects null with an exception, so getLabel, equals and hashCode can assume a value
            // is present.
            Intrinsics.checkNotNullParameter(str, "label");
            this.label = str;
        }

        public final String getLabel() {
            return this.label;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Labeled)) {
                return false;
            }
            Labeled other = (Labeled) obj;
            return Intrinsics.areEqual(this.label, other.label);
        }

        @Override
        public int hashCode() {
            // Agrees with equals because both depend only on the label text.
            return this.label.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder("Connected(label=");
            b.append(this.label);
            b.append(')');
            return b.toString();
        }
    }

}
