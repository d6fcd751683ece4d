/*
 * Clears the view model's busy flag by emitting false to it.
 */
package app.ble

import valdatix.mobile.fstlib.viewmodel.IS400ViewModel

internal suspend fun IS400ViewModel.setTimerOff() {
    this.busy.emit(false);
}
