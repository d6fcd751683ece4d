/*
 * Describes temperature in one of two ways. Cold, Hot and Neutral are coarse categories, each a
 * shared instance. Temperature instead carries a numeric value named temperatureInCelsius.
 * Temperature compares with Double.compare and hashes the raw bits, so equals and hashCode agree
 * even for NaN and signed zero.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

public abstract class TemperatureState {

    // Subclasses pass a null marker through super(null)
    public TemperatureState(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public TemperatureState() {}

    public static final class Cold extends TemperatureState {
        /**
         * The three category states have no equals override, so each is matched by identity with
         * its INSTANCE.
         */
        public static final Cold INSTANCE = new Cold();

        public Cold() {
            super(null);
        }
    }

    public static final class Hot extends TemperatureState {
        public static final Hot INSTANCE = new Hot();

        public Hot() {
            super(null);
        }
    }

    public static final class Neutral extends TemperatureState {
        public static final Neutral INSTANCE = new Neutral();

        public Neutral() {
            super(null);
        }
    }

    public static final class Temperature extends TemperatureState {
        public final double temperatureInCelsius;

        public Temperature(double d) {
            super(null);
            this.temperatureInCelsius = d;
        }

        public final double getTemperatureInCelsius() {
            return this.temperatureInCelsius;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Temperature)) {
                return false;
            }
            Temperature other = (Temperature) obj;
            // Double.compare(0.0, -0.0) is nonzero, so Temperature(0.0) and Temperature(-0.0) are
            // unequal, while two NaN readings are equal.
            return Double.compare(this.temperatureInCelsius, other.temperatureInCelsius) == 0;
        }

        @Override
        public int hashCode() {
            long doubleToLongBits = Double.doubleToLongBits(this.temperatureInCelsius);
            // Uses the same folding as Double.hashCode, XOR-ing the high and low 32 bits. For 1.0,
            // the bits 0x3FF0000000000000 give 0x3FF00000.
            return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder("Temperature(temperatureInCelsius=");
            b.append(this.temperatureInCelsius);
            b.append(')');
            return b.toString();
        }
    }

}
