/*
 * Suspends while emitting true into the activity view model's confirmed flow.
 */
package app.ui

import valdatix.mobile.fstlib.ui.activity.PtMainActivity

/**
 * Emits true to displayProfileEditing
 */
suspend fun PtMainActivity.profileConfigCoroutine() {
    val scope = this
    scope.viewModel.run {
        confirmed.emit(true)
    }
}
