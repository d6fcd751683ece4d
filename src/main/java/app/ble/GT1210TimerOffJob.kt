/*
 * Marks the GT1210 view model as no longer busy by emitting false.
 */
package app.ble

import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel

internal class GT1210TimerOffJob(
    private val viewModel: GT1210ViewModel,
) {
    suspend fun invokeSuspend() {
        viewModel.busyState.emit(false)
    }
}
