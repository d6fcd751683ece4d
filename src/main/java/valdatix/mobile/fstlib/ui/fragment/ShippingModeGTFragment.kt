/*
 * Shows a shipping-mode button whose clicks go through ToolbarClickDispatcher with the value 11.
 * While the shared GT1210ViewModel reports busy, the button is swapped for an activated message.
 * Timers in the view model are switched off each time the fragment starts.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import app.ui.ToolbarClickDispatcher
import kotlinx.coroutines.flow.collect
import app.binding.ShippingModeBinding as FstFragmentShippingModeBinding
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel

class ShippingModeGTFragment : BaseBindingFragment<FstFragmentShippingModeBinding>(
    FstFragmentShippingModeBinding::inflate
) {

    override fun onStart() {
        super.onStart()
        // This runs on every start, including when the fragment comes back from the background.
        viewModel.turnTimersOff()
    }

    /**
     * The view model is activity-scoped, so busy state and timers are shared with other fragments
     * of the same activity.
     */
    val viewModel by activityViewModels<GT1210ViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.shippingModeButton.setOnClickListener(ToolbarClickDispatcher(this, 11))
        // While busy, the button is hidden and the activated message is shown instead
        lifecycleScope.launchWhenStarted {
            // After each emission exactly one of the button and the message is visible; before the
            // first emission both keep their layout visibility.
            viewModel.busyFlow.collect { busy ->
                if (busy) {
                    binding.shippingModeButton.visibility = View.GONE
                    binding.activatedBinding.root.visibility = View.VISIBLE
                } else {
                    binding.shippingModeButton.visibility = View.VISIBLE
                    binding.activatedBinding.root.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
