package app.registry;

/**
 * The value type CaptureUtils.putBinding stores in a factory map. Nothing in the app calls
 * putBinding, so no member of it is used.
 */
public interface Binding {
}
