package app.callback

import a5.g9_2

import android.app.Activity
import android.util.Log
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.view.PreviewView
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.snackbar.Snackbar
import com.valdatix.iot.mobile.fst.R

import databinding.DeviceScanBinding
import app.ui2.ConnectSettingsListener
import app.ui2.DiagnosticClickContinuation
import app.ui2.LocationDialogListener
import app.ui2.PT6100DiagnosticFragment
import app.ui2.PrimarySerialCallback
import app.ui2.SecondarySerialCallback
import app.ui2.TutorialFragment

import java.io.File

import listener.SensorSettingsListener

import valdatix.mobile.fstlib.ui.fragment.AddSensorFragment
import valdatix.mobile.fstlib.ui.fragment.CT3500Fragment
import valdatix.mobile.fstlib.ui.fragment.ConnectDeviceFragment
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment
import valdatix.mobile.fstlib.ui.fragment.InstallPhotoFragment
import valdatix.mobile.fstlib.ui.fragment.OcrPhotoFragment
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel
import valdatix.mobile.fstlib.viewmodel.PT6100ViewModel

import app.callback.f1_2
import app.callback.n0_2
import app.callback.o_2

import util.Utils

class AsyncCallbackDispatcher(
    val target: Any,
    val kind: Int,
) : h8.a0_2.a_2,
    ActivityResultCallback<Any?>,
    m0.b_2.c_2<Any?>,
    n.a_2<Any?, Any?>,
    m5.a_2<Any?, Any?>,
    Observer<Any?>,
    s3.b_2.a_2<Any?>,
    z7.a_2.a_3<Any?>,
    g7.b_2 {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(obj: Any?) {
        when (kind) {
            18 -> {
                // The nav controller call after this block runs on every result, including a
                // cancelled one.
                val fragment = target as InstallPhotoFragment
                if
                    (
                    (obj as ActivityResult).resultCode == Activity.RESULT_OK &&
                    fragment.tempPhotoPath != null
                ) {
                    // `tempPhotoPath` was checked just above; the `error` is reached only if it
                    // became null in between.
                    val takenPhoto = File(fragment.tempPhotoPath ?: error("tempPhotoPath"))
                    val destFile = File(fragment.vm.photoDir(), fragment.vm.photoFileName())
                    takenPhoto.renameTo(destFile)

                    // The photo list is refreshed only after a RESULT_OK result with a known temp
                    // path.
                    fragment.vm.refreshPhotos()
                }
                NavHostFragment
                    .findNavController(fragment)
                    .j()
            }
            16 -> {
                val fragment = target as ConnectDeviceFragment
                val permissions = obj as Map<String, Boolean>
                // An empty result map counts as granted.
                val allGranted =
                    permissions.isEmpty() ||
                        !permissions.containsValue(false)

                if (allGranted) {
                    // Asks the user to turn location on when it is off
                    if (fragment.isLocationEnabled(fragment.requireContext())) {
                        fragment.viewModel.startScan()
                    } else {
                        val dialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireActivity(), 0)
                        dialogBuilder.setTitle(fragment.getString(R.string.fst_enable_location))
                        dialogBuilder.setMessage(fragment.getString(R.string.fst_enable_location_message))
                        dialogBuilder.setPositiveButton(android.R.string.ok, LocationDialogListener(fragment, 1))
                        dialogBuilder.setCancelable(false)
                        dialogBuilder.show()
                    }
                } else {
                    (fragment.binding!! as DeviceScanBinding).indicatorView.post(ViewRunnable(fragment, 11))
                    Snackbar
                        .make(
                            (fragment.binding!! as DeviceScanBinding).rootLayout,
                            fragment.getString(R.string.fst_location_permission_not_granted),
                            Snackbar.LENGTH_INDEFINITE,
                        ).apply {
                            setAction(fragment.getString(R.string.fst_permission_settings), ConnectSettingsListener(fragment, 1))
                            setActionTextColor(-1)
                            setTextColor(-16777216)
                            setBackgroundTint(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.fst_button))
                            show()
                        }
                }
            }
            14 -> {
                val fragment = target as AddSensorFragment
                val permissions = obj as Map<String, Boolean>
                val allGranted =
                    permissions.isEmpty() ||
                        !permissions.containsValue(false)

                if (allGranted) {
                    // Nothing is set when the fragment has no arguments or no "allowedDevice"
                    // array.
                    fragment.s?.getStringArray("allowedDevice")?.let { allowedDevice ->
                        fragment.vm.setAllowedDevices(allowedDevice)
                    }
                } else {
                    (fragment.binding!! as DeviceScanBinding).indicatorView.post(ViewRunnable(fragment, 10))
                    Snackbar
                        .make(
                            (fragment.binding!! as DeviceScanBinding).rootLayout,
                            fragment.C(R.string.fst_location_permission_not_granted),
                            Snackbar.LENGTH_INDEFINITE,
                        ).apply {
                            setAction(fragment.C(R.string.fst_permission_settings), SensorSettingsListener(fragment, 3))
                            show()
                        }
                }
            }
            19 -> {
                val fragment = target as OcrPhotoFragment
                val permissions = obj as Map<String, Boolean>
                val allGranted =
                    permissions.isEmpty() ||
                        !permissions.containsValue(false)

                // A denial shows a toast and cancels the pending capture.
                if (allGranted) {
                    fragment.startCamera()
                } else {
                    Toast
                        .makeText(
                            fragment.requireActivity(),
                            R.string.fst_app_needs_camera_permission,
                            Toast.LENGTH_SHORT,
                        ).show()
                    fragment.getNavController().popBackStack()
                }
            }
            else -> {
                val fragment = target as TutorialFragment
                val permissions = obj as Map<String, Boolean>
                val allGranted =
                    permissions.isEmpty() ||
                        !permissions.containsValue(false)

                // The result launcher starts only when every requested permission was granted.
                if (allGranted) {
                    ble.BluetoothHelper.requestEnableBluetooth(fragment.scanLauncher)
                }
            }
        }
    }

    override fun onChanged(param: Any?) {
        when (kind) {
            17 -> {
                val fragment = target as GT1210Fragment
                val result = param as String
                val navController: NavController = NavHostFragment.findNavController(fragment)
                val previousBackStackEntry = navController.d()
                // The scanned serial stored on the previous back stack entry is read but not used
                previousBackStackEntry?.a()?.apply {
                    val scannedSerial = b("QR_CODE_SCANNED_SERIAL_NUMBER") as String?
                }

                // These two checks are independent, so a value that matches both the primary and
                // the secondary patterns is applied to both entries.
                if (Utils.isPrimarySerial(result) ||
                    Utils.isPrimarySerialVariant(result)
                ) {
                    val model: GT1210ViewModel = fragment.vm
                    model.applyPrimarySerial(
                        fragment.vm.primaryEntry!!,
                        result,
                        PrimarySerialCallback(fragment),
                    )
                }

                if (Utils.isSecondarySerial(result) ||
                    Utils.isSecondarySerialVariant(result)
                ) {
                    val model: GT1210ViewModel = fragment.vm
                    model.applySecondarySerial(
                        fragment.vm.secondaryEntry!!,
                        result,
                        SecondarySerialCallback(fragment),
                    )
                }
            }
            15 -> {
                val fragment = target as CT3500Fragment
                val result = param as String
                val navController: NavController = NavHostFragment.findNavController(fragment)
                val previousBackStackEntry = navController.previousBackStackEntry
                // The result stored on the previous back stack entry is read but not used
                previousBackStackEntry?.savedStateHandle?.apply {
                    val ocrSelectedText = get<String>("OCR_SELECTED_TEXT")
                }
                // Keeps at most 16 characters after trimming.
                fragment.applyOcrText(result.trim().take(16))
            }
            else -> {
                val fragment = target as PT6100DiagnosticFragment
                val result = param as String
                val navController: NavController = NavHostFragment.findNavController(fragment)
                val previousBackStackEntry = navController.d()
                // The result stored on the previous back stack entry is read but not used
                previousBackStackEntry?.a()?.apply {
                    val ocrSelectedText = b("OCR_SELECTED_TEXT") as String?
                }
                val model: PT6100ViewModel = fragment.vm
                // The OCR text is applied before the continuation is started, so the continuation
                // runs with the new value.
                model.applyOcrText(result.trim().take(16))
                g9_2.n(x4.u_2.o(fragment), null, null, DiagnosticClickContinuation(fragment, null), 3, null)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun d(task: m5.h_2<Any?>): Any? {
        when (kind) {
            11 -> {
                val reportManager = target as h7.k0_2
                // On success, the report files for that session are deleted from all three store
                // directories and true is returned. On failure the files stay and false is
                // returned.
                if (task.q()) {
                    val settingsData = task.m() as h7.z_2
                    val message =
                        "Crashlytics report successfully enqueued to DataTransport: " +
                            settingsData.b()
                    // The debug message is built every time but logged only when DEBUG is enabled
                    // for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", message, null)
                    }

                    val fileStore = reportManager.b
                    val currentFilename = settingsData.b()

                    val sessionId = m7.b_2(currentFilename)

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
                val deferred = target as m5.i_2<Any?>
                if (task.q()) {
                    deferred.b(task.m())
                } else {
                    // Assumes a task that did not succeed carries an exception; a null one throws
                    // here.
                    deferred.a(task.l()!!)
                }
                return null
            }
        }
    }

    override fun a(client: Any?, config: Any?) {
        val owner = target as h8.v_2
        val listener = client as m5.c_2
        // The `h8.w_2.c` call runs before the listener receives the owner.
        h8.w_2.c.a(owner)
        listener.a(owner)
    }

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
                // The null check and the assignment share one lock, so two concurrent releases
                // cannot both pass the check.
                synchronized(session.a) {
                    x4.u_2.j(session.n == null, "Release completer expected to be null")
                    session.n = completer
                    "Release[session=$session]"
                }
            }
            2 -> {
                val future = target as f1_2
                // Unlike the release branch, this assignment is made without a lock.
                future.r = completer
                "StartStreamingFuture[session=$future]"
            }
            3 -> {
                val options = target as w.c_2
                // The work runs on `options.d`; this call only schedules it and returns the label.
                options.d.execute(CaptureRunnable(options, completer, 3))
                "addCaptureRequestOptions"
            }
            else -> {
                val callback = target as s6.a_2
                b0.e_2.g(false, callback, b0.e_2.a, completer, b7.g0_2.c())
                "nonCancellationPropagating[$callback]"
            }
        }

    override fun g(newAppState: g7.a_2) {
        val deferred = target as d7.a_2
        // Events are added to `d` only while `c` is a `g7.c_2`. The connector handler replays `d`
        // under this same lock, so each event is either buffered or delivered to the new logger.
        synchronized(deferred) {
            if (deferred.c is g7.c_2) {
                deferred.d.add(newAppState)
            }
            // Every event is still forwarded to the current `c`, whether or not it was buffered.
            deferred.c.g(newAppState)
        }
    }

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
