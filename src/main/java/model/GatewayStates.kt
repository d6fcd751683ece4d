package model

import android.app.Application
import android.bluetooth.BluetoothDevice
import app.sensor.ButtonState
import app.sensor.ConnectionPhase
import app.sensor.ConnectionState
import app.sensor.DeviceConnection
import app.sensor.FirmwareVersionState
import app.sensor.FixType
import app.sensor.FlashConfigState
import app.sensor.GpsFix
import app.sensor.LabelState
import app.sensor.ModelState
import app.sensor.OperationState
import app.sensor.PhotoState
import app.sensor.ProtocolVersionState
import app.sensor.ScanState
import app.sensor.SdkVersionState
import app.sensor.Telemetry
import app.sensor.formatTime
import app.sensor.isBaabModelName
import app.sensor.isCModelName
import app.sensor.isEwAName
import app.sensor.isEwBName
import app.sensor.isJModelName
import app.sensor.isKnownSensorDevice
import app.sensor.reverseGeocode
import app.sensor.trimNullChars
import java.io.File

/*
 * The names GT1210ViewModel gives the gateway's states. Each one builds or holds the value of the
 * shared state class the screens read: a channel is an app.models.Sensor, a slot an
 * app.models.CargoCamera, the device an app.models.BleDevice.
 */

/** A channel's or a camera slot's state (Sensor.configEvents, CargoCamera.operationState). */
object SlotStatus {
    /** A sensor or camera is in place. */
    val BATTERY_PRESENT: OperationState get() = OperationState.Off.INSTANCE

    /** A serial was sent; the device has not confirmed it yet. */
    val DOOR_OPEN: OperationState get() = OperationState.Ready.INSTANCE

    /** Nothing in place. */
    val DOOR_CLOSED: OperationState get() = OperationState.Idle.INSTANCE
}

/** The kind of sensor a channel takes (Sensor.state). */
object ChannelType {
    /** Door sensor (EWA serials). */
    val TYPE_DS1200: ButtonState get() = ButtonState.Pressed

    /** Temperature sensor (EWB serials). */
    val TYPE_TS1200: ButtonState get() = ButtonState.Released

    /** Either kind. */
    val TYPE_THERMISTOR: ButtonState get() = ButtonState.Idle
}

/** Live over Bluetooth, or a demo record that writes nothing to a device. */
object ConnectionMode {
    val ACTIVE: ScanState get() = ScanState.Scanning
    val OFFLINE: ScanState get() = ScanState.Failed
}

object StatusEvent {
    fun Idle(): ConnectionState = ConnectionState.Idle.INSTANCE

    /** Loading finished. */
    fun Success(device: BluetoothDevice?): ConnectionState = ConnectionState.Connected(device)
}

/** The Bluetooth software version of the gateway, or a sensor's firmware version. */
object AppVersionState {
    fun GT1210_APP_VERSION(value: String) = FirmwareVersionState.Known(value)
}

/** The gateway's software version. */
object BootVersionState {
    fun BOOT_VERSION(value: String) = SdkVersionState.Known(value)
}

/** The hardware version. */
object McuState {
    fun MCU(value: String) = ProtocolVersionState.Known(value)
}

object ModelNumberState {
    fun MODEL_NUMBER(value: String) = ModelState.Known(value)
}

object SerialNumberState {
    fun SERIAL_NUMBER(value: String) = app.sensor.SerialNumberState.Known(value)
}

object BatteryLevel {
    fun Known(percent: Int) = DeviceConnection.Connected(percent)
}

/** A channel's reading: door closed or open, or a temperature. */
object TemperatureState {
    val NOT_READ: app.sensor.TemperatureState get() = app.sensor.TemperatureState.Cold.INSTANCE
    val NO_TEMPERATURE_SENSOR: app.sensor.TemperatureState get() = app.sensor.TemperatureState.Neutral.INSTANCE
    val DS1200_TEMPERATURE: app.sensor.TemperatureState get() = app.sensor.TemperatureState.Hot.INSTANCE

    fun THERMISTOR_TEMPERATURE(celsius: Double) = app.sensor.TemperatureState.Temperature(celsius)
}

/** Asset ID or label text. */
object TextValue {
    fun Entered(text: String) = LabelState.Labeled(text)
}

/** A camera's flash configuration. */
object Readings {
    fun Values(data: IntArray) = FlashConfigState.Connected(data)
}

object ImageState {
    fun Available(file: File) = PhotoState.Available(file)

    val Missing: PhotoState get() = PhotoState.Unavailable.INSTANCE
}

/** The install location (the device's GPS fix). */
object InstallInfo {
    fun Recorded(
        timestamp: Long,
        source: FixType,
        latitude: Double,
        longitude: Double,
        accuracy: Double,
        locationName: String?,
        altitude: Float,
        locality: String?,
        country: String?,
    ) = GpsFix.Fix(timestamp, source, latitude, longitude, altitude, locationName, accuracy, locality, country)
}

/** The cargo sensor's last scan. */
object SensorInfo {
    fun Installed(time: Long, reading: Double, temperatureSensorError: Boolean, cargoSensorError: Boolean, type: ConnectionPhase) =
        Telemetry.Status(time, reading, temperatureSensorError, cargoSensorError, type, null, null, null, 0xE0)
}

fun Long.formatTimestamp(): String = formatTime(this)

fun String.isDs1200Serial(): Boolean = isEwAName(this)

fun String.isTs1200Serial(): Boolean = isEwBName(this)

/** C models: a single channel takes either kind of sensor. */
fun String.isDsLabel(): Boolean = isCModelName(this)

/** BAAB models: as C models. */
fun String.isTsLabel(): Boolean = isBaabModelName(this)

/** J models (GT1020) have one channel. */
fun String.isSingleChannelLabel(): Boolean = isJModelName(this)

/** A name that matches no product pattern: such devices are not stored in the history. */
fun BluetoothDevice.isTestDevice(): Boolean = isKnownSensorDevice()

/** Locality and country of a position. */
fun Application.resolveLocation(latitude: Double, longitude: Double): Pair<String?, String?> =
    reverseGeocode(this, latitude, longitude)

/** Text as the device takes it, ended by a NUL. */
fun String?.toDeviceCommand(): String = trimNullChars()
