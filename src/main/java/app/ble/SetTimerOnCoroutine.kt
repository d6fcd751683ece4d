/*
 * Marks the view model busy by emitting true to its busy flow.
 */
package app.ble

import valdatix.mobile.fstlib.viewmodel.IS400ViewModel

internal suspend fun IS400ViewModel.setTimerOn() {
    this.busy.emit(true);
}
