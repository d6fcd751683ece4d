package app.ui2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import valdatix.mobile.fstlib.ui.fragment.IS400Fragment

internal suspend fun IS400Fragment.is400FinishContinuation() {
    // The device load completes before the activity finishes.
    viewModel.deleteDbDevice()

    requireActivity().finish()
}

/**
 * The coroutine DialogButtonClickListener (2) launches when the user confirms deleting an IS400's
 * history: it runs is400FinishContinuation (delete the stored record, then close the screen).
 */
class IS400FinishContinuation(
    private val fragment: IS400Fragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.is400FinishContinuation()
}
