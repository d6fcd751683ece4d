package app.registry;

/**
 * The binding type CaptureUtils.putBinding stores into a factory map. Nothing in the app calls
 * putBinding, and it reads no member of this type.
 */
public interface Binding {
}
