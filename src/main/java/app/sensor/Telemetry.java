/*
 * Represents the latest sensor reading as either the Empty singleton or a Status snapshot. A
 * snapshot holds a timestamp, an optional temperature, two sensor-error flags and four
 * ConnectionPhase values: one overall and one per zone. Status is a value type whose equals and
 * hashCode both cover all eight fields.
 */
package app.sensor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class Telemetry {

    public static final class Empty extends Telemetry {
        public static final Empty INSTANCE = new Empty();
        public Empty() {
            super(null);
        }
    }

    public static final class Status extends Telemetry {
        public final long time;
        /**
         * Nullable: a missing reading hashes as 0, and two nulls compare equal through
         * Intrinsics.areEqual.
         */
        public final Double temperature;
        public final boolean temperatureSensorError;
        public final boolean cargoSensorError;
        /**
         * This is the only non-final field; reassigning it changes the hash of a Status already
         * stored in a hash-based collection.
         */
        public ConnectionPhase status;
        public final ConnectionPhase zone1Status;
        public final ConnectionPhase zone2Status;
        public final ConnectionPhase zone3Status;

        public Status(
            long time,
            Double temperature,
            boolean temperatureSensorError,
            boolean cargoSensorError,
            ConnectionPhase status,
            ConnectionPhase zone1Status,
            ConnectionPhase zone2Status,
            ConnectionPhase zone3Status
        ) {
            super(null);
            // All four phases are required, and a null in any of them is rejected before any field
            // is set; temperature may be null.
            Intrinsics.checkNotNullParameter(status, "status");
            Intrinsics.checkNotNullParameter(zone1Status, "zone1Status");
            Intrinsics.checkNotNullParameter(zone2Status, "zone2Status");
            Intrinsics.checkNotNullParameter(zone3Status, "zone3Status");
            this.time = time;
            this.temperature = temperature;
            this.temperatureSensorError = temperatureSensorError;
            this.cargoSensorError = cargoSensorError;
            this.status = status;
            this.zone1Status = zone1Status;
            this.zone2Status = zone2Status;
            this.zone3Status = zone3Status;
        }

        public Status(long time, Double temperature, boolean temperatureSensorError, boolean cargoSensorError, ConnectionPhase status, ConnectionPhase zone1Status, ConnectionPhase zone2Status, ConnectionPhase zone3Status, int mask) {
            // Bit 16 replaces status with Searching. The zone arguments are not used: each zone
            // becomes Searching when its bit (32, 64 or 128) is set and null otherwise, and the
            // primary constructor rejects null, so all three zone bits must be set. Mask 224 keeps
            // the given status, and mask 240 makes all four Searching.
            this(time, temperature, temperatureSensorError, cargoSensorError, (mask & 16) != 0 ? ConnectionPhase.Searching.INSTANCE : status, (mask & 32) != 0 ? ConnectionPhase.Searching.INSTANCE : null, (mask & 64) != 0 ? ConnectionPhase.Searching.INSTANCE : null, (mask & 128) != 0 ? ConnectionPhase.Searching.INSTANCE : null);
        }

        public final boolean isCargoSensorError() {
            return this.cargoSensorError;
        }

        public final ConnectionPhase getStatus() {
            return this.status;
        }

        public final Double getTemperature() {
            return this.temperature;
        }

        public final boolean isTemperatureSensorError() {
            return this.temperatureSensorError;
        }

        public final long getTime() {
            return this.time;
        }

        public final ConnectionPhase getZone1Status() {
            return this.zone1Status;
        }

        public final ConnectionPhase getZone2Status() {
            return this.zone2Status;
        }

        public final ConnectionPhase getZone3Status() {
            return this.zone3Status;
        }

        @Override
        public String toString() {
            return "Connected(time=" + this.time + ", temperature=" + this.temperature + ", temperatureSensorError=" + this.temperatureSensorError + ", cargoSensorError=" + this.cargoSensorError + ", status=" + this.status + ", zone1Status=" + this.zone1Status + ", zone2Status=" + this.zone2Status + ", zone3Status=" + this.zone3Status + ')';
        }

        @Override
        public int hashCode() {
            long timeValue = this.time;
            // Uses the usual multiply-by-31 scheme: time folds to an int as time ^ (time >>> 32),
            // a null temperature counts 0 and each flag counts 1 or 0. For time 5 and a null
            // temperature this gives (5*31 + 0)*31 = 4805, and a false temperature flag then makes
            // (4805 + 0)*31 = 148955.
            int hashCode = ((((int) (timeValue ^ (timeValue >>> 32))) * 31) + (this.temperature == null ? 0 : this.temperature.hashCode())) * 31;
            int temperatureErrorHash = this.temperatureSensorError ? 1 : 0;
            int result = (hashCode + temperatureErrorHash) * 31;
            int cargoErrorHash = this.cargoSensorError ? 1 : 0;
            return ((((((((result + cargoErrorHash) * 31) + this.status.hashCode()) * 31) + this.zone1Status.hashCode()) * 31) + this.zone2Status.hashCode()) * 31) + this.zone3Status.hashCode();
        }

        /**
         * Compares the fields in the order hashCode mixes them and returns false at the first
         * mismatch. The phases match only when they are the same instance, since they define no
         * equals of their own.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Status)) {
                return false;
            }
            Status other = (Status) obj;
            if (this.time != other.time) {
                return false;
            }
            if (!Intrinsics.areEqual(this.temperature, other.temperature)) {
                return false;
            }
            if (this.temperatureSensorError != other.temperatureSensorError) {
                return false;
            }
            if (this.cargoSensorError != other.cargoSensorError) {
                return false;
            }
            if (!Intrinsics.areEqual(this.status, other.status)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.zone1Status, other.zone1Status)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.zone2Status, other.zone2Status)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.zone3Status, other.zone3Status)) {
                return false;
            }
            return true;
        }
    }

    public Telemetry() {
    }

    /**
     * Ignores its marker and delegates to the no-argument constructor; variants pass null.
     */
    public Telemetry(DefaultConstructorMarker marker) {
        this();
    }
}
