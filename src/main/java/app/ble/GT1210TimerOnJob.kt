/*
 * Marks the GT1210 view model as busy by emitting true on busyState.
 */
package app.ble

import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel

internal class GT1210TimerOnJob(
    private val viewModel: GT1210ViewModel,
) {
    suspend fun invokeSuspend() {
        viewModel.busyState.emit(true)
    }
}
