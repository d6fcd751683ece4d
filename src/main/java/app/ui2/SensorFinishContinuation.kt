package app.ui2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import valdatix.mobile.fstlib.ui.fragment.SensorFragment

/** Deletes the sensor's stored record, then closes the sensor screen. */
internal suspend fun SensorFragment.sensorFinishContinuation() {
    sensorViewModel.deleteDbDevice()

    requireActivity().finish()
}

/**
 * The coroutine DialogClickListener (2) launches when the user confirms deleting a sensor's
 * history: it runs sensorFinishContinuation (delete the stored record, then close the screen).
 */
class SensorFinishCoroutine(
    private val fragment: SensorFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.sensorFinishContinuation()
}
