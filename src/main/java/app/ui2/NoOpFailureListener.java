/*
 * Failure listener that ignores every exception; it holds no state, so the single shared INSTANCE
 * serves all callers.
 */
package app.ui2;

public final class NoOpFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();
    
    @Override
    public final void onFailure(Exception exception) {
    }
}
