/*
 * Binds the OCR screen's back camera: a preview shown in the fragment's preview view, plus a photo
 * capture use case. A binding failure is only logged.
 */
package callback;

import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import app.binding.CameraPreviewBinding;
import valdatix.mobile.fstlib.ui.fragment.OcrPhotoFragment;

/**
 * Runs on the main thread once the camera provider is ready: binds the preview and the photo
 * capture use case of the OCR screen to its lifecycle.
 */
public final class CameraSetupRunnable implements Runnable {
    public final ListenableFuture<ProcessCameraProvider> future;
    public final OcrPhotoFragment fragment;
    public final int kind;

    public CameraSetupRunnable(ListenableFuture<ProcessCameraProvider> future, OcrPhotoFragment fragment, int kind) {
        this.future = future;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // get blocks until the provider is ready and throws if the future failed; the catch
            // below logs it.
            ProcessCameraProvider cameraProvider = future.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(((CameraPreviewBinding) fragment.binding).previewView.getSurfaceProvider());
            // Kept on the fragment so the fragment can take photos with the same use case that is
            // bound here.
            fragment.imageCapture = new ImageCapture.Builder().build();
            // Clears earlier bindings, so running this again does not clash with use cases already
            // bound.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(fragment, CameraSelector.DEFAULT_BACK_CAMERA, preview, fragment.imageCapture);
        } catch (Exception exc) {
            Log.e("OcrPhotoFragment", "Use case binding failed", exc);
        }
    }
}
