package app.ui2;

public final class NoOpFailureListener implements m5.d_2 {
    public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();
    
    @Override
    public final void e(Exception exception) {
    }
}
