/*
 * Contract for a text recognition client: process turns an InputImage into an asynchronous Task
 * yielding Text, and close releases the client.
 */
package vision.text;

import androidx.annotation.RecentlyNonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.text.Text;

public interface TextRecognizer extends Closeable, LifecycleObserver {
    /**
     * Runs automatically on ON_DESTROY of any lifecycle this object observes.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    Task<Text> process(@RecentlyNonNull InputImage image);
}
