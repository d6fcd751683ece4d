package room.flow;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Outlined helper: fails a pending completer with an OperationCanceledException carrying the
 * message.
 */
public final class StringFormat {
    public static void failCompleter(String message, CallbackToFutureAdapter.Completer<?> completer) {
        completer.setException(new CameraControl.OperationCanceledException(message));
    }
}
