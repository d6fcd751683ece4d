package app.data;

import androidx.annotation.RecentlyNonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;
import java.util.List;

import com.google.mlkit.vision.common.InputImage;
import com.google.android.gms.tasks.Task;

/**
 * A source of device readings.
 *
 * The source is closed when the observed lifecycle is destroyed.
 */
public interface ReadingSource extends Closeable, LifecycleObserver {
    /**
     * Load [readings][DeviceHolder] from this source.
     *
     * @param request the [request][ReadingRequest] to load.
     * @return a [Task] representing this loading action.
     */
    public abstract Task<List<DeviceHolder>> loadReadings(
            @RecentlyNonNull InputImage request);

    /**
     * The annotation ties close to ON_DESTROY, so once this source observes a lifecycle,
     * destroying that lifecycle closes it without an explicit call.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public abstract void close();
}
