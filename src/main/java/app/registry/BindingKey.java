package app.registry;

/**
 * The key class under which CaptureUtils.putBinding stores a Binding. Only the class itself is used.
 */
public final class BindingKey {
    private BindingKey() {
    }
}
