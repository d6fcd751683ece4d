package app.sensor;

/**
 * Idle, Pressed and Released are singletons compared by identity. There is no no-argument
 * constructor, so subclasses pass the marker.
 */
public abstract class ButtonState {

    // Subclasses pass a null marker through super(null)
    public ButtonState(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public static final class Idle extends ButtonState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Pressed extends ButtonState {
        public static final Pressed INSTANCE = new Pressed();

        public Pressed() {
            super(null);
        }
    }

    public static final class Released extends ButtonState {
        public static final Released INSTANCE = new Released();

        public Released() {
            super(null);
        }
    }

}
