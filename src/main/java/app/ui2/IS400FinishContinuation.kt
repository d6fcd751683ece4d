package app.ui2

import valdatix.mobile.fstlib.ui.fragment.IS400Fragment

internal suspend fun IS400Fragment.is400FinishContinuation() {
    // The device load completes before the activity finishes.
    viewModel.deleteDbDevice()

    requireActivity().finish()
}
