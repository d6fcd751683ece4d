/*
 * Reinserts a profile removed by a swipe into the repository when undo is tapped, running as the
 * body of UndoSnackbarContinuation.
 */
package app.ui2

import app.models.ConfigurationModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import valdatix.mobile.fstlib.ui.fragment.ConfigurationSettingFragment

internal suspend fun ConfigurationSettingFragment.undoSnackbarContinuation(deletedItem: ConfigurationModel?, pos: Int) {
    val model = configViewModel
    requireContext()

    // A null copy, which comes from a null profile at the swiped position, is skipped and nothing
    // is inserted.
    if (deletedItem != null) {
        model.repository.insertProfiles(arrayOf(deletedItem))
    }
}

/**
 * The undo job ConfigAddClickListener launches in the fragment's scope: puts the restored profile
 * back in the database.
 */
class UndoSnackbarContinuation(
    private val fragment: ConfigurationSettingFragment,
    private val deletedItem: ConfigurationModel?,
    private val pos: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.undoSnackbarContinuation(deletedItem, pos)
}
