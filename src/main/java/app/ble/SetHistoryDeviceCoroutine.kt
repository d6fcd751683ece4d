package app.ble

import app.sensor.ConnectionState
import app.sensor.DeviceConnection
import app.sensor.FirmwareVersionState
import app.sensor.SerialNumberState
import app.ble.HistoryTemperatureState as TemperatureState
import app.dao.DeviceSummary
import app.util.FieldUpdater
import app.dao.DbDevice
import app.models.Sensor
import kotlinx.coroutines.flow.MutableStateFlow
import valdatix.mobile.fstlib.viewmodel.SensorViewModel

/**
 * Loads the stored device behind a history entry and copies its values into the sensor state.
 */
internal suspend fun SensorViewModel.setHistoryDevice(historyRequest: DeviceSummary) {
    val device = this.repository.getDbDevice(historyRequest.getId())
    this.dbDevice = device
    this.sensorState.setMode(device.getMode())
    // Stored fields that are null are skipped, so the matching sensor state keeps its previous
    // value.
    device.getSerialNumber()?.let { FieldUpdater.update(it, this.sensorState.getSerialNumberField()) }
    device.getModel()?.let { this.sensorState.getSerialNumber().setValue(SerialNumberState.Known(it)) }
    device.getFirmware()?.let { this.sensorState.getFirmwareVersion().setValue(FirmwareVersionState.Known(it)) }
    device.getBatteryLevel()?.let { this.sensorState.getBatteryLevel().setValue(DeviceConnection.Connected(it.toInt())) }
    val bool = device.isHot()
    bool?.let {
        this.sensorState.getTemperatureState().setValue(
            if (it) { TemperatureState.Hot } else {
                TemperatureState.Neutral
            }
        )
    }
    // This runs after the hot flag, so a stored temperature replaces Hot or Neutral.
    val float = device.getTemperature()
    if (float != null) {
        this.sensorState.getTemperatureState().setValue(TemperatureState.Temperature(float.toDouble()))
    }
    // The connected state is set only after every stored value has been copied in.
    this.connectionState.setValue(ConnectionState.Connected(null))
    return
}

/*
 * The names this loader gives the stored sensor and the sensor state, mapped onto the members that
 * hold the values as SensorActivity.onBackPressed stores them: the record's key is the sensor's
 * connectTimestamp, its asset ID (name) the label, its Bluetooth name (serial) the serial number.
 */
private val SensorViewModel.sensorState: Sensor get() = getSensorState()
private fun Sensor.setMode(connectTimestamp: Long) { this.connectTimestamp = connectTimestamp }
private fun Sensor.getSerialNumberField() = temperatureEvents
private fun Sensor.getSerialNumber() = statusEvents
private fun Sensor.getFirmwareVersion() = sensorEvents
private fun Sensor.getBatteryLevel() = alarmEvents
private fun Sensor.getTemperatureState() = diagnosticEvents
private fun DbDevice.getMode() = id
private fun DbDevice.getSerialNumber() = name
private fun DbDevice.getModel() = serial
private fun DbDevice.getFirmware() = hardwareVersion
private fun DbDevice.getBatteryLevel() = batteryLevel
private fun DbDevice.isHot() = active
private fun DbDevice.getTemperature() = temperature
private fun <T> MutableStateFlow<T>.setValue(value: T) { this.value = value }
