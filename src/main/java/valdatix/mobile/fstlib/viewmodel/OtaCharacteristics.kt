package valdatix.mobile.fstlib.viewmodel

import android.bluetooth.BluetoothGattCharacteristic

/** The characteristics of a gateway's firmware update, found during service discovery. */
class OtaCharacteristics {
    var softwareRevisionCharacteristic: BluetoothGattCharacteristic? = null
    var commandSendCharacteristic: BluetoothGattCharacteristic? = null
    var otaSendCharacteristic: BluetoothGattCharacteristic? = null
    var otaSend2023Characteristic: BluetoothGattCharacteristic? = null
}
