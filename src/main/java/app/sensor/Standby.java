package app.sensor;

/**
 * Only Active exists. There is no no-argument constructor, so subclasses pass the marker.
 */
public abstract class Standby {

    // Subclasses pass a null marker through super(null)
    public Standby(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public static final class Active extends Standby {
        public static final Active INSTANCE = new Active();

        public Active() {
            super(null);
        }
    }

}
