package app.ble;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.ViewModel;

import app.sensor.ScanState;

/**
 * Holds a Bluetooth device and its scan state.
 */
public final class DeviceViewModel extends ViewModel {
    /**
     * Neither field is set here, so both start null.
     */
    public BluetoothDevice device;
    public ScanState connection;
}
