/*
 * Holds the views of a camera preview screen: a constraint-layout root with a preview surface and
 * a capture button. The root is what getRoot returns.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class CameraPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton btnCapture;

    public final PreviewView previewView;

    // The name the OCR screen reads for the capture button.
    public final MaterialButton captureButton;

    /**
     * The capture button is stored twice, as btnCapture and captureButton, so both names refer to
     * the same view object.
     */
    public CameraPreviewBinding(ConstraintLayout rootView,
            MaterialButton btnCapture, PreviewView previewView) {
        this.rootView = rootView;
        this.btnCapture = btnCapture;
        this.previewView = previewView;
        this.captureButton = btnCapture;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
