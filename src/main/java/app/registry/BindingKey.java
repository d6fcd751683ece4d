package app.registry;

/**
 * The key class under which CaptureUtils.putBinding stores a Binding. Only its class object is
 * used.
 */
public final class BindingKey {
    private BindingKey() {
    }
}
