/*
 * Turns the outcome of one camera capture request into the result of a CallbackToFutureAdapter
 * future. Completion sets the capture result, cancellation fails it with
 * OperationCanceledException, and failure wraps the CameraCaptureFailure in a
 * CameraControlException. A null completer makes every callback a no-op.
 */
package app.callback;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class ForwardingCaptureCallback extends CameraCaptureCallback {

    /**
     * Completer of the awaited future; once it is settled, further set or setException calls on it
     * have no effect.
     */
    public final CallbackToFutureAdapter.Completer callback;

    public ForwardingCaptureCallback(Camera2CameraControlImpl map, CallbackToFutureAdapter.Completer callback) {

        super();
        this.callback = callback;
    }

    @Override
    public void onCaptureCancelled(int captureConfigId) {
        CallbackToFutureAdapter.Completer c = callback;
        if (c != null) {
            // Cancellation is reported to the waiting future with the message "Camera is closed".
            c.setException(new CameraControl.OperationCanceledException("Camera is closed"));
        }
    }

    @Override
    public void onCaptureCompleted(int captureConfigId, CameraCaptureResult cameraCaptureResult) {
        CallbackToFutureAdapter.Completer c = callback;
        if (c != null) {
            c.set(cameraCaptureResult);
        }
    }

    @Override
    public void onCaptureFailed(int captureConfigId, CameraCaptureFailure failure) {
        CallbackToFutureAdapter.Completer c = callback;
        if (c != null) {
            c.setException(new CameraControlInternal.CameraControlException(failure));
        }
    }
}
