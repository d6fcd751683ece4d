/*
 * Routes results from activity launchers and values from LiveData observers to a matching
 * fragment, using the kind code given at construction to choose the branch. Each branch casts
 * target and the incoming value to the types that branch expects. Activity results are either a
 * finished photo capture or a map of permission grants. These lead to keeping the photo, scanning,
 * a location dialog, allowed-device setup, starting the camera or a Bluetooth enable request.
 * Observed strings are scanned serials or OCR text, which go to the fragment's view model for a
 * serial check or a write to the device.
 */
package app.callback

import kotlinx.coroutines.launch

import android.app.Activity
import android.util.Log
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.view.PreviewView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.snackbar.Snackbar
import com.valdatix.iot.mobile.fst.R

import app.binding.ConnectDeviceBinding as DeviceScanBinding
import app.ui2.ConnectDeviceCancelListener as ConnectSettingsListener
import app.ui2.diagnosticClickContinuation
import app.ui2.DialogButtonClickListener as LocationDialogListener
import app.ui2.PT6100DiagnosticFragment
import app.ui2.GT1210SerialExistsHandlerC as PrimarySerialCallback
import app.ui2.GT1210SerialExistsHandlerC as SecondarySerialCallback
import app.ui2.TutorialFragment

import java.io.File

import app.ui.ActionClickListener as SensorSettingsListener

import valdatix.mobile.fstlib.ui.fragment.AddSensorFragment
import valdatix.mobile.fstlib.ui.fragment.CT3500Fragment
import valdatix.mobile.fstlib.ui.fragment.ConnectDeviceFragment
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment
import valdatix.mobile.fstlib.ui.fragment.InstallPhotoFragment
import valdatix.mobile.fstlib.ui.fragment.OcrPhotoFragment
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel
import valdatix.mobile.fstlib.viewmodel.PT6100ViewModel

import app.sensor.isEcbAModel
import app.sensor.isEcbBModel
import app.sensor.isEwAName
import app.sensor.isEwBName

/**
 * target and kind never change after construction, so one instance always takes the same branch in
 * both callbacks, and kind must be paired with a target of the type that branch casts to.
 */
class AsyncCallbackDispatcher(
    val target: Any,
    val kind: Int,
) :
    ActivityResultCallback<Any?>,
    Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(obj: Any?) {
        // Kinds 18, 16, 14 and 19 have their own branches, and any other kind is treated as a
        // permission result for TutorialFragment, so an unlisted kind with a different target
        // throws ClassCastException at the cast.
        when (kind) {
            18 -> {
                val fragment = target as InstallPhotoFragment
                // The photo is kept only when the capture returned RESULT_OK and a temporary path
                // is set.
                if
                    (
                    (obj as ActivityResult).resultCode == Activity.RESULT_OK &&
                    fragment.photoPath != null
                ) {
                    // After the null check above, error only turns the nullable path into a
                    // non-null String.
                    val takenPhoto = File(fragment.photoPath ?: error("tempPhotoPath"))
                    // The photo is moved into the view model's images directory under the name
                    // from getImageFileName.
                    val destFile = File(fragment.viewModel.getImagesDir(), fragment.viewModel.getImageFileName())
                    takenPhoto.renameTo(destFile)

                    fragment.viewModel.updateInstallReportState()
                }
                // Navigating up sits outside the if, so the photo screen closes on every result,
                // including a cancelled capture.
                NavHostFragment
                    .findNavController(fragment)
                    .navigateUp()
            }
            16 -> {
                val fragment = target as ConnectDeviceFragment
                val permissions = obj as Map<String, Boolean>
                // An empty map counts as granted, and otherwise any single false denies, e.g. {a:
                // true, b: false} gives false.
                val allGranted =
                    permissions.isEmpty() ||
                        !permissions.containsValue(false)

                if (allGranted) {
                    // Asks the user to turn location on when it is off
                    if (fragment.isLocationEnabled(fragment.requireContext())) {
                        // Scanning starts at once only when permissions are granted and location
                        // is on, and otherwise the dialog's OK listener with code 1 takes over.
                        fragment.viewModel.startScan()
                    } else {
                        val dialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireActivity(), 0)
                        dialogBuilder.setTitle(fragment.getString(R.string.fst_enable_location))
                        dialogBuilder.setMessage(fragment.getString(R.string.fst_enable_location_message))
                        dialogBuilder.setPositiveButton(android.R.string.ok, LocationDialogListener(fragment, 1))
                        // Without cancelation the dialog can only be left through its OK button.
                        dialogBuilder.setCancelable(false)
                        dialogBuilder.show()
                    }
                } else {
                    (fragment.binding!! as DeviceScanBinding).indicatorView.post(ViewRunnable(fragment, 11))
                    // The ViewRunnable with code 11 was posted to the indicator view's queue, so
                    // it runs on the main thread after this callback returns and the snackbar is
                    // built.
                    Snackbar
                        .make(
                            (fragment.binding!! as DeviceScanBinding).rootLayout,
                            fragment.getString(R.string.fst_location_permission_not_granted),
                            Snackbar.LENGTH_INDEFINITE,
                        ).apply {
                            setAction(fragment.getString(R.string.fst_permission_settings), ConnectSettingsListener(fragment, 1))
                            // The action and message colors are packed ARGB ints, while the
                            // background comes from the fst_button color resource.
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
                    // When the arguments bundle or the allowedDevice array is missing, the let
                    // block is skipped and no allowed devices are set.
                    fragment.arguments?.getStringArray("allowedDevice")?.let { allowedDevice ->
                        fragment.viewModel.setAllowedDevices(allowedDevice)
                    }
                } else {
                    (fragment.binding!! as DeviceScanBinding).indicatorView.post(ViewRunnable(fragment, 10))
                    // This is the same denial handling as the connect branch, but with
                    // ViewRunnable code 10, SensorSettingsListener code 3 and default snackbar
                    // colors.
                    Snackbar
                        .make(
                            (fragment.binding!! as DeviceScanBinding).rootLayout,
                            fragment.getString(R.string.fst_location_permission_not_granted),
                            Snackbar.LENGTH_INDEFINITE,
                        ).apply {
                            setAction(fragment.getString(R.string.fst_permission_settings), SensorSettingsListener(fragment, 3))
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

                if (allGranted) {
                    fragment.startCamera()
                } else {
                    Toast
                        .makeText(
                            fragment.requireActivity(),
                            R.string.fst_app_needs_camera_permission,
                            Toast.LENGTH_SHORT,
                        ).show()
                    // Without camera permission the screen cannot start its camera, so it pops
                    // itself off the back stack after the toast.
                    fragment.getNavController().popBackStack()
                }
            }
            else -> {
                val fragment = target as TutorialFragment
                val permissions = obj as Map<String, Boolean>
                val allGranted =
                    permissions.isEmpty() ||
                        !permissions.containsValue(false)

                if (allGranted) {
                    // Only the granted path acts, handing the enable request to the fragment's
                    // scanLauncher, and a denial does nothing.
                    ble.BluetoothHelper.requestEnableBluetooth(fragment.scanLauncher)
                }
            }
        }
    }

    /**
     * Kind 17 serves GT1210Fragment, 15 serves CT3500Fragment and any other kind serves
     * PT6100DiagnosticFragment, and a non-String value throws at the cast.
     */
    override fun onChanged(param: Any?) {
        when (kind) {
            17 -> {
                val fragment = target as GT1210Fragment
                val result = param as String
                val navController: NavController = NavHostFragment.findNavController(fragment)
                val previousBackStackEntry = navController.previousBackStackEntry
                // The scanned serial stored on the previous back stack entry is read but not used
                previousBackStackEntry?.savedStateHandle?.apply {
                    val scannedSerial = get<String>("QR_CODE_SCANNED_SERIAL_NUMBER")
                }

                // The two checks are separate ifs, so a value passing both tests starts both
                // checks, and a value passing neither is dropped.
                if (isEwAName(result) ||
                    isEwBName(result)
                ) {
                    val model: GT1210ViewModel = fragment.viewModel
                    // activeChannel must be set when a matching serial arrives, otherwise the !!
                    // throws NullPointerException.
                    model.checkSensorSerial(
                        fragment.viewModel.activeChannel!!,
                        result,
                        PrimarySerialCallback(fragment),
                    )
                }

                if (isEcbAModel(result) ||
                    isEcbBModel(result)
                ) {
                    val model: GT1210ViewModel = fragment.viewModel
                    // selectedSlot likewise must be non-null here, or the !! throws.
                    model.checkCargoCameraSerial(
                        fragment.viewModel.selectedSlot!!,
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
                // Trimming comes before the cap, so "  ABC123  " becomes "ABC123", and a
                // 20-character text keeps only its first 16 characters.
                fragment.applyOcrText(result.trim().take(16))
            }
            else -> {
                val fragment = target as PT6100DiagnosticFragment
                val result = param as String
                val navController: NavController = NavHostFragment.findNavController(fragment)
                val previousBackStackEntry = navController.previousBackStackEntry
                // The result stored on the previous back stack entry is read but not used
                previousBackStackEntry?.savedStateHandle?.apply {
                    val ocrSelectedText = get<String>("OCR_SELECTED_TEXT")
                }
                val model: PT6100ViewModel = fragment.viewModel
                // This uses the same trim-then-16-character cap as the other OCR branches before
                // the value is written to the device.
                model.writeToDevice(result.trim().take(16))
                // The continuation starts after writeToDevice returns and runs in the fragment's
                // lifecycleScope, so it is cancelled when that lifecycle is destroyed.
                fragment.lifecycleScope.launch { fragment.diagnosticClickContinuation() }
            }
        }
    }
}
