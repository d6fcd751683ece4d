/*
 * Handles clicks for many screens through one View.OnClickListener by switching on an integer
 * action code and casting the stored target to the type that code expects. Each branch works
 * directly on the target's members: it dismisses dialogs, navigates, starts CameraX captures,
 * shows confirmation dialogs, writes shared preferences or saves unit preferences. The listener
 * holds no state beyond the target and code given at construction. The caller must pair each code
 * with a target of the matching type, or the cast throws ClassCastException when the view is
 * clicked.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.ui2.OcrPhotoCaptureCallback as CapturePhotoCallback
import app.ui2.CargoCameraDialogClickListener
import app.ui2.DialogActionListener
import app.ui2.DialogDismissListener2
import app.ui2.OcrPhotoCaptureCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valdatix.iot.mobile.fst.R
import app.binding.ConnectDeviceBinding
import app.binding.SettingsBinding
import app.sensor.showSnackbar
import app.models.UserPreferenceModel
import valdatix.mobile.fstlib.ui.activity.HomeActivity
import valdatix.mobile.fstlib.ui.activity.TutorialActivity
import valdatix.mobile.fstlib.ui.fragment.AddSensorFragment
import valdatix.mobile.fstlib.ui.fragment.OcrPhotoFragment as CapturePhotoFragment
import valdatix.mobile.fstlib.ui.fragment.CargoCameraDetailFragment
import valdatix.mobile.fstlib.ui.fragment.CargoSensorDetailFragment
import valdatix.mobile.fstlib.ui.fragment.ConfigurationSettingFragment
import valdatix.mobile.fstlib.ui.fragment.ConnectDeviceFragment
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment
import valdatix.mobile.fstlib.ui.fragment.IS400Fragment
import valdatix.mobile.fstlib.ui.fragment.OcrPhotoFragment
import valdatix.mobile.fstlib.ui.fragment.RestartTimerFragment
import valdatix.mobile.fstlib.ui.fragment.ShippingModeIs400Fragment
import valdatix.mobile.fstlib.ui.fragment.UnitPreferencesFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The action value fixes the real type of target. Codes 0 to 15 have their own branches, and any
 * other value, negative ones included, falls to the UnitPreferencesFragment branch.
 */
class ViewClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (target as Dialog).dismiss()
            }

            1 -> {
                (target as HomeActivity).onBackPressedDispatcher.onBackPressed()
            }

            2 -> {
                with(target as TutorialActivity) {
                    // Steps the pager back one page, and on the first page finishes the activity
                    // instead. For example, a click on page 2 shows page 1, and a click on page 0
                    // closes the screen.
                    if (binding.viewPager.currentItem > 0) {
                        binding.viewPager.currentItem -= 1
                    } else {
                        finish()
                    }
                }
            }

            3 -> {
                (target as AddSensorFragment).viewModel.onAddSensorClicked()
            }

            4 -> {
                with(target as CapturePhotoFragment)
                {
                    // If imageCapture is null, the click does nothing and no loading dialog
                    // appears.
                    imageCapture?.let { imageCapture ->
                        val photoFile =
                            File(
                                outputDirectory,
                                SimpleDateFormat(
                                    "yyyy-MM-dd-HH-mm-ss-SSS",
                                    Locale.US
                                ).format(System.currentTimeMillis()) + ".jpg"
                            )

                        // The file is named from a timestamp with millisecond precision. Locale.US
                        // keeps the digits ASCII whatever the device locale is, and two clicks in
                        // the same second still get different names.
                        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
                        // Shown before the asynchronous capture starts, so it is already visible
                        // when the callback runs.
                        loadingDialog.show()

                        // The main executor makes the capture callback run on the UI thread, so it
                        // can touch views.
                        imageCapture.takePicture(
                            outputOptions,
                            ContextCompat.getMainExecutor(requireActivity()),
                            CapturePhotoCallback(this, photoFile)
                        )
                    }
                }

            }

            5 -> {
                with(target as CargoCameraDetailFragment) {
                    MaterialAlertDialogBuilder(
                        requireActivity()
                    ).apply {
                        setTitle(getString(R.string.fst_capture_image))
                        setMessage(getString(R.string.fst_capture_image_message))
                        // this@with passes the fragment to the listener, not the dialog builder
                        // that the apply block makes the receiver.
                        setPositiveButton(
                            R.string.fst_capture_image,
                            CargoCameraDialogClickListener(this@with, 0)
                        )
                        setNegativeButton(android.R.string.cancel, null)
                    }.show()
                }
            }

            6 -> {
                with(target as CargoSensorDetailFragment) {
                    // Sends the single-byte command first, then shows an informational dialog. Its
                    // OK button has a null listener, so it only closes the dialog.
                    gt1210ViewModel.sendCommand(byteArrayOf(1))
                    MaterialAlertDialogBuilder(requireActivity()).apply {
                        setTitle(getString(R.string.fst_dialog_init_scan_title))
                        setMessage(getString(R.string.fst_dialog_init_scan_message))
                        setPositiveButton(android.R.string.ok, null)
                    }.show()
                }
            }

            7 -> {
                with(target as ConfigurationSettingFragment) {
                    // The selection is cleared before the opener runs, so the add-profile flow
                    // starts with no previously selected config.
                    configViewModel.selectedConfig = null
                    openAddConfigurationProfile()
                }
            }

            8 -> {
                with(target as ConnectDeviceFragment) {
                    ((binding as ConnectDeviceBinding).surveyBinding.surveyCard as CardView).visibility = View.GONE
                    // Stores the current time in milliseconds under the survey-time key in private
                    // preferences. apply() writes asynchronously and does not block the click.
                    requireContext().getSharedPreferences("key.fst.preferences", Context.MODE_PRIVATE)?.edit()
                        ?.putLong("key.survey.time.preferences", System.currentTimeMillis())
                        ?.apply()!!
                }
            }

            9 -> {
                with(target as GT1210Fragment) {
                    MaterialAlertDialogBuilder(requireActivity()).apply {
                        setTitle(R.string.fst_delete_history)
                        setMessage(getString(R.string.fst_delete_history_device_confirmation))
                        // Confirming passes the fragment with code 0 to DialogActionListener.
                        // Cancelling uses the shared CLOSE_GT1210 listener.
                        setPositiveButton(R.string.fst_delete, DialogActionListener(this@with, 0))
                        setNegativeButton(android.R.string.cancel, DialogDismissListener2.CLOSE_GT1210)
                    }.show()
                }
            }

            10 -> {
                (target as BottomSheetDialog).dismiss()
            }

            11 -> {
                // This bare cast smart-casts target to IS400Fragment for findNavController, and
                // throws if the target has another type.
                target as IS400Fragment
                NavHostFragment.findNavController(target)
                    .navigate(R.id.fst_action_is400fragment_to_fst_shippingmodefragment2, null)
            }

            12 -> {
                with(target as OcrPhotoFragment)
                {
                    cameraConfig?.let { imageCapture ->
                        val photoFile = File(
                            outputDirectory,
                            SimpleDateFormat(
                                "yyyy-MM-dd-HH-mm-ss-SSS",
                                Locale.US
                            ).format(System.currentTimeMillis()) + ".jpg"
                        )
                        //Create output options
                        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

                        loadingDialog.show()

                        imageCapture.takePicture(
                            outputOptions,
                            ContextCompat.getMainExecutor(requireActivity()),
                            OcrPhotoCaptureCallback(this, photoFile)
                        )
                    }
                }
            }

            13 -> {
                (target as () -> Any?).invoke()
            }

            14 -> {
                with(target as RestartTimerFragment)
                {
                    // Acts only when timerState is 2, and ignores clicks in every other state. The
                    // old countdown is cancelled before restartTimer so it cannot keep ticking
                    // alongside the new one.
                    if (timerState == 2) {
                        countDownTimer?.cancel()
                        restartTimer()
                    }
                }
            }

            15 -> {
                with(target as ShippingModeIs400Fragment) {
                    // The timer is set on the device before shipping mode is requested, in that
                    // order on each click.
                    viewModel.setTimerOnDevice()
                    viewModel.setShippingMode()
                }
            }

            else -> {
                with(target as UnitPreferencesFragment) {
                    // Starts from a fresh model, so any field the radio group or spinner does not
                    // set keeps its UserPreferenceModel default. For example, if no radio button
                    // is checked, temp stays at its default.
                    val preferences = UserPreferenceModel()

                    val selectedRadioButton =
                        ((binding as SettingsBinding).optionGroup.checkedRadioButtonId)
                    when (selectedRadioButton) {
                        R.id.radioF -> {
                            // °F is stored as temp 1 and °C as temp 2, each with its matching unit
                            // label.
                            preferences.temp = 1
                            preferences.tempUnit = "\u00b0F"
                        }

                        R.id.radioC -> {
                            preferences.temp = 2
                            preferences.tempUnit = "\u00b0C"
                        }
                    }

                    val dateSelectedValue = (binding as SettingsBinding).spinner.selectedItemPosition

                    // Spinner positions 0 and 1 are copied through unchanged, and any other
                    // position leaves date at its default.
                    when (dateSelectedValue) {
                        0 -> {
                            preferences.date = 0
                        }

                        1 -> {
                            preferences.date = 1
                        }
                    }
                    // The snackbar is anchored to the settings root and shown before the
                    // preferences are saved.
                    showSnackbar((binding as SettingsBinding).root, requireContext(),
                        requireContext().resources.getString(R.string.fst_user_preferences_saved)
                    )
                    // Saves through the view model using the fragment's context.
                    viewModel.value.setUserPreferenceModel(requireContext(), preferences)

                    // Looks up the nav host by id in the activity's fragment manager and pops its
                    // back stack, which leaves this preferences screen after saving.
                    requireActivity().supportFragmentManager.let {
                        (it.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.popBackStack()
                    }
                }
            }
        }
    }
}
