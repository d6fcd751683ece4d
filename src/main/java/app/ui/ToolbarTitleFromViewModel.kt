package app.ui

import valdatix.mobile.fstlib.ui.activity.HomeActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The ToolbarTitleFromViewModel class updates the toolbar title with the label
 * from the view model.
 *
 * @property activity The HomeActivity instance, whose toolbar title will be set
 */
class ToolbarTitleFromViewModel(private val activity: HomeActivity) {

    /**
     * The run method is a suspend method that should be run in a coroutine scope.
     */
    suspend fun run() {
        val hViewModel = activity.viewModel
        // collect returns only when the label flow completes, so run() suspends until then or
        // until its scope is cancelled.
        hViewModel.label.collect(ToolbarTitleCollector())
    }

    /**
     * The ToolbarTitleCollector class updates the toolbar title with the data value
     */
    inner class ToolbarTitleCollector: FlowCollector<String> {

        /**
         * Emit a value from the flow.  Set the toolbar title to the data value.
         *
         * @param data The new toolbar title
         */
        override suspend fun emit(data: String) {
            // This runs in the collecting coroutine's context, so collect on the main thread to
            // touch the toolbar.
            activity.setToolbarTitle(data)
        }
    }
}
