/*
 * Models which charger icon to show as a closed set of variants: three stateless cases
 * (Disconnected, Offline, Unknown), each with a shared INSTANCE, and CustomIcon, which carries an
 * int icon value. Callers tell variants apart by type, and only CustomIcon compares by value.
 */
package app.sensor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ChargerIcon {

    public static final class Disconnected extends ChargerIcon {
        /**
         * No equals is overridden, so equality is identity; a fresh new Disconnected() does not
         * equal INSTANCE, so compare against INSTANCE or use instanceof.
         */
        public static final Disconnected INSTANCE = new Disconnected();
        public Disconnected() {
            super(null);
        }
    }

    public static final class CustomIcon extends ChargerIcon {

        public final int icon;

        public CustomIcon(int icon) {
            super(null);
            this.icon = icon;
        }

        @Override
        public String toString() {
            return "Custom(icon=" + this.icon + ')';
        }

        @Override
        public int hashCode() {
            return this.icon;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CustomIcon)) {
                return false;
            }
            return this.icon == ((CustomIcon) obj).icon;
        }
    }

    public static final class Offline extends ChargerIcon {
        public static final Offline INSTANCE = new Offline();
        public Offline() {
            super(null);
        }
    }

    public static final class Unknown extends ChargerIcon {
        public static final Unknown INSTANCE = new Unknown();
        public Unknown() {
            super(null);
        }
    }

    public ChargerIcon(DefaultConstructorMarker marker) {
    }
}
