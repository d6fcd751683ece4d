/*
 * Binds the QR scanner's back camera to the scanner fragment. It takes the provider from the
 * future, routes the preview to the view finder and feeds frames to ScannerAnalyzer on the
 * fragment's camera executor. Any failure is logged and leaves the camera unbound.
 */
package callback;

import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import app.binding.QrCodeScannerBinding;
import app.ui2.QrCodeScanListener;
import valdatix.mobile.fstlib.ui.fragment.QrCodeScannerFragment;

/**
 * Runs on the main thread once the camera provider is ready: binds the preview and a frame
 * analysis whose ScannerAnalyzer hands each decoded QR code to QrCodeScanListener.
 */
public final class CameraBindTask implements Runnable {
    public final ListenableFuture<ProcessCameraProvider> future;
    public final QrCodeScannerFragment fragment;
    public final int kind;

    public CameraBindTask(ListenableFuture<ProcessCameraProvider> future, QrCodeScannerFragment fragment, int kind) {
        this.future = future;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // get blocks until the provider is ready; an interrupted or failed future throws, and
            // the catch below logs it.
            ProcessCameraProvider cameraProvider = future.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(((QrCodeScannerBinding) fragment.binding).viewFinder.getSurfaceProvider());
            ImageAnalysis analysis = new ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build();
            analysis.setAnalyzer(fragment.cameraExecutor,
                    new QrCodeScannerFragment.ScannerAnalyzer(new QrCodeScanListener(fragment)));
            // Clears use cases bound earlier, so binding again does not clash with them.
            cameraProvider.unbindAll();
            // Tying the use cases to the fragment's lifecycle starts and stops the camera with the
            // fragment.
            cameraProvider.bindToLifecycle(fragment, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
        } catch (Exception exc) {
            Log.e("QrCodeScannerFragment", "Use case binding failed", exc);
        }
    }
}
