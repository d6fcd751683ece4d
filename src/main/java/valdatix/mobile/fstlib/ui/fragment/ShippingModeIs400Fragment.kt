/*
 * Shows a shipping-mode screen for an IS400 device and shares its view model with the hosting
 * activity. Each start calls setTimerOff in a coroutine. The button builds a time-off command with
 * mode 0 and sends it through the view model. While the fragment is started, values from busyFlow
 * go to a collector that swaps the button for the activated layout when true and swaps them back
 * when false.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import app.binding.ShippingModeBinding
import app.ble.setTimerOff
import ble.BleCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import valdatix.mobile.fstlib.viewmodel.IS400ViewModel

class ShippingModeIs400Fragment :
    BaseBindingFragment<ShippingModeBinding>(ShippingModeBinding::inflate) {

    val viewModel: IS400ViewModel by activityViewModels()

    override fun onStart() {
        super.onStart()

        lifecycleScope.launch { viewModel.setTimerOff() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.shippingModeButton.setOnClickListener {
            val timeOffCommand = BleCommand().createTimeOffCommand(defaultMode)

            viewModel.sendCommand(timeOffCommand)
        }

        // launchWhenStarted suspends collection while the fragment is below STARTED, so binding
        // views are only touched while the screen is shown.
        lifecycleScope.launchWhenStarted {
            viewModel.busyFlow.collect(VisibilityCollector(this@ShippingModeIs400Fragment))
        }
    }

    /**
     * The collector reads the fragment's binding at every emission, so it always acts on the
     * current views.
     */
    private class VisibilityCollector(private val fragment: ShippingModeIs400Fragment) :
        FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            if (value) {
                fragment.binding.shippingModeButton.visibility = View.GONE
                (fragment.binding.activatedBinding.rootLayout as LinearLayout).visibility = View.VISIBLE
            } else {
                fragment.binding.shippingModeButton.visibility = View.VISIBLE
                (fragment.binding.activatedBinding.rootLayout as LinearLayout).visibility = View.GONE
            }
        }
    }

    companion object {
        const val defaultMode = 0
    }
}
