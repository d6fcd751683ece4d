package ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** Whether the phone's Bluetooth is on, and the system request to switch it on. */
object BluetoothHelper {
    /** False also on a phone without Bluetooth. */
    @JvmStatic
    fun isBluetoothEnabled(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true

    /** Shows the system dialog that asks to switch Bluetooth on; the answer reaches the launcher. */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun requestEnableBluetooth(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }
}
