package app.sensor;

/**
 * There is no no-argument constructor, so every subclass must call super with the marker. All
 * seven subclasses are singletons without equals, so compare against INSTANCE or use instanceof.
 */
public abstract class FixType {

    // Subclasses pass a null marker through super(null)
    public FixType(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public static final class DGPS extends FixType {
        public static final DGPS INSTANCE = new DGPS();

        public DGPS() {
            super(null);
        }
    }

    public static final class DeadReckoning extends FixType {
        public static final DeadReckoning INSTANCE = new DeadReckoning();

        public DeadReckoning() {
            super(null);
        }
    }

    public static final class Fix2D extends FixType {
        public static final Fix2D INSTANCE = new Fix2D();

        public Fix2D() {
            super(null);
        }
    }

    public static final class Fix3D extends FixType {
        public static final Fix3D INSTANCE = new Fix3D();

        public Fix3D() {
            super(null);
        }
    }

    public static final class Manual extends FixType {
        public static final Manual INSTANCE = new Manual();

        public Manual() {
            super(null);
        }
    }

    /**
     * This is a different type from GpsFix.NoFix.
     */
    public static final class NoFix extends FixType {
        public static final NoFix INSTANCE = new NoFix();

        public NoFix() {
            super(null);
        }
    }

    public static final class Unknown extends FixType {
        public static final Unknown INSTANCE = new Unknown();

        public Unknown() {
            super(null);
        }
    }

}
