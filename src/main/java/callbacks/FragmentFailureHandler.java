package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import valdatix.mobile.fstlib.ui.fragment.OcrPhotoFragment;

/**
 * Failure side of ui.callbacks.FragmentResultHandler for the photo text recognition: kind 1 (the
 * capture-photo screen) and kind 2 (the OCR screen) both close the loading dialog, so the screen
 * can take another photo.
 */
public final class FragmentFailureHandler implements OnFailureListener {
    public final Object target;
    public final int kind;

    public FragmentFailureHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        ((OcrPhotoFragment) target).getLoadingDialog().dismiss();
        Log.e("OcrPhotoFragment", "Text recognition failed", exception);
    }
}
