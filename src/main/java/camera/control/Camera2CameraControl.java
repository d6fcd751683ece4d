/*
 * Holds capture-request options for a camera and ties each options update to a single pending
 * completer. buildOptions snapshots the options under the lock and tags them with the completer's
 * hash. CaptureCallbackAdapter completes that completer when a result carrying the tag comes back.
 * UpdateTask flips the active flag, which decides whether updates reach the camera at once.
 */
package camera.control;

import room.flow.StringFormat;

import java.util.concurrent.Executor;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.camera2.impl.Camera2ImplConfig;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Camera2CameraControl {
    public final Camera2CameraControlImpl camera;
    public final Executor executor;
    public final Camera2CameraControlImpl.CaptureResultListener captureCallback;
    public boolean active;
    public final Object lock;
    public Camera2ImplConfig.Builder optionsBuilder;
    public CallbackToFutureAdapter.Completer<Void> pendingCompleter;
    /**
     * Set when an options change arrives while inactive, so that activation can push the session
     * config at that point.
     */
    public boolean updatePending;

    public Camera2CameraControl(Camera2CameraControlImpl cameraControlImpl, Executor executor) {
        this.active = false;
        this.updatePending = false;
        this.lock = new Object();
        this.optionsBuilder = new Camera2ImplConfig.Builder();
        this.captureCallback = new CaptureCallbackAdapter(this);
        this.camera = cameraControlImpl;
        this.executor = executor;
    }

    public Camera2ImplConfig buildOptions() {
        synchronized (this.lock) {
            CallbackToFutureAdapter.Completer<Void> completer = this.pendingCompleter;
            if (completer != null) {
                // tag the request so the capture callback can match its result
                MutableConfig mutableConfig = this.optionsBuilder.getMutableConfig();
                Config.Option tagOption = Camera2ImplConfig.CAPTURE_REQUEST_TAG_OPTION;
                // This hashCode is the value CaptureCallbackAdapter later compares against the
                // result's tag.
                Integer tag = completer.hashCode();
                mutableConfig.insertOption(tagOption, Config.OptionPriority.OPTIONAL, tag);
            }
            return this.optionsBuilder.build();
        }
    }

    public final void setPendingCompleter(CallbackToFutureAdapter.Completer<Void> completer) {
        // Marked before the active check. It is cleared here only when the session config is
        // pushed right away.
        this.updatePending = true;
        CallbackToFutureAdapter.Completer<Void> previous = this.pendingCompleter;
        if (previous == null) {
            previous = null;
        }
        this.pendingCompleter = completer;
        if (this.active) {
            this.camera.updateSessionConfig();
            this.updatePending = false;
        }
        // A completer replaced by a newer one is failed, so only the latest request waits for a
        // tagged result.
        if (previous != null) {
            StringFormat.failCompleter("Camera2CameraControl was updated with new options.", previous);
        }
    }

}
