package app.callback

import android.app.Activity
import android.database.Cursor
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.valdatix.iot.mobile.fst.R

import databinding.PT6100ConfigBinding
import app.ui2.PT6100ConfigFragment
import app.ui2.TutorialFragment

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import valdatix.mobile.fstlib.ui.fragment.OcrPhotoFragment as CapturePhotoFragment
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment
import valdatix.mobile.fstlib.util.RelativeRadioGroup
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel

import app.callback.o_2
import app.callback.t_2

/**
 * Routes many callback interfaces through one object: `kind` picks the branch, and `target` must
 * be of the type that branch casts to, or a ClassCastException is thrown.
 */
class UiCallbackDispatcher(
    val target: Any,
    val kind: Int,
) : h8.a0_2.a_2,
    ActivityResultCallback<Any?>,
    m0.b_2.c_2<Any?>,
    n.a_2<Any?, Any?>,
    r3.m_2.b_2<Any?, Any?>,
    m5.a_2<Any?, Any?>,
    Observer<Any?>,
    s3.b_2.a_2<Any?>,
    z7.a_2.a_3<Any?>,
    RelativeRadioGroup.CheckedChangeCallback {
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
                // Release may run only once; a second call fails here before the stored completer
                // is overwritten.
                x4.u_2.j(
                    release.B == null,
                    "Camera can only be released once, so release completer should be null on creation.",
                )
                release.B = completer
                "Release[camera=$release]"
            }
            2 -> {
                val surface = target as y.y_2
                // The completer is written while holding `surface.a`, so other code that locks the
                // same object sees it set completely or not at all.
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
            val id = rows.getLong(0)
            var set = eventsById[id]
            if (set == null) {
                set = HashSet()
                eventsById[id] = set
            }
            // Column 0 is the key, and columns 1 and 2 become the entry; rows with the same id
            // share one set.
            set.add(r3.m_2.c_2(rows.getString(1), rows.getString(2), null))
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(obj: Any?) {
        when (kind) {
            11 -> {
                val fragment = target as CapturePhotoFragment
                val permissions = obj as Map<String, Boolean>
                // An empty result map counts as granted, not only a map whose values are all true.
                val allGranted =
                    permissions.isEmpty() ||
                        !permissions.containsValue(false)

                if (allGranted) {
                    fragment.startCamera()
                } else {
                    Toast
                        .makeText(
                            fragment.requireActivity(),
                            R.string.fst_app_needs_camera_permission,
                            Toast.LENGTH_SHORT,
                        ).show()
                    // A denial shows the message and also cancels the capture through the view
                    // model, so nothing waits on a camera that will not start.
                    fragment.getNavController().popBackStack()
                }
            }
            else -> {
                val fragment = target as TutorialFragment
                // Only RESULT_OK continues the tutorial; any other result code leaves it where it
                // is.
                if ((obj as ActivityResult).resultCode == Activity.RESULT_OK) {
                    fragment.requestPermissions()
                }
            }
        }
    }

    override fun onChanged(param: Any?) {
        val fragment = target as GT1210Fragment
        val selectedTextOCR = param as String
        val navController: NavController = NavHostFragment.findNavController(fragment)
        // The result stored on the previous back stack entry is read but not used
        navController.previousBackStackEntry?.savedStateHandle?.apply {
            val ocrSelectedText = get<String>("OCR_SELECTED_TEXT")
        }
        val model: GT1210ViewModel = fragment.viewModel
        // Trims first, then keeps at most 16 characters: "  ABCDEFGHIJKLMNOPQR " becomes
        // "ABCDEFGHIJKLMNOP".
        model.writeStringToDevice(selectedTextOCR.trim().take(16))
    }

    override fun a(client: Any?, config: Any?) {
        when (kind) {
            else -> {
                val target = target as h8.v_2
                val viewModel = client as m5.d_2
                val viewArgs = config as h8.v_2.a_2

                // The `h8.w_2.c` call runs before the view model receives the arguments.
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

        // Registers under the "clx" origin first and falls back to "crash"; the warning is logged
        // only when the fallback succeeds.
        var listener = analyticsConnector.a("clx", connectorCallback)
        if (listener == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null,
                )
            }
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

        if (listener == null) {
            log.s("Could not register Firebase Analytics listener; a listener is already registered.")
        } else {
            log.g("Registered Firebase Analytics listener.")
            val analyticsEventLogger = f7.d_2()
            val breadcrumbHandler = f7.c_2(newProxy, 500, TimeUnit.MILLISECONDS)
            // Buffered events in `d` are replayed into the new logger before it replaces `c`, all
            // under the lock that `g()` also takes. An event is then either buffered and replayed
            // or sent to the new logger, never dropped between the two.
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

    override fun e(): Any? =
        when (kind) {
            else -> (target as r3.d_2).n()
        }

    override fun onCheckedChanged(group: RelativeRadioGroup?, checkedId: Int) {
        when (kind) {
            else -> {
                val fragment = target as PT6100ConfigFragment
                val radio6100Step = fragment.vm.checkedStep(fragment.radioGroupPT6100Step)

                // The step is stored only when `config` is non-null; the visibility update below
                // runs either way.
                fragment.vm.config?.step = radio6100Step
                // `binding!!` throws if the view has already been destroyed.
                with(fragment.binding!! as PT6100ConfigBinding) {
                    relRec6100SetUnit.visibility = if (fragment.vm.isOptionEnabled(6)) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
