package ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import app.models.CargoCamera
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A gateway's serial channel to the cargo camera slots behind it. Each command goes as one line of
 * ASCII text, ended by CR LF, to the gateway's serial command characteristic, through the same
 * operation queue as every other GATT request:
 * `SN? n`, `SN slot serial`, `LABEL? slot`, `LABEL slot text`, `FLASH? slot`, `FLASH slot a,b,c`,
 * `IMAGE slot`.
 */
class SerialHandler(
    private val device: BluetoothDevice,
    private val characteristic: BluetoothGattCharacteristic,
    private val sensors: MutableStateFlow<List<CargoCamera>>,
) {
    fun send(command: BleConfiguration) {
        val line = when (command) {
            is ReadSerialNumberCommand -> "SN? ${command.componentNumber}"
            is WriteSerialNumberCommand -> "SN ${command.camera.index} ${command.serialNumber}"
            is ReadLabelCommand -> "LABEL? ${command.camera.index}"
            is WriteLabelCommand -> "LABEL ${command.camera.index} ${command.label}"
            is ReadFlashConfigurationCommand -> "FLASH? ${command.camera.index}"
            is WriteFlashConfiguration -> "FLASH ${command.camera.index} ${command.config.joinToString(",")}"
            is WriteImageCommand -> "IMAGE ${command.camera.index}"
            else -> throw IllegalArgumentException(command.toString())
        }
        BleCommandSender.writeCharacteristic(device, characteristic, "$line\r\n".toByteArray(Charsets.US_ASCII))
    }

    fun sendCommand(command: BleConfiguration) = send(command)

    fun write(command: BleConfiguration) = send(command)

    /** Puts a camera's serial number in the slot ("" empties it), on the gateway and in the list. */
    fun assignSerial(slot: CargoCamera, serialNumber: String) {
        slot.serialNumber = serialNumber
        send(WriteSerialNumberCommand(slot, serialNumber))
        val others = sensors.value.filter { it.index != slot.index }
        sensors.value = if (serialNumber.isEmpty()) others else (others + slot).sortedBy { it.index }
    }

    fun sendText(camera: CargoCamera, text: String) = assignSerial(camera, text)
}
