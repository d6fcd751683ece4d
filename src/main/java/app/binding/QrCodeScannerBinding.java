/*
 * Holds the QR scanner screen's camera preview and its root in final fields that the constructor
 * sets; getRoot returns the ConstraintLayout that holds the screen.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for fst_fragment_qr_code_scanner: the camera preview under a ConstraintLayout root.
 * QrCodeScannerBindingInflater builds it.
 */
public final class QrCodeScannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The CameraX preview surface for the scanner.
     */
    public final PreviewView viewFinder;

    public QrCodeScannerBinding(ConstraintLayout rootView, PreviewView viewFinder) {
        this.rootView = rootView;
        this.viewFinder = viewFinder;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
