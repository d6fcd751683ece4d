/*
 * Turns one click handler into many screen-specific actions. The constructor takes an owner object
 * and an integer id, and onClick picks a branch by the id, casts the owner to the screen type that
 * branch expects and runs that screen's action. The actions include navigating up, showing a timed
 * progress dialog or signalling profile editing, paging a tutorial, opening the app's system
 * settings, confirmation dialogs, writing BLE characteristics and restarting a device. The id and
 * the owner type must match, because a mismatched pair fails its cast with a ClassCastException at
 * click time.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valdatix.iot.mobile.fst.R
import com.valdatix.iot.mobile.fst.databinding.FstLayoutFirmwareProgressBinding
import app.ui2.DialogActionListener
import app.ui2.CargoCameraDialogClickListener
import app.ui2.DialogButtonClickListener
import app.ui2.DialogDismissListener
import app.sensor.ScanState
import app.sensor.getSensorName
import app.sensor.isCModelName
import valdatix.mobile.fstlib.ui.activity.HomeActivity
import valdatix.mobile.fstlib.ui.activity.PtMainActivity
import valdatix.mobile.fstlib.ui.activity.TutorialActivity
import valdatix.mobile.fstlib.ui.fragment.AddSensorFragment
import valdatix.mobile.fstlib.ui.fragment.CargoCameraDetailFragment
import valdatix.mobile.fstlib.ui.fragment.CargoSensorDetailFragment
import valdatix.mobile.fstlib.ui.fragment.FirmwareVersionFragment
import valdatix.mobile.fstlib.ui.fragment.LocationDetailFragment
import valdatix.mobile.fstlib.ui.fragment.SensorFragment
import valdatix.mobile.fstlib.ui.fragment.SoftwareDetailFragment
import ble.BleCommandSender
import app.binding.ScanCardBinding

/**
 * A unique identifier will be passed to this class so a unique onClick action can be returned
 */

class ActionClickListener(
    private val t: Any,
    private val classId: Int
) : View.OnClickListener {
    /**
     * classId is read on every click, so one instance always performs the same action, and the
     * owner is cast inside each branch rather than at construction.
     */
    override fun onClick(v: View) {
        when (classId) {
            // Id 0 expects a HomeActivity and moves back one destination in its navigation graph.
            0 -> {
                (t as HomeActivity).run {
                    navController.navigateUp()
                }
            }
            1 -> {
                // On the firmware update screen show the progress dialog instead of opening profile editing
                (t as PtMainActivity).run {
                    // Nothing happens for id 1 unless tabletCallBackListener is set.
                    if (tabletCallBackListener != null) {
                        if (navController.currentDestination?.id ==
                            R.id.fst_fragment_firmware_update
                        ) {
                            // The dialog is not kept in any field, so only the delayed callback
                            // below dismisses it.
                            val dialog = Dialog(t, R.style.fst_Theme_NewFSTTheme)
                            val view = layoutInflater.inflate(
                                R.layout.fst_layout_firmware_progress,
                                null,
                                false
                            )
                            val viewBinding = FstLayoutFirmwareProgressBinding.bind(view)
                            // The callback is posted on the main looper just before show(), so the
                            // dialog closes about one second (1000 ms) after the click.
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    dialog.dismiss()
                                },
                                1000L
                            )
                            dialog.setContentView(viewBinding.root)
                            dialog.show()
                        } else {
                            // launchWhenStarted waits until the activity is at least STARTED, then
                            // profileConfigCoroutine emits true to the view model's confirmed
                            // flow.
                            lifecycleScope.launchWhenStarted { profileConfigCoroutine() }
                        }
                    }
                }
            }
            2 -> {
                /* Sends the user to the next TutorialScreen if there is one, otherwise closes
           the tutorial */
                (t as TutorialActivity).run {
                    // Index 3 is treated as the last page, as in TutorialPageListener, which
                    // labels the button Done there; on pages 0 to 2 each click advances one page.
                    if (binding.viewPager.currentItem < 3) {
                        binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                    } else {
                        /* User has completed the tutorial, and is shown the HomeActivity when the
                back button is shown.*/
                        if (backButtonShown) {
                            // When the tutorial was opened with a back button, HomeActivity is
                            // started with the extra set to false before this activity finishes;
                            // otherwise it only finishes.
                            val intent = Intent(
                                t,
                                HomeActivity::class.java
                            )
                            intent.putExtra("SHOW_BACK_BUTTON_ON_DASHBOARD", false)
                            startActivity(intent)
                        }
                        finish()
                    }
                }
            }
            3 -> {
                // Launch the Settings page of this application.
                (t as AddSensorFragment).run {
                    // The package URI carrying this app's package name makes the
                    // application-details settings screen open on this app.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                    startActivity(intent)
                }
            }
            4 -> {
                (t as CargoCameraDetailFragment).run {
                    // Confirms the deletion; only the positive button has a listener,
                    // CargoCameraDialogClickListener with id 1, so Cancel just closes the dialog.
                    val builder =
                        MaterialAlertDialogBuilder(requireContext())
                    builder.setTitle(R.string.fst_delete_camera)
                    builder.setMessage(getString(R.string.fst_delete_cargo_camera_message))
                    builder.setPositiveButton(R.string.fst_delete, CargoCameraDialogClickListener(this, 1))
                    builder.setNegativeButton(android.R.string.cancel, null)
                    builder.show()
                }
            }
            5 -> {
                // Ask before starting the Cargo Sensor calibration.
                (t as CargoSensorDetailFragment).run {
                    val builder =
                        MaterialAlertDialogBuilder(requireContext())
                    builder.setTitle(getString(R.string.fst_dialog_init_scan_title))
                    builder.setMessage(getString(R.string.fst_dialog_cargo_calibration_message))
                    // DialogButtonClickListener with id 0 receives the calibrate click, and the
                    // null negative listener means Cancel only closes the dialog.
                    builder.setPositiveButton(
                        R.string.fst_calibrate,
                        DialogButtonClickListener(this, 0)
                    )
                    builder.setNegativeButton(android.R.string.cancel, null)
                    builder.show()
                }
            }
            6 -> {
                (t as FirmwareVersionFragment).run {
                    // The action must be reachable from the current destination, or navigate
                    // throws.
                    val navController = findNavController()
                    navController.navigate(
                        R.id.fst_action_pt_diagnostic_to_firmware_update,
                        null
                    )
                }
            }
            7 -> {
                (t as LocationDetailFragment).run {

                    // This acts only while the close button is shown, so a click after collapsing
                    // does nothing; it hides close, shows the action button, shrinks the map and
                    // realigns the card.
                    if ((binding as ScanCardBinding).closeButton.isShown) {
                        //update visibility
                        (binding as ScanCardBinding).closeButton.visibility = View.GONE
                        (binding as ScanCardBinding).actionButton.visibility = View.VISIBLE

                        //update map
                        (binding as ScanCardBinding).contentLayout.layoutParams.height = context?.resources?.getDimension(
                            R.dimen.fst_map_collapsed_height
                        )?.toInt() ?: 200

                        //update spacing
                        val layoutParams: ViewGroup.LayoutParams =
                            (binding as ScanCardBinding).card.layoutParams
                        // The card's parent must give it FrameLayout params, or this cast fails.
                        val marginLayoutParams: FrameLayout.LayoutParams =
                            layoutParams as FrameLayout.LayoutParams
                        // getDimension returns pixels, so these margins are pixels. Left and right
                        // use the padding dimension (12 without a context), bottom is 0, and top
                        // is the new map height minus the top-with-map dimension; with every
                        // fallback that is 200 - 24 = 176.
                        marginLayoutParams.setMargins(
                            context?.resources?.getDimension(R.dimen.fst_card_align_margin_for_padding)
                                ?.toInt()
                                ?: 12,
                            (binding as ScanCardBinding).contentLayout.layoutParams.height - (context?.resources?.getDimension(
                                R.dimen.fst_card_align_margin_top_with_map
                            )
                                ?.toInt()
                                ?: 24),
                            context?.resources?.getDimension(R.dimen.fst_card_align_margin_for_padding)
                                ?.toInt()
                                ?: 12,
                            0
                        )
                    }
                }
            }
            8 -> {
                (t as SensorFragment).run {
                    // The writes are skipped when the scan has failed, but the check-connection
                    // dialog below is shown in every mode.
                    if (sensorViewModel.mode != ScanState.Failed) {
                        // Each write happens only if its characteristic is non-null; E is given
                        // the fixed payload first, then D a single byte 1, in that call order.
                        sensorViewModel.getSensorState().characteristicE?.let { characteristic ->
                            BleCommandSender.writeCharacteristic(
                                sensorViewModel.device,
                                characteristic,
                                byteArrayOf(-24, 3, 0, 0, -12, 1, 0, 0, 1, -96, 15, 0, 0, 0, 0, 0, 0)
                            )
                        }
                        sensorViewModel.getSensorState().characteristicD?.let { characteristic ->
                            BleCommandSender.writeCharacteristic(
                                sensorViewModel.device,
                                characteristic,
                                byteArrayOf(1)
                            )
                        }
                    }
                    val builder = MaterialAlertDialogBuilder(requireContext())
                    builder.setTitle(getString(R.string.fst_check_connection))
                    builder.setMessage(getString(R.string.fst_check_connection_message))
                    // DialogDismissListener.SENSOR_ACTION handles OK, and there is no negative
                    // button.
                    builder.setPositiveButton(
                        android.R.string.ok,
                        DialogDismissListener.SENSOR_ACTION
                    )
                    builder.show()
                }
            }
            else -> {
                (t as SoftwareDetailFragment).run {
                    // Any id other than 0 to 8 lands here, negative ones included, and expects a
                    // SoftwareDetailFragment. With an active session the user confirms a restart
                    // whose message names the sensor from its label, and DialogActionListener with
                    // id 2 handles the confirmation.
                    if (viewModel.isSessionActive()) {
                        val builder =
                            MaterialAlertDialogBuilder(requireContext())
                        builder.setTitle(R.string.fst_restart_device)
                        builder.setMessage(
                            getString(
                                R.string.fst_restart_device_message,
                                getSensorName(requireActivity(), viewModel.state.label)
                            )
                        )
                        builder.setPositiveButton(
                            R.string.fst_restart,
                            DialogActionListener(this, 2)
                        )
                        builder.setNegativeButton(android.R.string.cancel, null)
                        builder.show()
                    } else {
                        // Without a session, only a non-null label accepted by isCModelName opens
                        // the restart timer screen; a null or other label shows the not-available
                        // dialog.
                        val sensorName = viewModel.state.label
                        if (sensorName != null && isCModelName(sensorName)) {
                            findNavController().navigate(
                                R.id.fst_action_softwaredetailfragment_to_fst_restarttimerfragment,
                                null
                            )
                        } else {
                            showNotAvailableDialog(R.string.fst_device_restart)
                        }
                    }
                }
            }
        }
    }
}
