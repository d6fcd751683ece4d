/*
 * Collects the save-label flow for as long as the calling coroutine runs, putting each non-empty
 * label into the toolbar title and the matching text on the edit button.
 */
package app.ui

import com.valdatix.iot.mobile.fst.R
import valdatix.mobile.fstlib.ui.activity.PtMainActivity

/**
 * Sets title for profile configuration page
 */
suspend fun PtMainActivity.profileTitleCoroutine() {
    val scope = this
    scope.viewModel.run {
        saveLabelFlow.collect {
            if (it.isNotEmpty()) {
                binding.layoutToolbar.txtToolbar.text = it
                // The button reads save-profile only when the label equals the fst_save string.
                if (it == resources.getString(R.string.fst_save)) {
                    binding.layoutToolbar.btnEdit.text =
                        resources.getString(R.string.fst_save_profile)
                } else {
                    binding.layoutToolbar.btnEdit.text =
                        resources.getString(R.string.fst_view_profile)
                }
                // After each use the label is reset to empty, which the check above skips.
                saveLabel.emit("")
            }
        }
    }
}
