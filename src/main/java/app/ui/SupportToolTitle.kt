package app.ui

import com.valdatix.iot.mobile.fst.R
import valdatix.mobile.fstlib.ui.activity.HomeActivity

/**
 * The SupportToolTitle class emits the field support tool title to the
 * home view model.
 */
class SupportToolTitle(private val activity: HomeActivity) {
    /**
     * The run method is a suspend method that should be run in a coroutine scope.
     */
    suspend fun run() {
        val hViewModel = activity.viewModel
        // Null is emitted when resources are unavailable, so collectors must accept a null title.
        hViewModel.supportTool.emit(activity.resources
            ?.getString(R.string.fst_title_field_support_tool))
    }
}
