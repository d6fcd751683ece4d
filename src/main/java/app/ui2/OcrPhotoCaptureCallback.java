package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

import callbacks.FragmentFailureHandler;
import ui.callbacks.FragmentResultHandler;
import valdatix.mobile.fstlib.ui.fragment.OcrPhotoFragment;

public final class OcrPhotoCaptureCallback implements androidx.camera.core.ImageCapture.OnImageSavedCallback {

    /**
     * Reference of outer class.
     */
    public final OcrPhotoFragment fragment;

    /** Saved file for this photo capture */
    public final File file;

    /**
     * Constructor of this class.
     *
     * @param fragment reference of outer class
     * @param file saved file for this photo capture
     */
    public OcrPhotoCaptureCallback(OcrPhotoFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    /**
     * When the photo has been saved, run text recognition on it.
     */
    @Override
    public void onImageSaved(androidx.camera.core.ImageCapture.OutputFileResults output) {
        Intrinsics.checkNotNullParameter(output, "output");
        Uri savedUri = Uri.fromFile(file);
        Intrinsics.stringPlus("Photo capture succeeded: ", savedUri);

        try {
            com.google.mlkit.vision.common.InputImage image = com.google.mlkit.vision.common.InputImage.fromFilePath(fragment.requireActivity(), savedUri);
            fragment.scanner.process(image)
                .addOnSuccessListener(new FragmentResultHandler(fragment, 2))
                .addOnFailureListener(new FragmentFailureHandler(fragment, 2));
        }
        catch (IOException e) {
            String[] companion = OcrPhotoFragment.Companion;
            fragment.getLoadingDialog().dismiss();
            e.printStackTrace();
        }
    }

    /** If photo error, try to dismiss this loading dialog */
    @Override
    public void onError(androidx.camera.core.ImageCaptureException exc) {
        Intrinsics.checkNotNullParameter(exc, "");
        String[] companion = OcrPhotoFragment.Companion;
        fragment.getLoadingDialog().dismiss();
        Intrinsics.stringPlus("Photo capture failed: ", exc.getMessage());
    }
}
