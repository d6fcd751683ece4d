package app.callback;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Hands a task's result on to the task that {@link #delegate} completes. */
public class ResultRelay {
    public final TaskCompletionSource<Object> delegate = new TaskCompletionSource<>();
}
