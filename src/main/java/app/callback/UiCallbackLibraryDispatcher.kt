/*
 * A single class that routes library callbacks by casting its stored target to the type each
 * interface method expects, with kind choosing the branch where one method serves several callers.
 * The completer method stores or forwards the completer and returns a label string, the cursor
 * method fills a map, the provider method registers a listener and then replays queued events, and
 * the task method releases a latch.
 */
package app.callback

// The library lambdas that R8 merged into UiCallbackDispatcher: CameraX's future resolvers
// (camera-camera2/camera-core/camera-view internals, reaching their private fields),
// datatransport's event-store cursor grouping, Play services task continuations and Crashlytics'
// analytics-connector hand-off, under obfuscated names. No app code creates or hands them on;
// Crashlytics is served in no version. This file stays out of the build (README.md).

import android.database.Cursor
import android.util.Log

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import app.callback.o_2
import app.callback.t_2

class UiCallbackLibraryDispatcher(
    val target: Any,
    val kind: Int,
) : h8.a0_2.a_2,
    m0.b_2.c_2<Any?>,
    n.a_2<Any?, Any?>,
    r3.m_2.b_2<Any?, Any?>,
    m5.a_2<Any?, Any?>,
    s3.b_2.a_2<Any?>,
    z7.a_2.a_3<Any?> {
    /**
     * The branch is chosen by kind; any kind of 3 or more falls to the else branch, and each
     * branch returns its own label string naming the operation it serves.
     */
    @Suppress("KotlinConstantConditions")
    override fun h(completer: m0.b_2.a_2<Any?>): Any? =
        when (kind) {
            0 -> {
                val control = target as o_2
                control.c.execute(CameraRunnable(control, completer, 0))
                "triggerAePrecapture"
            }
            1 -> {
                val release = target as t_2
                x4.u_2.j(
                    release.B == null,
                    "Camera can only be released once, so release completer should be null on creation.",
                )
                release.B = completer
                "Release[camera=$release]"
            }
            2 -> {
                val surface = target as y.y_2
                // The completer is stored while holding the monitor of the target's own field, so
                // other code that locks the same object sees either no completer or the new one.
                synchronized(surface.a) {
                    surface.d = completer
                }
                "DeferrableSurface-termination($surface)"
            }
            else -> {
                val impl = target as androidx.camera.view.e_2
                impl.k.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun b(input: Any?): Any? {
        val eventsById = target as MutableMap<Long, MutableSet<r3.m_2.c_2>>
        val rows = input as Cursor
        // Groups the rows of the cursor by the id in the first column
        while (rows.moveToNext()) {
            // Rows (5,a,b), (5,c,d) and (7,e,f) leave key 5 with two entries and key 7 with one;
            // an empty cursor adds nothing, and existing sets are extended, not replaced.
            val id = rows.getLong(0)
            var set = eventsById[id]
            if (set == null) {
                set = HashSet()
                eventsById[id] = set
            }
            set.add(r3.m_2.c_2(rows.getString(1), rows.getString(2), null))
        }
        // Only the map in target is changed; the caller gets null.
        return null
    }

    override fun a(client: Any?, config: Any?) {
        // The when has no case but else, so every kind runs the same steps.
        when (kind) {
            else -> {
                val target = target as h8.v_2
                val viewModel = client as m5.d_2
                val viewArgs = config as h8.v_2.a_2

                h8.w_2.c.a(target)
                viewModel.e(viewArgs.a())
            }
        }
    }

    override fun f(provider: z7.b_2<Any?>) {
        val analyticsDeferred = target as d7.a_2

        val log = b7.s_2.n
        log.g("AnalyticsConnector now available.")

        val analyticsConnector = provider.get() as v6.a_2
        val newProxy = g8.c_2(analyticsConnector)

        val connectorCallback = d7.b_2()

        var listener = analyticsConnector.a("clx", connectorCallback)
        if (listener == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null,
                )
            }
            // The second origin is tried only when registering under "clx" returned null; only a
            // non-null result from this fallback logs the warning.
            listener = analyticsConnector.a("crash", connectorCallback)
            if (listener != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved " +
                        "performance and compatibility with Crashlytics, please update to the latest version.",
                    null,
                )
            }
        }

        // A null here means both registration attempts failed, and the queued events are not
        // replayed.
        if (listener == null) {
            log.s("Could not register Firebase Analytics listener; a listener is already registered.")
        } else {
            log.g("Registered Firebase Analytics listener.")
            val analyticsEventLogger = f7.d_2()
            val breadcrumbHandler = f7.c_2(newProxy, 500, TimeUnit.MILLISECONDS)
            // Queued events are replayed into the new logger before the four fields are set, all
            // under the target's monitor, so code that locks the same object never sees the new
            // logger without the earlier events.
            synchronized(analyticsDeferred) {
                for (crashlyticsOriginEvent in analyticsDeferred.d) {
                    analyticsEventLogger.g(crashlyticsOriginEvent)
                }
                connectorCallback.b = analyticsEventLogger
                connectorCallback.a = breadcrumbHandler
                analyticsDeferred.c = analyticsEventLogger
                analyticsDeferred.b = breadcrumbHandler
            }
        }
    }

    override fun d(task: m5.h_2<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    /**
     * The when has only an else case, so kind does not change the result.
     */
    override fun e(): Any? =
        when (kind) {
            else -> (target as r3.d_2).n()
        }
}
