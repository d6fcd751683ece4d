/*
 * Keeps the GT1210 camera list in step with the view model's cargo-camera flow. Each emission
 * cancels the per-row collectors from the previous emission, clears the shared `list` and rebuilds
 * one placeholder row per camera. It then launches a collector for that camera's connection state,
 * which rewrites the row's text, loading flag and click handler and refreshes only that row.
 */
package app.ui2

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import app.adapters.ItemAdapter
import binding.GT1210Binding as Gt1210Binding
import app.models.GtDeviceItem
import app.sensor.OperationState
import app.sensor.ScanState
import com.valdatix.iot.mobile.fst.R
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment

internal suspend fun GT1210Fragment.collectCargoCameras(list: MutableList<GtDeviceItem>, adapter: ItemAdapter<GtDeviceItem>) {
    // `rowJobs` holds the per-camera collectors started for the latest emission, so the next
    // emission can stop them.
    val rowJobs = mutableListOf<Job>()
    viewModel.state.cargoCameraList.collect { cameras ->
        if (cameras.isNotEmpty())
            (binding as Gt1210Binding).progressBar.visibility = View.VISIBLE

        // Cancelling before `list.clear()` stops old collectors from writing `list[index]` into
        // rows that now belong to another camera or no longer exist.
        rowJobs.forEach { it.cancel() }
        rowJobs.clear()
        list.clear()
        adapter.items = list
        adapter.notifyDataSetChanged()
        // Once the scan has failed, no further cameras are added for this emission
        var hasFailedMessage = false
        cameras.forEachIndexed { index, camera ->
            if (!hasFailedMessage) {
                // Labels are 1-based: the camera at index 0 is shown as "1".
                list.add(GtDeviceItem(getString(R.string.fst_camera_index, (index + 1).toString())))
                // `launchWhenStarted` pauses collection while the fragment is below STARTED and
                // resumes it afterwards.
                rowJobs += lifecycleScope.launchWhenStarted {
                    camera.connectionState.collect { state ->
                        if (state is OperationState.Paused) {
                            Toast.makeText(context, getString(R.string.fst_failed_to_connect_cargo_camera), Toast.LENGTH_SHORT).show()
                        }
                        // Off makes the row clickable and shows the serial number. Ready shows the
                        // connecting text with a spinner. Any other state shows the not-defined
                        // text.
                        if (state == OperationState.Off.INSTANCE) {
                            list[index].onItemClickListener = { true }
                            list[index].value = camera.serialNumber
                            list[index].isLoading = false
                        } else if (state == OperationState.Ready.INSTANCE) {
                            list[index].onItemClickListener = null
                            list[index].value = getString(R.string.fst_sensor_connecting)
                            list[index].isLoading = true
                        } else {
                            list[index].onItemClickListener = null
                            list[index].value = getString(R.string.fst_not_defined)
                            list[index].isLoading = false
                        }
                        adapter.notifyItemChanged(index)
                    }
                }
                // The check comes after the row is added. With three cameras and a scan already
                // failed, only the row labelled "1" is added.
                if (viewModel.scanState == ScanState.Failed) {
                    hasFailedMessage = true
                }
            }
        }
        adapter.notifyItemRangeChanged(0, cameras.size)
    }
}

/* The names this file gives a camera slot's state and the screen's connection mode. */
private val app.models.CargoCamera.connectionState get() = operationStateFlow
private val valdatix.mobile.fstlib.viewmodel.GT1210ViewModel.scanState get() = connectionMode
