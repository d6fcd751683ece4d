package app.ui2

import valdatix.mobile.fstlib.databinding.FstFragmentPT6100DiagnosticBinding as ScrollRecyclerBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun PT6100DiagnosticFragment.diagnosticClickContinuation() {
    // The coroutine waits 300 ms before the lookup.
    delay(300)

    (binding as ScrollRecyclerBinding).apply {
        val viewHolder = itemList.findViewHolderForAdapterPosition(0)
        // With no view holder bound at position 0, the click is skipped, but the sheet still
        // opens.
        viewHolder?.itemView?.performClick()
    }

    showAssetIdSheet()
}

/**
 * The job AsyncCallbackDispatcher launches in the fragment's scope once an OCR text is applied:
 * opens the general section and the asset ID sheet.
 */
class DiagnosticClickContinuation(
    private val fragment: PT6100DiagnosticFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.diagnosticClickContinuation()
}
