/*
 * Fills the sensor detail screen from the active channel of the activity-scoped GT1210ViewModel.
 * The type text is set once from the channel's state. The model, hardware and software texts are
 * filled by three coroutines that collect the channel's flows while the fragment is resumed.
 * Unknown states leave the current text unchanged, and nothing is filled when there is no active
 * channel.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.flow.collect
import valdatix.mobile.fstlib.databinding.FstFragmentSensorSoftwareDetailBinding
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel
import app.sensor.ButtonState
import app.sensor.FirmwareVersionState
import app.sensor.ModelState
import app.sensor.ProtocolVersionState

/**
 * Shows additional information for GT1210 device sensors
 */
class SensorSoftwareDetailFragment : BaseBindingFragment<FstFragmentSensorSoftwareDetailBinding>(
    FstFragmentSensorSoftwareDetailBinding::inflate
) {
    /**
     * The view model is scoped to the host activity, so this fragment shows the channel selected
     * by other fragments of the same activity.
     */
    private val viewModel: GT1210ViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no active channel, no coroutine is launched and every text view keeps its layout
        // value.
        viewModel.activeChannel?.also { channel ->
            lifecycleScope.launchWhenResumed {
                // launchWhenResumed suspends collection while the fragment is paused and continues
                // it on resume; only Known values write to tvModel.
                channel.fuelEventsFlow.collect { modelState ->
                    when (modelState) {
                        ModelState.Unknown.INSTANCE -> {
                        }
                        is ModelState.Known -> binding.tvModel.text = modelState.model
                    }
                }
            }
            // The state is read only once here, so later changes are not shown until the view is
            // created again.
            when (channel.state) {
                ButtonState.Idle -> getString(R.string.fst_sensor)
                ButtonState.Pressed -> getString(R.string.fst_door_sensor)
                ButtonState.Released -> getString(R.string.fst_temperature_sensor)
            }.let { binding.tvType.text = it }
            lifecycleScope.launchWhenResumed {
                channel.tankEventsFlow.collect { protocolVersionState ->
                    when (protocolVersionState) {
                        ProtocolVersionState.Unknown.INSTANCE -> {
                        }
                        is ProtocolVersionState.Known -> {
                            // Each Known emission replaces the hardware text; Unknown never clears
                            // it.
                            binding.tvHardware.text = protocolVersionState.version
                        }
                    }
                }
            }
            lifecycleScope.launchWhenResumed {
                channel.sensorEventsFlow.collect { firmwareVersionState ->
                    when (firmwareVersionState) {
                        FirmwareVersionState.Unknown.INSTANCE -> {
                        }
                        is FirmwareVersionState.Known -> {
                            binding.tvSoftware.text = firmwareVersionState.version
                        }
                    }
                }
            }
        }
    }
}
