package app.ui2

import valdatix.mobile.fstlib.databinding.FstFragmentPT6100DiagnosticBinding as ScrollRecyclerBinding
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
