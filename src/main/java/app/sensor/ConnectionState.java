/*
 * Describes the Bluetooth connection lifecycle as a closed set of states. Idle, Initializing and
 * Disconnecting are data-free with a shared INSTANCE. Disconnected holds a message, Connecting and
 * Connected hold a BluetoothDevice, and FailedToConnect holds a device plus a status code. The
 * value classes compare their fields through Intrinsics.areEqual, which treats two nulls as equal.
 * The data-free states do not override equals, so they match only by identity.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.bluetooth.BluetoothDevice;

public abstract class ConnectionState {

    // Subclasses pass a null marker through super(null)
    public ConnectionState(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public ConnectionState() {}

    public static final class Disconnected extends ConnectionState {
        /**
         * Never null once built, because the one-argument constructor rejects null through
         * checkNotNullParameter before assigning.
         */
        public final String message;

        public Disconnected() {
            // Passes mask 1, so the masked constructor supplies the empty string as the message.
            this(null, 1);
        }

        public Disconnected(String str) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "message");
            this.message = str;
        }

        // Bit 0 of the mask selects the default message
        public Disconnected(String str, int i) {
            // With mask 1, (1 & 1) != 0 chooses the empty string, which then passes through the
            // validating one-argument constructor.
            this((i & 1) != 0 ? "" : null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Disconnected)) {
                return false;
            }
            Disconnected other = (Disconnected) obj;
            return Intrinsics.areEqual(this.message, other.message);
        }

        @Override
        public int hashCode() {
            // Can call hashCode directly because the constructor guarantees a non-null message.
            return this.message.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder("Disconnected(message=");
            b.append(this.message);
            b.append(')');
            return b.toString();
        }
    }

    public static final class Initializing extends ConnectionState {
        /**
         * Without an equals override, this state is matched by identity, so compare against
         * INSTANCE.
         */
        public static final Initializing INSTANCE = new Initializing();

        public Initializing() {
            super(null);
        }
    }

    public static final class Disconnecting extends ConnectionState {
        public static final Disconnecting INSTANCE = new Disconnecting();

        public Disconnecting() {
            super(null);
        }
    }

    public static final class Connected extends ConnectionState {
        /**
         * The constructor does not check this for null; equals and hashCode below both accept a
         * null device.
         */
        public final BluetoothDevice device;

        public Connected(BluetoothDevice bluetoothDevice) {
            super(null);
            this.device = bluetoothDevice;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Connected)) {
                return false;
            }
            Connected other = (Connected) obj;
            return Intrinsics.areEqual(this.device, other.device);
        }

        @Override
        public int hashCode() {
            BluetoothDevice bluetoothDevice = this.device;
            // A null device hashes to 0, which is consistent with areEqual treating two null
            // devices as equal.
            return bluetoothDevice == null ? 0 : bluetoothDevice.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder("Connected(device=");
            b.append(this.device);
            b.append(')');
            return b.toString();
        }
    }

    public static final class Connecting extends ConnectionState {
        public final BluetoothDevice device;

        public Connecting(BluetoothDevice bluetoothDevice) {
            super(null);
            this.device = bluetoothDevice;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Connecting)) {
                return false;
            }
            Connecting other = (Connecting) obj;
            return Intrinsics.areEqual(this.device, other.device);
        }

        @Override
        public int hashCode() {
            return this.device.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder("Connecting(device=");
            b.append(this.device);
            b.append(')');
            return b.toString();
        }
    }

    public static final class Idle extends ConnectionState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class FailedToConnect extends ConnectionState {
        public final BluetoothDevice device;
        /**
         * Status code reported for the failed attempt. It takes part in equals and hashCode
         * together with the device, so the same device with a different code is a different state.
         */
        public final int errorStatusCode;

        public FailedToConnect(BluetoothDevice bluetoothDevice, int i) {
            super(null);
            this.device = bluetoothDevice;
            this.errorStatusCode = i;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FailedToConnect)) {
                return false;
            }
            FailedToConnect other = (FailedToConnect) obj;
            return Intrinsics.areEqual(this.device, other.device)
                    && this.errorStatusCode == other.errorStatusCode;
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier combination: the device hash times 31, plus the code.
            return (this.device.hashCode() * 31) + this.errorStatusCode;
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder("FailedToConnect(device=");
            b.append(this.device);
            b.append(", errorStatusCode=");
            b.append(this.errorStatusCode);
            b.append(')');
            return b.toString();
        }
    }

}
