/*
 * Lists the phases of a link as four stateless singleton variants: Searching, Linking, Linked and
 * Lost. Telemetry.Status uses them for its overall state and its per-zone states.
 */
package app.sensor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ConnectionPhase {

    public static final class Searching extends ConnectionPhase {
        public static final Searching INSTANCE = new Searching();
        public Searching() {
            super(null);
        }
    }

    public static final class Linking extends ConnectionPhase {
        public static final Linking INSTANCE = new Linking();
        public Linking() {
            super(null);
        }
    }

    public static final class Linked extends ConnectionPhase {
        public static final Linked INSTANCE = new Linked();
        public Linked() {
            super(null);
        }
    }

    public static final class Lost extends ConnectionPhase {
        public static final Lost INSTANCE = new Lost();
        public Lost() {
            super(null);
        }
    }

    /**
     * The marker argument is ignored and each variant passes null. No variant overrides equals, so
     * only the same instance compares equal.
     */
    public ConnectionPhase(DefaultConstructorMarker marker) {
    }
}
