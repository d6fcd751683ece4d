/*
 * Models an antenna power reading as a closed set of states. Absent carries no value, and
 * Initialized, Shorted, Unknown, Uninitialized and Ok each carry an int power level. Callers read
 * the level through getAntennaPower, which returns null for Absent and a boxed int for the others,
 * so code that holds only the base type must handle null. Each value class compares by its number,
 * but only against its own class, so the same number under two states is unequal. Hashing and the
 * printed form follow that same number.
 */
package app.sensor;


public abstract class AntennaPowerState {

    // Subclasses pass a null marker through super(null)
    public AntennaPowerState(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public AntennaPowerState() {}

    /**
     * Returns null when there is no reading (Absent) and a boxed int otherwise, so callers that
     * unbox the result must check for null first.
     */
    public abstract Integer getAntennaPower();

    public static final class Absent extends AntennaPowerState {
        /**
         * Absent does not override equals, so comparisons against it rely on identity. Using
         * INSTANCE rather than new Absent() keeps those comparisons consistent.
         */
        public static final Absent INSTANCE = new Absent();

        public Absent() {
            super(null);
        }

        @Override
        public Integer getAntennaPower() {
            // Null stands for "no power value", which is what sets Absent apart from the value
            // states.
            return null;
        }

    }

    public static final class Initialized extends AntennaPowerState {
        /**
         * Kept as a primitive and boxed again on each read through getAntennaPower.
         */
        public final int antennaPower;

        public Initialized(int i) {
            super(null);
            this.antennaPower = i;
        }

        @Override
        public Integer getAntennaPower() {
            return this.antennaPower;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Initialized)) {
                return false;
            }
            Initialized other = (Initialized) obj;
            // Unboxing cannot fail here because this class's getAntennaPower never returns null.
            // Initialized(3) equals Initialized(3) but not Ok(3), which the instanceof test has
            // already rejected.
            return this.getAntennaPower().intValue()
                    == other.getAntennaPower().intValue();
        }

        @Override
        public int hashCode() {
            // Integer.hashCode is the value itself, so Initialized(7) hashes to 7 and agrees with
            // equals.
            return this.getAntennaPower().hashCode();
        }

        @Override
        public String toString() {
            // Produces text such as Initialized(antennaPower=12).
            StringBuilder b = new StringBuilder("Initialized(antennaPower=");
            b.append(this.getAntennaPower().intValue());
            b.append(')');
            return b.toString();
        }
    }

    public static final class Shorted extends AntennaPowerState {
        /**
         * Means the same as the Initialized field; only the class tells the two states apart.
         */
        public final int antennaPower;

        public Shorted(int i) {
            super(null);
            this.antennaPower = i;
        }

        @Override
        public Integer getAntennaPower() {
            return this.antennaPower;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Shorted)) {
                return false;
            }
            Shorted other = (Shorted) obj;
            // Same rule as Initialized: Shorted(4) equals only another Shorted(4).
            return this.getAntennaPower().intValue()
                    == other.getAntennaPower().intValue();
        }

        @Override
        public int hashCode() {
            return this.getAntennaPower().hashCode();
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder("Shorted(antennaPower=");
            b.append(this.getAntennaPower().intValue());
            b.append(')');
            return b.toString();
        }
    }

    public static final class Unknown extends AntennaPowerState {
        /**
         * A plain int, so even this state always reports a non-null number through
         * getAntennaPower.
         */
        public final int antennaPower;

        public Unknown(int i) {
            super(null);
            this.antennaPower = i;
        }

        @Override
        public Integer getAntennaPower() {
            return this.antennaPower;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Unknown)) {
                return false;
            }
            Unknown other = (Unknown) obj;
            return this.getAntennaPower().intValue()
                    == other.getAntennaPower().intValue();
        }

        @Override
        public int hashCode() {
            return this.getAntennaPower().hashCode();
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder("Unknown(antennaPower=");
            b.append(this.getAntennaPower().intValue());
            b.append(')');
            return b.toString();
        }
    }

    public static final class Uninitialized extends AntennaPowerState {
        /**
         * Holds a number even though the state is named uninitialized; getAntennaPower returns it
         * boxed and never null.
         */
        public final int antennaPower;

        public Uninitialized(int i) {
            super(null);
            this.antennaPower = i;
        }

        @Override
        public Integer getAntennaPower() {
            return this.antennaPower;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Uninitialized)) {
                return false;
            }
            Uninitialized other = (Uninitialized) obj;
            return this.getAntennaPower().intValue()
                    == other.getAntennaPower().intValue();
        }

        @Override
        public int hashCode() {
            return this.getAntennaPower().hashCode();
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder("Uninitialized(antennaPower=");
            b.append(this.getAntennaPower().intValue());
            b.append(')');
            return b.toString();
        }
    }

    public static final class Ok extends AntennaPowerState {
        /**
         * Power level for the normal state, compared, hashed and printed exactly as in the other
         * value classes.
         */
        public final int antennaPower;

        public Ok(int i) {
            super(null);
            this.antennaPower = i;
        }

        @Override
        public Integer getAntennaPower() {
            return this.antennaPower;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Ok)) {
                return false;
            }
            Ok other = (Ok) obj;
            return this.getAntennaPower().intValue()
                    == other.getAntennaPower().intValue();
        }

        @Override
        public int hashCode() {
            return this.getAntennaPower().hashCode();
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder("Ok(antennaPower=");
            b.append(this.getAntennaPower().intValue());
            b.append(')');
            return b.toString();
        }
    }

}
