package valdatix.mobile.fstlib.ui.fragment

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.sensor.getSensorName
import app.ui.ToolbarClickDispatcher
import app.ui.listeners.ViewClickListener
import base.BaseBindingFragment
import com.valdatix.iot.mobile.fst.R
import databinding.RestartTimerBinding
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel

/**
 * Restarts a C-model gateway with a countdown: the start button (ToolbarClickDispatcher 9) runs a
 * RestartCountdownTimer over restartSeconds, the cancel button (ViewClickListener 14) stops a
 * running countdown and sets the screen back, and the screen closes when the countdown ends.
 * timerState is 1 while waiting for start and 2 while counting down.
 */
@Suppress("UNCHECKED_CAST")
class RestartTimerFragment : BaseBindingFragment<RestartTimerBinding>(
    RestartTimerFragmentInflater.INSTANCE as (LayoutInflater, ViewGroup?, Boolean) -> RestartTimerBinding
) {
    val viewModel by activityViewModels<GT1210ViewModel>()

    var timerState = 1
    var restartSeconds = 30
    var countDownTimer: CountDownTimer? = null

    @JvmField
    var secondsRemaining: Long = restartSeconds.toLong()

    override fun onBindingCreated(binding: RestartTimerBinding) {
        binding.tvInstructions.setText(R.string.fst_restart_device)
        binding.tvInstructionsTwo.text =
            getString(R.string.fst_restart_device_message, getSensorName(requireContext(), viewModel.state.label))
        binding.progressIndicator.max = restartSeconds
        binding.btnStart.setOnClickListener(ToolbarClickDispatcher(this, 9))
        binding.btnCancel.setOnClickListener(ViewClickListener(this, 14))
        restartTimer()
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    /** Back to the start: the full time shown, waiting for the start button. */
    fun restartTimer() {
        countDownTimer = null
        timerState = 1
        secondsRemaining = restartSeconds.toLong()
        updateViews()
    }

    /** Shows the buttons that fit timerState and the time left. */
    fun updateViews() {
        binding.btnStart.visibility = if (timerState == 1) View.VISIBLE else View.GONE
        binding.btnCancel.visibility = if (timerState == 2) View.VISIBLE else View.GONE
        updateCountdownText()
    }

    fun updateCountdownText() {
        binding.tvTimer.text = secondsRemaining.toString()
        binding.progressIndicator.progress = secondsRemaining.toInt()
    }

    fun onCountdownFinished() {
        secondsRemaining = 0
        updateCountdownText()
        countDownTimer = null
        findNavController().navigateUp()
    }

    companion object {
        const val DEFAULT_TIMER = 0
        const val DEFAULT_INDEX = 0
    }
}
