/*
 * Runs a Nordic DFU firmware upload to the device held in the shared DeviceViewModel and reports
 * it through a progress bar and status text. onBindingCreated either starts a countdown timer when
 * the scan state is Failed or calls startDfu. startDfu registers dfuListener, picks a firmware zip
 * from the device name, counts the attempt and starts DfuService. The listener's callbacks update
 * the UI, and onError can unregister the listener and call startDfu again, so attemptCount carries
 * over between retries. showError opens a dialog whose OK button pops the back stack, and
 * onDestroyView unregisters the listener.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.bluetooth.BluetoothDevice
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import base.BaseBindingFragment
import app.binding.LinearProgressBinding
import app.ble.DeviceViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valdatix.iot.mobile.fst.R
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import valdatix.mobile.fstlib.dfu.DfuService
import app.sensor.ScanState
import sensor.isCModelName
import sensor.isEwAName
import sensor.isEwBName
import app.ui2.SoftwareUpdateCountdownTimer

class SoftwareUpdateFragment : BaseBindingFragment<LinearProgressBinding>(LinearProgressBinding::inflate) {

    /**
     * Incremented only in startDfu once a firmware file is chosen, so the first upload runs with 1
     * and onError uses it to bound retries.
     */
    var attemptCount = 0
    /**
     * Used only on the Failed-scan path, as the duration for SoftwareUpdateCountdownTimer.
     */
    var timeoutMillis = 6000L
    val dfuListener: DfuProgressListener = object : DfuProgressListenerAdapter() {
        override fun onDeviceConnecting(deviceAddress: String) {
            showProgress(true)
            binding.statusText.setText(R.string.dfu_status_connecting)
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            showProgress(true)
            binding.statusText.setText(R.string.dfu_status_switching_to_dfu)
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            showProgress(true)
            binding.statusText.setText(R.string.dfu_status_validating)
        }

        override fun onDeviceDisconnecting(deviceAddress: String?) {
            showProgress(true)
            binding.statusText.setText(R.string.dfu_status_disconnecting)
        }

        override fun onDfuCompleted(deviceAddress: String) {
            binding.statusText.setText(R.string.dfu_status_completed)
        }

        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            // Progress updates switch the bar to determinate so the percent shows, e.g. 42 fills
            // 42 of the bar's default maximum of 100.
            showProgress(false)
            binding.progressBar.progress = percent
            binding.statusText.text = getString(R.string.fst_dfu_uploading_percentage, percent)
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            showProgress(true)
            binding.statusText.setText(R.string.dfu_status_starting)
        }

        override fun onError(
            deviceAddress: String,
            error: Int,
            errorType: Int,
            message: String
        ) {
            // Error 4109 is retried until attemptCount exceeds 3. Every other error ends in the
            // dialog, apart from the single retry below.
            if (error != 4109 || attemptCount > 3) {
                // Error 4096 is retried only after the first attempt: a second attempt failing
                // with 4096 has attemptCount 2 and ends in the dialog.
                if (error == 4096 && attemptCount == 1) {
                    requireActivity().also {
                        DfuServiceListenerHelper.unregisterProgressListener(it, this)
                    }
                    startDfu(viewModel.bluetoothDevice)
                    return
                }
                showError(message)
            } else {
                // Unregistered here because startDfu registers the listener again. With 4109,
                // attempts 1 to 3 retry and the fourth failure (attemptCount 4) shows the dialog,
                // so at most four uploads run.
                requireActivity().also {
                    DfuServiceListenerHelper.unregisterProgressListener(it, this)
                }
                startDfu(viewModel.bluetoothDevice)
            }
        }
    }
    val viewModel: DeviceViewModel by activityViewModels()

    override fun onBindingCreated(binding: LinearProgressBinding) {
        // On a failed scan no upload starts: the bar is made determinate and a 6000 ms countdown
        // timer runs instead.
        if (viewModel.uiMode == ScanState.Failed) {
            showProgress(false)
            SoftwareUpdateCountdownTimer(this, timeoutMillis).start()
        } else startDfu(viewModel.bluetoothDevice)

        setHasOptionsMenu(false)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(false)
    }

    override fun onDestroyView() {
        DfuServiceListenerHelper.unregisterProgressListener(requireContext(), dfuListener)
        super.onDestroyView()
    }

    /**
     * The bar is hidden while its mode changes and then shown again, so it always ends visible in
     * the requested mode.
     */
    fun showProgress(isIndeterminate: Boolean) {
        binding.progressBar.apply {
            visibility = View.GONE
            this.isIndeterminate = isIndeterminate
            visibility = View.VISIBLE
        }
    }

    fun startDfu(bluetoothDevice: BluetoothDevice) {
        val address = bluetoothDevice.address
        val name = bluetoothDevice.name
        val activity = requireContext()
        DfuServiceListenerHelper.registerProgressListener(activity, dfuListener)

        // Devices matching none of the name checks get a dialog with no message, and the method
        // returns before counting an attempt or starting the service.
        val file = when {
            bluetoothDevice.name.isCModelName -> R.raw.gt1100_host_1_2_3
            bluetoothDevice.name.isEwAName || bluetoothDevice.name.isEwBName -> R.raw.dfu_sens_2_1_6
            else -> {
                showError(null)
                return
            }
        }

        // Counted only when an upload is really about to start, which keeps the retry limits in
        // onError accurate.
        attemptCount++

        val starter = DfuServiceInitiator(address).apply {
            setDeviceName(name)
            setForeground(false)
            setZip(file)
            setKeepBond(false)
            setRestoreBond(false)
            setForceDfu(false)
            setForceScanningForNewAddressInLegacyDfu(false)
            setMbrSize(4096)
            setPrepareDataObjectDelay(300L)
            // A 517-byte MTU is requested, while 23 is the default BLE ATT MTU the library is told
            // is in use.
            setMtu(517)
            setCurrentMtu(23)
            setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(false)
        }

        starter.start(requireContext(), DfuService::class.java)
    }

    /**
     * A null message adds nothing; a message such as "timeout" appends "\n\nError: timeout".
     * Because the dialog is not cancelable, it closes only through OK, which leaves the screen, or
     * Cancel, which just closes it.
     */
    fun showError(message: String?) {
        val errorString = message?.let { "\n\nError: $it" }.orEmpty()
        MaterialAlertDialogBuilder(requireActivity()).apply {
            setTitle("DFU Error")
            setMessage("An error has been occurred, please try again.$errorString")
            setPositiveButton(android.R.string.ok) { _, _ ->
                parentFragmentManager.popBackStack()
            }
            setNegativeButton(android.R.string.cancel, null)
            setCancelable(false)
        }.show()
    }

    companion object {
        const val defaultCode = 0
    }
}

/* The shared device view model holds the device and its scan state as device and connection. */
private val DeviceViewModel.bluetoothDevice: BluetoothDevice get() = device
/**
 * Compared against ScanState.Failed in onBindingCreated to choose between the timer and the
 * upload.
 */
private val DeviceViewModel.uiMode get() = connection
