/*
 * Restores a GT1210 device's stored record into the view model's state. It loads the device row by
 * the summary's id, copies each non-null field into its matching state holder, and builds a GPS
 * fix and status telemetry when their key fields are stored. It then rebuilds the sensor list and
 * four camera slots from rows stored under the same id. Connection state is set to connected only
 * at the very end, after device fields, sensors and cameras are loaded.
 */
package app.ble

import android.app.Application
import app.dao.DeviceSummary
import app.models.CargoCamera
import app.models.Sensor
import app.sensor.ButtonState
import app.sensor.ConnectionState
import app.sensor.DeviceConnection
import app.sensor.FirmwareVersionState
import app.sensor.FlashConfigState
import app.ble.HistoryGpsFix as GpsFix
import app.sensor.ModelState
import app.ble.HistoryOperationState as OperationState
import app.sensor.ProtocolVersionState
import app.sensor.SdkVersionState
import app.sensor.SerialNumberState
import app.ble.HistoryTelemetry as Telemetry
import app.ble.HistoryTemperatureState as TemperatureState
import app.sensor.isBaabModelName
import app.sensor.isCModelName
import app.sensor.isEwBName
import app.sensor.reverseGeocode
import app.ui.bindTo
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel

internal class GT1210HistoryLoader(
    private val viewModel: GT1210ViewModel,
    private val historyRequest: DeviceSummary,
) {
    suspend fun invokeSuspend() {
        // The row is also kept on the view model as deviceEntity, and its id is reused below as
        // createdAt and as the key for the sensor and camera lookups.
        val device = viewModel.repository.getDbDevice(historyRequest.id)
        viewModel.deviceEntity = device

        val deviceState = viewModel.state

        device.id.let { deviceState.createdAt = it }

        device.time
            ?.let { time ->
                time.bindTo(deviceState.time)
            }

        device.label?.let { name ->
            deviceState.label = name
        }

        device.hardwareVersion?.let { version ->
            deviceState.firmwareVersion.value = FirmwareVersionState.Known(version)
        }

        device.model?.let { model ->
            deviceState.model.value = ModelState.Known(model)
        }

        device.protocolVersion?.let { protocol ->
            deviceState.protocolVersion.value = ProtocolVersionState.Known(protocol)
        }

        device.sdkVersion?.let { sdk ->
            deviceState.sdkVersion.value = SdkVersionState.Known(sdk)
        }

        device.connectionLevel?.let { level ->
            deviceState.connection.value = DeviceConnection.Connected(level)
        }

        // A stored fix type marks the GPS block as present: latitude, longitude, fixEpochMillis,
        // altitude and speedMph are then asserted non-null and throw if missing; only altitudeMsl
        // may stay null.
        if (device.fixType != null) {
            // The reverse-geocode result is a pair read as city first and state second.
            val address =
                reverseGeocode(viewModel.getApplication<Application>(), device.latitude!!, device.longitude!!)
            val city = address.first
            val state = address.second
            deviceState.gpsFix.value =
                GpsFix.Fix(
                    epochMillis = device.fixEpochMillis!!,
                    fixType = BleCodes.fromSensorCode(device.fixType!!),
                    latitude = device.latitude!!,
                    longitude = device.longitude!!,
                    altitude = device.altitude!!,
                    altitudeMsl = device.altitudeMsl,
                    speedMph = device.speedMph!!,
                    city = city,
                    state = state,
                )
        }

        // Status telemetry is built only when a status code is stored, and then needs
        // statusEpochMillis, sensorError and temperatureF to be non-null.
        device.statusCode?.let { intCode ->
            deviceState.telemetry.value =
                Telemetry.Status(
                    epochMillis = device.statusEpochMillis!!,
                    status = BleCodes.fromCode(intCode),
                    temperatureSensorError = device.sensorError!!,
                    cargoSensorError = device.sensorError!!,
                    temperatureF = device.temperatureF!!,
                )
        }

        // Runs after the device-level fields are set but before sensors and cameras are reloaded.
        viewModel.updateInstallReportState()

        /** Load Sensors from the history */
        deviceState.sensors.clear()
        // The list was cleared just above, so reloading the same history does not append
        // duplicates; sensors keep the repository's order, and that order drives the button states
        // below.
        val number = device.id
        val sensors = viewModel.repository.getSensors(number)
        sensors.forEachIndexed { index, sensorEntry ->
            val sensor = Sensor()
            val accessory = sensorEntry.serialNumber
            // Sensors with a serial number get their stored fields copied; ones without get only a
            // button state chosen by position.
            if (!accessory.isNullOrBlank()) {
                sensor.apply {
                    configEvents.value = OperationState.Off
                    sensorEntry.model?.let {
                        fuelEvents.value = ModelState.Known(it)
                    }
                    sensorEntry.protocolVersion?.let {
                        tankEvents.value = ProtocolVersionState.Known(it)
                    }
                    // Released when the serial passes isEwBName, Pressed otherwise.
                    state = if (accessory.isEwBName()) ButtonState.Released else ButtonState.Pressed
                    statusEvents.value =
                        SerialNumberState.Known(
                            accessory,
                        )
                    sensorEntry.connectionLevel?.let {
                        connectionEvents.value = DeviceConnection.Connected(it)
                    }
                    /* Bind Accessory Version*/
                    sensorEntry.firmwareVersion?.let {
                        sensorEvents.value = FirmwareVersionState.Known(it)
                    }
                    // A stored true maps to Hot and false to Neutral.
                    sensorEntry.hot?.let {
                        diagnosticEvents.value =
                            if (it) {
                                TemperatureState.Hot
                            } else {
                                TemperatureState.Neutral
                            }
                    }
                    /* Bind Accessory Temperature */
                    sensorEntry.temperature?.let {
                        // Written after the hot flag, so a stored temperature replaces the Hot or
                        // Neutral value when both exist.
                        diagnosticEvents.value =
                            TemperatureState.Temperature(
                                temperature = it.toDouble(),
                            )
                    }
                }
            } else {
                // For labels passing isCModelName or isBaabModelName, a lone sensor is Idle; every
                // other case marks index 0 Pressed and the rest Released. Example: a C-model label
                // with three blank-serial sensors gives Pressed, Released, Released, while a
                // single one gives Idle. The label tested here was set from the stored row earlier
                // in this method.
                sensor.state =
                    (if (viewModel.state.label?.isCModelName() == true) {
                        if (sensors.size == 1) {
                            ButtonState.Idle
                        } else {
                            if (index == 0) ButtonState.Pressed else ButtonState.Released
                        }
                    } else {
                        if (viewModel.state.label?.isBaabModelName() == true) {
                            if (sensors.size == 1) {
                                ButtonState.Idle
                            } else {
                                if (index == 0) ButtonState.Pressed else ButtonState.Released
                            }
                        } else {
                            if (index == 0) ButtonState.Pressed else ButtonState.Released
                        }
                    })
            }
            viewModel.state.sensors.add(sensor)
        }

        /** Load Cameras from the history */
        viewModel.state.cameras.value = arrayListOf()
        // Four empty slots with indexes 0 to 3 are created first; stored camera rows are matched
        // to slots by position, so at most four rows fit, and a fifth would index past the list.
        for (i in 0 until 4) {
            viewModel.state.cameras.value += CargoCamera(index = i)
        }
        viewModel.repository.getCargoCameras(number).forEachIndexed { index, cameraEntry ->
            val camera = viewModel.state.cameras.value[index]
            // Rows with a null or blank serial leave their slot as created.
            cameraEntry.serialNumber?.let {
                if (!it.isBlank()) {
                    camera.configEvents.value = OperationState.Off
                    camera.serialNumber = it
                    cameraEntry.network?.let {
                        it.bindTo(camera.network)
                    }
                    cameraEntry.flashConfig?.let {
                        camera.flashConfig.value = FlashConfigState.Connected(it)
                    }
                }
            }
        }
        // Set last, once device fields, sensors and cameras are all loaded.
        viewModel.connectionState.value = ConnectionState.Connected(null)
    }
}
