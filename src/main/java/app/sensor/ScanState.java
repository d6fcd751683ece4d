package app.sensor;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Scan states Scanning, Paired and Failed. None overrides equals, so compare them against each
 * INSTANCE.
 */
public abstract class ScanState {

    public static final class Scanning extends ScanState {
        public static final Scanning INSTANCE = new Scanning();
        public Scanning() {
            super(null);
        }
    }

    public ScanState(DefaultConstructorMarker marker) {
    }

    public static final class Paired extends ScanState {
        public static final Paired INSTANCE = new Paired();
        public Paired() {
            super(null);
        }
    }

    public static final class Failed extends ScanState {
        public static final Failed INSTANCE = new Failed();
        public Failed() {
            super(null);
        }
    }
}
