/*
 * Runs callbacks either on a supplied Executor or, when none is given, by posting them to the main
 * thread's Handler.
 */
package storage.internal;

import android.os.Handler;
import android.os.Looper;

import ui.callbacks.TaskExecutors;

import java.util.concurrent.Executor;

public class CallbackExecutor {
    public final Executor executor;

    public final Handler handler;

    public void execute(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        } else if (executor != null) {
            executor.execute(runnable);
        } else {
            TaskExecutors.callbackExecutor.execute(runnable);
        }
    }

    public CallbackExecutor(Executor executor) {
        this.executor = executor;
        // Exactly one of handler and executor is non-null, so execute uses either the given
        // executor or the main looper.
        handler = executor == null ? new Handler(Looper.getMainLooper()) : null;
    }
}
