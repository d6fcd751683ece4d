/*
 * Passes library callbacks to the object held in target, which each method casts to the type it
 * needs. kind is fixed at construction and picks the branch in d(), b() and h(), so a kind that
 * doesn't match the target fails with ClassCastException. d() handles a finished task: it either
 * deletes a report's files and answers true or false, or passes the result or error on. h() stores
 * or schedules a completer and returns a string naming the job.
 */
package app.callback

// The library lambdas that R8 merged into AsyncCallbackDispatcher: Play services task
// continuations, Crashlytics' report and analytics hand-offs, and CameraX's future resolvers
// (camera-camera2/camera-view internals under obfuscated names, reaching their private fields).
// No app code creates or hands them on. Crashlytics is served in no version and the CameraX
// members are private, so this file stays out of the build (README.md).

import androidx.camera.view.PreviewView
import android.util.Log
import java.io.File

import app.callback.f1_2
import app.callback.n0_2
import app.callback.o_2

class AsyncCallbackLibraryDispatcher(
    val target: Any,
    val kind: Int,
) : h8.a0_2.a_2,
    m0.b_2.c_2<Any?>,
    n.a_2<Any?, Any?>,
    m5.a_2<Any?, Any?>,
    s3.b_2.a_2<Any?>,
    z7.a_2.a_3<Any?>,
    g7.b_2 {
    @Suppress("UNCHECKED_CAST")
    override fun d(task: m5.h_2<Any?>): Any? {
        // Kind 11 treats the task as a report hand-off. When q() is true it logs the b() value,
        // deletes the files listed for that session, and returns true. Otherwise it logs a warning
        // with l() and returns false.
        when (kind) {
            11 -> {
                val reportManager = target as h7.k0_2
                if (task.q()) {
                    val settingsData = task.m() as h7.z_2
                    val message =
                        "Crashlytics report successfully enqueued to DataTransport: " +
                            settingsData.b()
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", message, null)
                    }

                    val fileStore = reportManager.b
                    val currentFilename = settingsData.b()

                    // The b() value that was just logged becomes the session id that selects which
                    // files are deleted.
                    val sessionId = m7.b_2(currentFilename)

                    // The three lists come from the store's c, e and d locations for that session.
                    // m7.d_2.a joins them, and the result is cast to ArrayList.
                    for (file in
                        m7.d_2.a(
                            m7.d_2.e(fileStore.c, sessionId),
                            m7.d_2.e(fileStore.e, sessionId),
                            m7.d_2.e(fileStore.d, sessionId),
                        ) as ArrayList<File>) {
                        file.delete()
                    }
                    return true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.l(),
                    )
                    return false
                }
            }
            else -> {
                // Every other kind forwards the outcome to the target. m() goes to b() when q() is
                // true; otherwise l() goes to a(), and the !! throws NullPointerException if l()
                // is null.
                val deferred = target as m5.i_2<Any?>
                if (task.q()) {
                    deferred.b(task.m())
                } else {
                    deferred.a(task.l()!!)
                }
                return null
            }
        }
    }

    /**
     * Both arguments are cast. The owner goes first to h8.w_2.c.a and then to the listener.
     */
    override fun a(client: Any?, config: Any?) {
        val owner = target as h8.v_2
        val listener = client as m5.c_2
        h8.w_2.c.a(owner)
        listener.a(owner)
    }

    /**
     * Kind 5 reports STREAMING to the preview target, and any other kind calls i() on its target.
     * The result is always null.
     */
    override fun b(input: Any?): Any? {
        when (kind) {
            5 -> {
                (target as androidx.camera.view.a_2).a(
                    PreviewView.StreamState.STREAMING,
                )
            }
            else -> {
                (target as c2.q_2).i()
            }
        }
        return null
    }

    @Suppress("KotlinConstantConditions")
    override fun h(completer: m0.b_2.a_2<Any?>): Any? =
        when (kind) {
            0 -> {
                val control = target as o_2
                control.c.execute(CaptureRunnable(control, completer, 0))
                "triggerAf"
            }
            1 -> {
                val session = target as n0_2
                // Kind 1 takes the session's lock and passes the check that no release completer
                // is held to x4.u_2.j before storing the new one.
                synchronized(session.a) {
                    x4.u_2.j(session.n == null, "Release completer expected to be null")
                    session.n = completer
                    "Release[session=$session]"
                }
            }
            2 -> {
                val future = target as f1_2
                future.r = completer
                "StartStreamingFuture[session=$future]"
            }
            3 -> {
                val options = target as w.c_2
                options.d.execute(CaptureRunnable(options, completer, 3))
                "addCaptureRequestOptions"
            }
            else -> {
                val callback = target as s6.a_2
                b0.e_2.g(false, callback, b0.e_2.a, completer, b7.g0_2.c())
                "nonCancellationPropagating[$callback]"
            }
        }

    /**
     * Under the target's lock, the new state is also added to d while c is a g7.c_2, and it is
     * then handed to c.
     */
    override fun g(newAppState: g7.a_2) {
        val deferred = target as d7.a_2
        synchronized(deferred) {
            if (deferred.c is g7.c_2) {
                deferred.d.add(newAppState)
            }
            deferred.c.g(newAppState)
        }
    }

    /**
     * Here target must be a String, which is passed to a() of the component the provider returns.
     */
    override fun f(provider: z7.b_2<Any?>) {
        val origin = target as String
        (provider.get() as e7.a_2).a(origin)
    }

    override fun e(): Any? =
        when (kind) {
            else -> {
                (target as r3.c_2).b()
            }
        }
}
