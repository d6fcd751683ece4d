/*
 * Restores an IS400 device's stored record into the view model's config, copying each non-null
 * field into its holder. The row is loaded by the summary's id and kept on the view model as
 * dbDevice, and connection state is set to connected only after all fields are copied.
 */
package app.ble

import app.dao.DeviceSummary
import app.sensor.ConnectionState
import app.sensor.DeviceConnection
import app.sensor.FirmwareVersionState
import app.sensor.ModelState
import app.ui.bindTo
import valdatix.mobile.fstlib.viewmodel.IS400ViewModel

/**
 * IS400HistoryLoader class mapped to [IS400ViewModel].
 * This class helps to map and load history data to the [IS400ViewModel].
 * */
internal class IS400HistoryLoader(
    private val viewModel: IS400ViewModel,
    private val historyRequest: DeviceSummary,
) {
    /**
     * Map history data to the [IS400ViewModel]
     * */
    suspend fun invokeSuspend() {
        val data = viewModel.repository.getDbDevice(historyRequest.id)
        viewModel.dbDevice = data
        val config = viewModel.config

        // The stored id doubles as the config's createdAt value.
        data.id.let { config.createdAt = it }

        data.time
            ?.let { time ->
                time.bindTo(
                    config.time,
                )
            }

        data.label?.let { name ->
            viewModel.config.label = name
        }

        data.firmwareVersion?.let {
            viewModel.config.firmwareVersion.value = FirmwareVersionState.Known(it)
        }

        data.model?.let { model ->
            viewModel.config.model.value = ModelState.Known(model)
        }
        data.connectionLevel?.let { level ->
            viewModel.config.connection.value = DeviceConnection.Connected(level)
        }
        // Set last, after every stored field has been copied into the config.
        viewModel.connectionState.value = ConnectionState.Connected(null)
    }
}
