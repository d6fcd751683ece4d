package storage;

import com.google.android.gms.tasks.OnFailureListener;

import valdatix.mobile.fstlib.ui.fragment.ReadableDocumentFragment;

/**
 * Failure of a document download. Kind 1 is the licence agreement download: the fragment shows the
 * copy kept on the device instead.
 */
public final class FragmentErrorHandler implements OnFailureListener {
    public final Object target;
    public final int kind;

    public FragmentErrorHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        ((ReadableDocumentFragment) target).showLicenseAgreement();
    }
}
