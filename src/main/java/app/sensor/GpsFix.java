/*
 * Represents a location result. NoFix is a shared instance, and Fix is an immutable record of
 * time, fix type, coordinates, speed, heading, dop, city and country. Fix has value equality over
 * all nine fields, comparing doubles and floats with Double.compare and Float.compare rather than
 * ==. Its hashCode is built from the same nine fields in the same order, so equal fixes hash
 * alike.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

public abstract class GpsFix {

    // Subclasses pass a null marker through super(null)
    public GpsFix(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public GpsFix() {}

    public static final class Fix extends GpsFix {
        public final long fixTime;
        public final FixType fixType;
        public final double latitude;
        public final double longitude;
        public final float speed;
        /**
         * Heading, city and country may be null; equals, hashCode and toString all accept null for
         * these three.
         */
        public final String heading;
        public final double dop;
        public final String city;
        public final String country;

        public Fix(long fixTime, FixType fixType, double latitude, double longitude, float speed,
                String heading, double dop, String city, String country) {
            super(null);
            this.fixTime = fixTime;
            this.fixType = fixType;
            this.latitude = latitude;
            this.longitude = longitude;
            this.speed = speed;
            this.heading = heading;
            this.dop = dop;
            this.city = city;
            this.country = country;
        }

        public final double getDop() {
            return this.dop;
        }

        public final long getFixTime() {
            return this.fixTime;
        }

        public final FixType getFixType() {
            return this.fixType;
        }

        public final String getHeading() {
            return this.heading;
        }

        public final double getLatitude() {
            return this.latitude;
        }

        public final double getLongitude() {
            return this.longitude;
        }

        public final float getSpeed() {
            return this.speed;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Fix)) {
                return false;
            }
            Fix other = (Fix) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
            // This keeps equals consistent with the bit-based hashCode below.
            return this.fixTime == other.fixTime
                    && Intrinsics.areEqual(this.fixType, other.fixType)
                    && Double.compare(this.latitude, other.latitude) == 0
                    && Double.compare(this.longitude, other.longitude) == 0
                    && Float.compare(this.speed, other.speed) == 0
                    && Intrinsics.areEqual(this.heading, other.heading)
                    && Double.compare(this.dop, other.dop) == 0
                    && Intrinsics.areEqual(this.city, other.city)
                    && Intrinsics.areEqual(this.country, other.country);
        }

        @Override
        public int hashCode() {
            long j = this.fixTime;
            // Folds the 64-bit time into 32 bits by XOR-ing its halves, then applies the
            // 31-multiplier chain. For example, fixTime 0 contributes 0, which leaves the fixType
            // hash times 31.
            int timeAndTypeHash = (this.fixType.hashCode() + ((int) (j ^ (j >>> 32))) * 31) * 31;
            // The coordinates are hashed from their raw bits, which matches the Double.compare
            // test in equals.
            long doubleToLongBits = Double.doubleToLongBits(this.latitude);
            long doubleToLongBits2 = Double.doubleToLongBits(this.longitude);
            int speedHash = (Float.floatToIntBits(this.speed)
                    + ((timeAndTypeHash + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31
                    + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31) * 31;
            String str = this.heading;
            // A null heading contributes 0 to the hash.
            int headingHash = (speedHash + (str == null ? 0 : str.hashCode())) * 31;
            long dopBits = Double.doubleToLongBits(this.dop);
            String cityName = this.city;
            // dop is folded the same way as the coordinates, and a null city adds 0.
            int cityHash = ((headingHash + ((int) (dopBits ^ (dopBits >>> 32)))) * 31
                    + (cityName == null ? 0 : cityName.hashCode())) * 31;
            String str2 = this.country;
            // Int overflow in this chain wraps around as Java defines, so large hashes never raise
            // an exception.
            return cityHash + (str2 != null ? str2.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder("Connected(fixTime=");
            b.append(this.fixTime);
            b.append(", fixType=");
            b.append(this.fixType);
            b.append(", latitude=");
            b.append(this.latitude);
            b.append(", longitude=");
            b.append(this.longitude);
            b.append(", speed=");
            b.append(this.speed);
            b.append(", heading=");
            b.append((Object) this.heading);
            b.append(", dop=");
            b.append(this.dop);
            b.append(", city=");
            b.append((Object) this.city);
            b.append(", country=");
            b.append((Object) this.country);
            b.append(')');
            return b.toString();
        }
    }

    public static final class NoFix extends GpsFix {
        /**
         * NoFix has no fields and no equals override, so identity with INSTANCE decides equality.
         */
        public static final NoFix INSTANCE = new NoFix();

        public NoFix() {
            super(null);
        }
    }

}
