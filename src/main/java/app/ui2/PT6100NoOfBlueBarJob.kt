/*
 * Keeps the send button's label in step with the PT6100 view model while the fragment's coroutine
 * runs. The job collects connectedFlow for as long as it runs; each true value sets a single-send
 * or send-all label based on how many matchResults values are true, then emits false on the
 * backing flow.
 */
package app.ui2

import app.binding.SaveConfigurationProfileBinding
import com.valdatix.iot.mobile.fst.R
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope

internal class PT6100NoOfBlueBarJob(
    private val fragment: PT6100ConfigFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        fragment.pt6100ViewModel.connectedFlow.collect(BlueBarButtonUpdater(fragment))
    }

    private class BlueBarButtonUpdater(
        private val fragment: PT6100ConfigFragment,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                // An empty map always gets the single-send label and no hint.
                if (fragment.pt6100ViewModel.matchResults.size > 0) {
                    val sw = fragment.pt6100ViewModel.matchResults.values
                    // Fewer than two entries set: single send plus a hint message.
                    if (Collections.frequency(sw, true) < 2) {
                        (fragment.binding as SaveConfigurationProfileBinding).btnSendConfiguration.text =
                            fragment.requireContext().getString(R.string.fst_send)
                        // Shown only alongside the single-send label for a non-empty map. Example:
                        // values true, false, false count one true, so the hint appears; true,
                        // true counts two and gives send-all.
                        fragment.showError(true, fragment.context?.getString(R.string.fst_multiple_config_msg))
                    } else {
                        (fragment.binding as SaveConfigurationProfileBinding).btnSendConfiguration.text =
                            fragment.requireContext().getString(R.string.fst_send_all)
                    }
                } else {
                    (fragment.binding as SaveConfigurationProfileBinding).btnSendConfiguration.text =
                        fragment.requireContext().getString(R.string.fst_send)
                }
                // Only true values are acted on; resetting the flow to false lets a later true
                // trigger another update.
                fragment.pt6100ViewModel._connectedFlow.emit(false)
            }
        }
    }
}
