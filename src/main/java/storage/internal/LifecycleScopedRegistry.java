/*
 * Keeps keyed cleanup runnables tied to an Activity and runs them when that activity stops.
 * register stores each Subscription in a global map by key and also in the list of the activity's
 * StopCallback, which is found or created through the Play services lifecycle fragment. On stop,
 * the callback runs each runnable and unregisters its key, and unregister removes the entry from
 * both places. The registry lock is always taken before a callback's list lock.
 */
package storage.internal;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import com.google.android.gms.common.api.internal.LifecycleActivity;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LifecycleScopedRegistry {
    public static class Subscription {
        public final Activity activity;
        public final Runnable runnable;
        public final Object key;

        public Subscription(Activity activity, Runnable runnable, Object key) {
            this.activity = activity;
            this.runnable = runnable;
            this.key = key;
        }

        /**
         * Two subscriptions are equal only with keys equal by equals and the very same runnable
         * and activity. hashCode uses the key alone, which stays consistent with this, and a null
         * key would throw.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Subscription)) {
                return false;
            }

            Subscription target = (Subscription) obj;
            return target.key.equals(key)
                    && target.runnable == runnable
                    && target.activity == activity;
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }
    }

    public static class StopCallback extends LifecycleCallback {
        public final List<Subscription> subscriptions = new ArrayList<>();

        public StopCallback(LifecycleFragment lifecycleFragment) {
            super(lifecycleFragment);
            // Registering under a fixed tag lets forActivity find this instance again, which keeps
            // one callback per activity.
            lifecycleFragment.addCallback("StorageOnStopCallback", this);
        }

        @Override
        public void onStop() {
            ArrayList<Subscription> viewer;
            synchronized (subscriptions) {
                // The list is copied and cleared under its lock and then run outside it, so
                // runnables and unregister can touch the list without changing the copy being
                // iterated.
                viewer = new ArrayList<>(subscriptions);
                subscriptions.clear();
            }
            for (Subscription subscription : viewer) {
                if (null != subscription) {
                    Log.d("StorageOnStopCallback", "removing subscription from activity.");
                    subscription.runnable.run();
                    // This callback's list was cleared above, so unregister here removes the key's
                    // entry from the global map.
                    instance.unregister(subscription.key);
                }
            }
        }

        public static StopCallback forActivity(Activity activity) {
            LifecycleFragment fragment = LifecycleCallback.getFragment(
                    new LifecycleActivity(activity));

            StopCallback storageOnStopCallback =
                    fragment.getCallbackOrNull("StorageOnStopCallback", StopCallback.class);

            if (storageOnStopCallback == null) {
                storageOnStopCallback = new StopCallback(fragment);
            }

            return storageOnStopCallback;
        }
    }

    public static final LifecycleScopedRegistry instance = new LifecycleScopedRegistry();
    public final Map<Object, Subscription> subscriptions = new HashMap<>();
    public final Object lock = new Object();

    public void unregister(Object key) {
        synchronized (lock) {
            Subscription subscription = subscriptions.remove(key);
            if (subscription != null) {
                StopCallback fragment = StopCallback.forActivity(subscription.activity);
                synchronized (fragment.subscriptions) {
                    fragment.subscriptions.remove(subscription);
                }
            }
        }
    }

    public void register(Activity activity, Object key, Runnable runnable) {
        synchronized (lock) {
            Subscription subscription = new Subscription(activity, runnable, key);
            StopCallback fragment = StopCallback.forActivity(activity);
            synchronized (fragment.subscriptions) {
                fragment.subscriptions.add(subscription);
            }
            // A repeated key replaces the map entry, but the earlier Subscription stays in its
            // callback's list and still runs on stop.
            subscriptions.put(key, subscription);
        }
    }
}
