/*
 * Reports a scan outcome as one of three data-free states: Failed, Started and Stopped. Each has a
 * shared INSTANCE to compare against by identity, since none overrides equals.
 */
package app.sensor;

public abstract class ScanState2 {

    // Subclasses pass a null marker through super(null)
    public ScanState2(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public ScanState2() {}

    public static final class Failed extends ScanState2 {
        public static final Failed INSTANCE = new Failed();

        public Failed() {
            super(null);
        }
    }

    public static final class Started extends ScanState2 {
        public static final Started INSTANCE = new Started();

        public Started() {
            super(null);
        }
    }

    public static final class Stopped extends ScanState2 {
        public static final Stopped INSTANCE = new Stopped();

        public Stopped() {
            super(null);
        }
    }

}
