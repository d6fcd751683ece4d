/*
 * Lists six operating modes as data-free classes: Busy, Error, Idle, Off, Paused and Ready, each
 * with a shared INSTANCE. None overrides equals, so callers compare against the INSTANCE fields by
 * identity or branch on the subclass with instanceof. Objects made through the public constructors
 * would not match INSTANCE by identity.
 */
package app.sensor;

public abstract class OperationState {

    // Subclasses pass a null marker through super(null)
    public OperationState(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public OperationState() {}

    public static final class Busy extends OperationState {
        public static final Busy INSTANCE = new Busy();

        public Busy() {
            super(null);
        }
    }

    public static final class Error extends OperationState {
        public static final Error INSTANCE = new Error();

        public Error() {
            super(null);
        }
    }

    public static final class Idle extends OperationState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Off extends OperationState {
        public static final Off INSTANCE = new Off();

        public Off() {
            super(null);
        }
    }

    public static final class Paused extends OperationState {
        public static final Paused INSTANCE = new Paused();

        public Paused() {
            super(null);
        }
    }

    public static final class Ready extends OperationState {
        public static final Ready INSTANCE = new Ready();

        public Ready() {
            super(null);
        }
    }

}
