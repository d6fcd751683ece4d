/*
 * Runs one of a fixed set of screen actions when a view is clicked, chosen by an integer code
 * given at construction. onClick casts the held screen object to the class that code expects and
 * then does one thing: navigates, shows a confirmation dialog, resizes a layout, starts a
 * countdown, writes a device command, or launches a share or system settings intent. The listener
 * keeps no state of its own, so every branch reads and changes state held by that screen or its
 * view model. Pairing a code with a screen of another class throws ClassCastException at the cast.
 * Any code outside the named constants falls through to the tutorial settings branch.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import ble.BleCommandSender as BleHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valdatix.iot.mobile.fst.R
import app.sensor.ConnectionState
import app.sensor.formatTime as formatDate
import app.sensor.writeInstallReport
import app.ui2.DialogActionListener
import app.ui2.RestartCountdownTimer
import app.ui2.TutorialFragment
import app.ui2.DialogDismissListener2
import app.ui2.GenericDialogListener
import java.io.File
import java.util.ArrayList
import valdatix.mobile.fstlib.ui.activity.HomeActivity
import valdatix.mobile.fstlib.ui.activity.PtMainActivity
import valdatix.mobile.fstlib.ui.activity.TutorialActivity
import valdatix.mobile.fstlib.ui.fragment.AddSensorFragment
import valdatix.mobile.fstlib.ui.fragment.ConnectDeviceDemoFragment
import valdatix.mobile.fstlib.ui.fragment.ConnectHistoryFragment
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment
import valdatix.mobile.fstlib.ui.fragment.IS400Fragment
import valdatix.mobile.fstlib.ui.fragment.LocationDetailFragment
import valdatix.mobile.fstlib.ui.fragment.RestartTimerFragment
import valdatix.mobile.fstlib.ui.fragment.SensorFragment
import valdatix.mobile.fstlib.ui.fragment.ShippingModeGTFragment
import valdatix.mobile.fstlib.ui.fragment.SoftwareDetailFragment

/**
 * Click listener that runs one of several screen actions.
 * [caseId] selects the action, which is run on the screen object [t].
 */
class ToolbarClickDispatcher (

    /**
     * The activity or fragment the selected action works on.
     */
    val t: Any,

    /**
     * Selects which action runs on click.
     */
    val caseId: Int
):View.OnClickListener {
    /**
     * Exactly one branch runs per click, matched against the private constants at the end of the
     * file.
     */
    override fun onClick(v: View) {
        when (caseId) {
            SETTINGS -> {
                // The menu title is set before navigating, so the settings screen opens with it;
                // if resources is null the title passed is null.
                with(t as HomeActivity) {
                    val title: String? = resources?.getString(R.string.fst_title_menu)
                    setToolbarTitle(title)
                    navController
                        .navigate(R.id.fst_action_fst_home_to_settings,null)
                }
            }
            EXIT_PRODUCTION_TEST -> {
                //  This assumes that the listener is on PtMainActivity.
                with(t as PtMainActivity) {
                    // Going through the back dispatcher lets any registered back callbacks run,
                    // rather than finishing the activity directly.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            EXIT_TUTORIAL -> {
                //  This assumes that the listener is on TutorialActivity.
                val tt:TutorialActivity = (t as TutorialActivity)
                // If the tutorial showed a back button, the home activity is started with the
                // dashboard back button turned off; the tutorial finishes in both cases.
                if (tt.backButtonShown) {
                    val intent = Intent(tt, HomeActivity::class.java)
                    intent.putExtra("SHOW_BACK_BUTTON_ON_DASHBOARD", false)
                    tt.startActivity(intent)
                }
                tt.finish()
            }
            ADD_SENSOR_FRAGMENT_TO_QR_CODE_SCANNER_FRAGMENT -> {
                val fragment = t as AddSensorFragment
                // All three scanner branches pass an empty array under "allowedDevice"; they
                // differ only in the fragment cast and the navigation action id.
                val arguments: Bundle? =
                    bundleOf(
                        "allowedDevice" to arrayOf<String>())
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.fst_action_add_sensor_fragment_to_qr_code_scanner_fragment, arguments)
            }
            CONNECT_DEVICE_DEMO_FRAGMENT_TO_QR_CODE_FRAGMENT -> {
                val fragment = t as ConnectDeviceDemoFragment
                val arguments: Bundle? =
                    bundleOf(
                        "allowedDevice" to arrayOf<String>())
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.fst_action_fst_connectdevicedemofragment_to_fst_qrcodescannerfragment, arguments)
            }
            CONNECT_HISTORY_FRAGMENT_TO_QR_CODE_FRAGMENT -> {
                val fragment = t as ConnectHistoryFragment
                val arguments: Bundle? =
                    bundleOf(
                        "allowedDevice" to arrayOf<String>())
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.fst_action_fst_connecthistoryfragment_to_fst_qrcodescannerfragment, arguments)
            }
            // Builds a multi-attachment send intent: it writes the install report, attaches the
            // report and an image when they are found, and shows an app chooser.
            GT1210_FRAGMENT -> {
                with(t as GT1210Fragment) {
                    val uriList = ArrayList<Uri>()
                    val deviceEntity = viewModel.state
                    val reportsDir = viewModel.installReportsDir.value
                    val reportFileName = viewModel.getReportFileName()
                    // These preferences are read by writeInstallReport, which must finish before
                    // the report file is looked up below.
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    // Write the install report before attaching it
                    writeInstallReport(deviceEntity, reportsDir, reportFileName, sharedPreferences)
                    val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                    val emailOfUser = androidx.lifecycle.ViewModelProvider(requireActivity())[app.ble.NewSettingViewModel::class.java].email.value
                    // If the settings view model holds a user email, the user becomes the
                    // recipient and the install address is copied in; if it is null or empty, only
                    // the install address receives the message.
                    if (!emailOfUser.isNullOrEmpty()) {
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailOfUser))
                        emailIntent.putExtra(Intent.EXTRA_CC, arrayOf("install@fieldtool.example"))
                    } else {
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("install@fieldtool.example"))
                    }
                    emailIntent.type = "*/*"
                    emailIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    // Without this read grant, the receiving app could not open the content URIs
                    // that FileProvider produces.
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The subject joins the device label and its formatted creation time, for
                    // example "Install Report " followed by the label, a space and the date.
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Install Report " + "${viewModel.state.label} ${formatDate(viewModel.state.createdAt)}")
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Comments:")
                    val reportFile = File(viewModel.installReportsDir.value, viewModel.getReportFileName())
                    // The authority must match the provider the app declares, the package name
                    // plus ".fileprovider"; getUriForFile throws IllegalArgumentException for
                    // files outside that provider's configured paths.
                    val reportUri = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".fileprovider",
                        reportFile
                    )
                    if (reportFile.exists() || reportFile.canRead()) {
                        uriList.add(reportUri)
                    }

                    val imageFile = File(viewModel.getImagesDir(), viewModel.getImageFileName())
                    val imageUri = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".fileprovider",
                        imageFile
                    )
                    if (imageFile.exists() || imageFile.canRead()) {
                        emailIntent.putExtra(Intent.EXTRA_HTML_TEXT, "<img width=\"100\" src=\"\">")
                        uriList.add(imageUri)
                    }
                    // uriList can be empty here, and the chooser then opens with no attachments.
                    emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
                    requireActivity().startActivity(Intent.createChooser(emailIntent, "Choose an Email Provider"))
                }

            }
            IS400_FRAGMENT -> {
                with(t as IS400Fragment) {
                    // The positive button passes this fragment and code 1 to DialogActionListener;
                    // the negative button uses CLOSE_PT.
                    val builder = MaterialAlertDialogBuilder(requireActivity())
                    builder.setTitle(R.string.fst_restart_device)
                    // The restart message is a format string that takes the device name string as
                    // its argument.
                    val message = getString(
                        R.string.fst_restart_device_message,
                        getString(R.string.fst_is_400)
                    )
                    builder.setMessage(message)
                    builder.setPositiveButton(
                        R.string.fst_restart_device,
                        DialogActionListener(this, 1)
                    )

                    builder.setNegativeButton(
                        android.R.string.cancel,
                        DialogDismissListener2.CLOSE_PT
                    )
                    builder.show()
                }
            }
            LOCATION_DETAIL_FRAGMENT -> {
                // The detail panel expands only while the action button is shown, so clicking
                // while it is hidden does nothing; binding!! throws if the binding is null.
                with(t as LocationDetailFragment) {
                    //  OpenCloseDetail
                    if (binding!!.actionButton.isShown) {
                        binding!!.actionButton.visibility = View.GONE
                        binding!!.closeButton.visibility = View.VISIBLE

                        // Height is screen height minus the detail height dimension minus 140 px,
                        // all in pixels; for example 2000 - 300 - 140 = 1560. Missing context
                        // falls back to 0 and 200.
                        val screenHeight =
                            context?.resources?.displayMetrics?.heightPixels
                        // The card's top margin is set to that new height minus the item top
                        // dimension, so the card sits near the bottom of the content area; the
                        // other three margins use the padding dimension, or 12 if context is
                        // missing.
                        binding!!.contentLayout.layoutParams.height = (
                                screenHeight ?: 0) - (context?.resources?.getDimension(
                            R.dimen.fst_location_card_detail_height
                        )?.toInt() ?: 200) - 140

                        (binding!!.card.layoutParams as FrameLayout.LayoutParams)
                            .setMargins(
                                context?.resources?.getDimension(R.dimen.fst_card_align_margin_for_padding)?.toInt() ?: 12,
                                (binding!!.contentLayout.layoutParams.height) - (context?.resources?.getDimension(
                                    R.dimen.fst_location_detail_item_top
                                )?.toInt() ?: 12),
                                context?.resources?.getDimension(R.dimen.fst_card_align_margin_for_padding)?.toInt() ?: 12,
                                context?.resources?.getDimension(R.dimen.fst_card_align_margin_for_padding)?.toInt() ?: 12
                            )
                    }
                }
            }
            RESTART_TIMER_FRAGMENT -> {
                with(t as RestartTimerFragment) {
                    //  Restart
                    if (timerState == 1) {
                        timerState = 2
                        // Seconds are converted to milliseconds for the timer; for example
                        // restartSeconds 30 gives 30000.
                        val totalTimeCountInMilliseconds: Long =
                            (restartSeconds * 1000).toLong()
                        // Start the complete restart cycle after the button is clicked
                        countDownTimer = RestartCountdownTimer(
                            t as RestartTimerFragment,
                            totalTimeCountInMilliseconds
                        ).start()
                        timerState = 2
                        // Redraws the fragment so it shows the running state.
                        updateViews()
                    }
                }
            }
            SENSOR_FRAGMENT -> {
                with(t as SensorFragment) {
                    //  ClearHistory
                    val builder = MaterialAlertDialogBuilder(requireActivity())
                    builder.setTitle(R.string.fst_delete_history)
                    builder.setMessage(
                        getString(R.string.fst_delete_history_device_confirmation))
                    builder.setPositiveButton(R.string.fst_delete, DialogClickListener(this, 2))
                    builder.setNegativeButton(
                        android.R.string.cancel,
                        GenericDialogListener.CLOSE_9
                    )
                    builder.show()
                }
            }
            SHIPPING_MODE_GT_FRAGMENT -> {
                with(t as ShippingModeGTFragment) {
                    // The view model timer is reset on every click, even when no characteristic is
                    // available.
                    viewModel.resetTimerInAnotherCoroutine()
                    val characteristic = viewModel.state.dataCharacteristic
                    // The fixed command bytes are written and the status set to Initializing only
                    // when a data characteristic exists; otherwise nothing is sent.
                    characteristic?.let { localCharacteristic ->
                        val commandBytes = byteArrayOf(3, 4, 21, 3)
                        BleHelper.writeCharacteristic(viewModel.requireDevice(), localCharacteristic, commandBytes)
                        viewModel.statusState.value = ConnectionState.Initializing.INSTANCE
                    }
                }
            }
            SOFTWARE_DETAIL_FRAGMENT -> {
                with(t as SoftwareDetailFragment) {
                    // Shipping mode opens only during an active session; otherwise a not-available
                    // dialog is shown with the shipping mode title.
                    if (viewModel.isSessionActive()) {
                        findNavController()
                            .navigate(
                                R.id.fst_action_softwaredetailfragment_to_fst_shippingmodefragment,
                                null
                            )
                    } else {
                        showNotAvailableDialog(R.string.fst_shipping_mode_title)
                    }
                }
            }
            else -> {
                // Every code without its own branch ends here and opens the system app details
                // screen for this package.
                with(t as TutorialFragment) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", requireActivity().packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            }
        }
    }
}

/**
 * These codes are private to this file, so callers must pass the same integer literals for onClick
 * to pick the matching branch.
 */
private const val SETTINGS = 0
private const val EXIT_PRODUCTION_TEST = 1
private const val EXIT_TUTORIAL = 2
private const val ADD_SENSOR_FRAGMENT_TO_QR_CODE_SCANNER_FRAGMENT = 3
private const val CONNECT_DEVICE_DEMO_FRAGMENT_TO_QR_CODE_FRAGMENT = 4
private const val CONNECT_HISTORY_FRAGMENT_TO_QR_CODE_FRAGMENT = 5
private const val GT1210_FRAGMENT = 6
private const val IS400_FRAGMENT = 7
private const val LOCATION_DETAIL_FRAGMENT = 8
private const val RESTART_TIMER_FRAGMENT = 9
private const val SENSOR_FRAGMENT = 10
private const val SHIPPING_MODE_GT_FRAGMENT = 11
private const val SOFTWARE_DETAIL_FRAGMENT = 12
