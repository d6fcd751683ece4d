package app.ble

import app.dao.DbDevice
import app.dao.EntityCargoCamera
import app.models.BleDevice
import app.models.CargoCamera
import app.sensor.ConnectionPhase
import app.sensor.FixType
import app.sensor.GpsFix
import app.sensor.OperationState
import app.sensor.Telemetry
import app.sensor.TemperatureState
import kotlinx.coroutines.flow.MutableStateFlow
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel
import valdatix.mobile.fstlib.viewmodel.IS400ViewModel
import app.dao.Sensor as SensorEntry
import app.models.Sensor

/*
 * The names the history loaders give the stored record and the screens' state. Each maps onto the
 * member that holds the value, as the writers of the record store it (GT1210ViewModel.stopSession,
 * IS400MainActivity.onBackPressed): the asset ID is DbDevice.name, the Bluetooth name serial.
 */
internal val DbDevice.time: String? get() = name
internal val DbDevice.label: String? get() = serial
internal val DbDevice.connectionLevel: Int? get() = batteryLevel
internal val DbDevice.protocolVersion: String? get() = partNumber
internal val DbDevice.sdkVersion: String? get() = firmwareVersion
internal val DbDevice.fixEpochMillis: Long? get() = locationTime
internal val DbDevice.altitudeMsl: String? get() = speed
internal val DbDevice.speedMph: Double? get() = accuracy
internal val DbDevice.statusCode: Int? get() = status
internal val DbDevice.statusEpochMillis: Long? get() = statusTime
internal val DbDevice.sensorError: Boolean? get() = charging
internal val DbDevice.temperatureF: Double? get() = internalTemperature

internal val SensorEntry.protocolVersion: String? get() = partNumber
internal val SensorEntry.connectionLevel: Int? get() = batteryLevel
internal val SensorEntry.hot: Boolean? get() = active

internal val EntityCargoCamera.network: String? get() = label
internal val EntityCargoCamera.flashConfig: IntArray? get() = flashConfiguration

internal val BleDevice.time get() = labelState
internal val BleDevice.firmwareVersion get() = firmwareVersionState
internal val BleDevice.model get() = modelState
internal val BleDevice.protocolVersion get() = protocolVersionState
internal val BleDevice.sdkVersion get() = sdkVersionState
internal val BleDevice.connection get() = deviceConnectionState
internal val BleDevice.gpsFix get() = gpsFixState
internal val BleDevice.sensors: MutableList<Sensor> get() = cargoCameras
internal val BleDevice.cameras: MutableStateFlow<List<CargoCamera>> get() = cargoCameraList

internal val Sensor.connectionEvents get() = alarmEvents

internal val CargoCamera.configEvents get() = operationState
internal val CargoCamera.network get() = labelState
internal val CargoCamera.flashConfig get() = flashConfigState

internal val GT1210ViewModel.connectionState get() = statusState
internal val IS400ViewModel.connectionState get() = connectionStateMutable

/** The states the loaders set, as values (the Java state classes keep them in INSTANCE). */
internal object HistoryOperationState {
    val Off: OperationState get() = OperationState.Off.INSTANCE
}

internal object HistoryTemperatureState {
    val Hot: TemperatureState get() = TemperatureState.Hot.INSTANCE
    val Neutral: TemperatureState get() = TemperatureState.Neutral.INSTANCE

    fun Temperature(temperature: Double) = TemperatureState.Temperature(temperature)
}

/** A stored GPS fix: speed, heading and dop columns in the loader's order. */
internal object HistoryGpsFix {
    fun Fix(epochMillis: Long, fixType: FixType, latitude: Double, longitude: Double, altitude: Float,
            altitudeMsl: String?, speedMph: Double, city: String?, state: String?) =
        GpsFix.Fix(epochMillis, fixType, latitude, longitude, altitude, altitudeMsl, speedMph, city, state)
}

/** A stored cargo status; the three zones were not stored and take their default. */
internal object HistoryTelemetry {
    fun Status(epochMillis: Long, status: ConnectionPhase, temperatureSensorError: Boolean,
               cargoSensorError: Boolean, temperatureF: Double) =
        Telemetry.Status(epochMillis, temperatureF, temperatureSensorError, cargoSensorError, status, null, null, null, 0xE0)
}
