package valdatix.mobile.fstlib.viewmodel

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import app.models.CargoCamera
import app.sensor.FlashConfigState
import app.sensor.LabelState
import app.sensor.OperationState
import ble.ReadFlashConfigurationCommand
import ble.ReadLabelCommand

/**
 * Answers from the cargo camera slots behind the gateway, read from its serial response
 * characteristic: one line per answer, in the form of SerialHandler's commands, "SN slot serial"
 * (an empty serial: the slot is empty), "LABEL slot text" and "FLASH slot a,b,c". Each answer
 * updates the slot in the view model's camera list; a slot it does not hold yet is added.
 */
class GT1210CharacteristicChangedHandler(private val viewModel: GT1210ViewModel) :
    (BluetoothDevice, BluetoothGattCharacteristic) -> Unit {

    override fun invoke(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic) {
        if (characteristic != viewModel.state.notifyCharacteristic) return
        val text = String(characteristic.value ?: return, Charsets.US_ASCII)
        for (line in text.lines()) {
            val parts = line.trim().split(' ', limit = 3)
            val index = parts.getOrNull(1)?.toIntOrNull() ?: continue
            val value = parts.getOrElse(2) { "" }
            val slot = slot(index)
            when (parts[0]) {
                "SN" -> {
                    slot.serialNumber = value
                    slot.operationState.value = if (value.isBlank()) OperationState.Idle.INSTANCE else OperationState.Off.INSTANCE
                    // A camera in the slot: its label and flash settings are asked for next.
                    if (value.isNotBlank()) viewModel.serialHandler?.run {
                        send(ReadLabelCommand(slot))
                        send(ReadFlashConfigurationCommand(slot))
                    }
                }
                "LABEL" -> slot.labelState.value = LabelState.Labeled(value)
                "FLASH" -> value.split(',').map { it.trim().toIntOrNull() }.let { config ->
                    if (config.isNotEmpty() && null !in config) {
                        slot.flashConfigState.value = FlashConfigState.Connected(config.filterNotNull().toIntArray())
                    }
                }
            }
        }
    }

    private fun slot(index: Int): CargoCamera {
        val cameras = viewModel.state.cargoCameraList
        cameras.value.firstOrNull { it.index == index }?.let { return it }
        val slot = CargoCamera(index = index)
        cameras.value = (cameras.value + slot).sortedBy { it.index }
        return slot
    }
}
