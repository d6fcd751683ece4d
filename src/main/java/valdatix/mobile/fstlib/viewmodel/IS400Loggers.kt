package valdatix.mobile.fstlib.viewmodel

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic

// The IS400 view model's write, MTU and status callbacks: they only note the event.

fun WriteLogger2(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic) {
    "Wrote to ${characteristic.uuid}"
}

fun MtuChangeLogger(device: BluetoothDevice, mtu: Int) {
    "MTU updated to $mtu"
}

/** Status values of the IS400 are not used: onCharacteristicChanged already handles every value. */
object IgnoreCharacteristicHandler : (BluetoothDevice, BluetoothGattCharacteristic) -> Unit {
    override fun invoke(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic) {}
}
