/*
 * Watches capture results for the one that answers a Camera2CameraControl's pending update, then
 * completes that update's completer with null.
 */
package camera.control;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

import androidx.camera.core.impl.TagBundle;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureCallbackAdapter
implements Camera2CameraControlImpl.CaptureResultListener {
    public final Camera2CameraControl control;

    public CaptureCallbackAdapter(Camera2CameraControl camera2CameraControl) {
        this.control = camera2CameraControl;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        // Matches only when three checks pass: a completer is pending, the request tag is a
        // TagBundle, and its "Camera2CameraControl" entry equals the completer's hashCode. If any
        // check fails, the completer stays pending.
        Camera2CameraControl camera2CameraControl = this.control;
        Object tag;
        Integer tagValue;
        CallbackToFutureAdapter.Completer<Void> completer;
        // completes the pending request once a result tagged with it arrives
        if (camera2CameraControl.pendingCompleter != null && (tag = totalCaptureResult.getRequest().getTag()) instanceof TagBundle
                && (tagValue = (Integer) ((TagBundle) tag).getTag("Camera2CameraControl")) != null
                && tagValue.equals(camera2CameraControl.pendingCompleter.hashCode())) {
            // The pending field is cleared before set(null) is called, so a later result with the
            // same tag cannot complete it again.
            completer = camera2CameraControl.pendingCompleter;
            camera2CameraControl.pendingCompleter = null;
        } else {
            completer = null;
        }
        if (completer != null) {
            completer.set(null);
        }
        // Always returns false, whatever the result.
        return false;
    }
}
