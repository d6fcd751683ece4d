/*
 * Supplies one shared, stateless failure listener that takes no action when its task fails.
 */
package app.ui2;

import com.google.android.gms.tasks.OnFailureListener;

import valdatix.mobile.fstlib.ui.fragment.ReadableDocumentFragment;

public final class ReadableDocumentErrorListener implements OnFailureListener {
    /**
     * One instance serves every caller, since it holds no state.
     */
    public static final ReadableDocumentErrorListener INSTANCE = new ReadableDocumentErrorListener();

    @Override // m5.d_2
    public final void onFailure(Exception exc) {
        // the failure is ignored
        String tag = ReadableDocumentFragment.TAG;
    }
}
