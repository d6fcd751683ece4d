/*
 * Dispatches callbacks by a kind code to a fragment target. Activity results are either a
 * camera-permission map, which starts the camera or leaves the screen, or an ActivityResult, which
 * moves on to requesting permissions. Observed OCR strings are trimmed and written to a device,
 * and radio-group changes store a power-control index and toggle a changed-setting indicator.
 */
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

import app.binding.SaveConfigurationProfileBinding as PT6100ConfigBinding
import app.ui2.PT6100ConfigFragment
import app.ui2.TutorialFragment

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import valdatix.mobile.fstlib.ui.fragment.OcrPhotoFragment as CapturePhotoFragment
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment
import valdatix.mobile.fstlib.util.RelativeRadioGroup
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel


/**
 * The same instance can also act as a RelativeRadioGroup checked-change callback, using the same
 * target.
 */
class UiCallbackDispatcher(
    val target: Any,
    val kind: Int,
) :
    ActivityResultCallback<Any?>,
    Observer<Any?>,
    RelativeRadioGroup.CheckedChangeCallback {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(obj: Any?) {
        // Kind 11 is a camera-permission result, and any other kind is read as an ActivityResult
        // for TutorialFragment.
        when (kind) {
            11 -> {
                val fragment = target as CapturePhotoFragment
                val permissions = obj as Map<String, Boolean>
                // An empty map counts as granted, and otherwise one false entry means denied.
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
                    fragment.getNavController().popBackStack()
                }
            }
            else -> {
                val fragment = target as TutorialFragment
                // Only RESULT_OK leads on to requestPermissions, and any other result code leaves
                // the tutorial as it is.
                if ((obj as ActivityResult).resultCode == Activity.RESULT_OK) {
                    fragment.requestPermissions()
                }
            }
        }
    }

    /**
     * kind is not consulted here, so every instance used as an Observer must have a GT1210Fragment
     * target.
     */
    override fun onChanged(param: Any?) {
        val fragment = target as GT1210Fragment
        val selectedTextOCR = param as String
        val navController: NavController = NavHostFragment.findNavController(fragment)
        // The result stored on the previous back stack entry is read but not used
        navController.previousBackStackEntry?.savedStateHandle?.apply {
            val ocrSelectedText = get<String>("OCR_SELECTED_TEXT")
        }
        val model: GT1210ViewModel = fragment.viewModel
        // The text is trimmed, then capped at 16 characters, e.g. " 1234567890ABCDEFGH" is written
        // as "1234567890ABCDEF".
        model.writeStringToDevice(selectedTextOCR.trim().take(16))
    }

    override fun onCheckedChanged(group: RelativeRadioGroup?, checkedId: Int) {
        // The when has only an else branch, so every kind reaches the PT6100ConfigFragment
        // handling.
        when (kind) {
            else -> {
                val fragment = target as PT6100ConfigFragment
                // The incoming group and checkedId are not used, and the index is recomputed from
                // the fragment's secondaryRadios instead.
                val radio6100Step = fragment.pt6100ViewModel.checkedIndex(fragment.secondaryRadios)

                // When previousSettings is null the safe call skips the store, but the indicator
                // below is still recomputed.
                fragment.pt6100ViewModel.previousSettings?.powerControl = radio6100Step
                with(fragment.binding!! as PT6100ConfigBinding) {
                    // The power bar is VISIBLE when checkSettingChanged(6) returns true and GONE
                    // otherwise.
                    imgBlueBarPower.visibility = if (fragment.pt6100ViewModel.checkSettingChanged(6)) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
