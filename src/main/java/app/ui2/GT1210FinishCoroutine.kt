package app.ui2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment

/** Deletes the stored record (and its install photo) of the history being shown, then closes it. */
fun GT1210Fragment.finishDeletingHistory() {
    lifecycleScope.launch {
        viewModel.deleteDbDevice()
        requireActivity().finish()
    }
}
