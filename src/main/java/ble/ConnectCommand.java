package ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

/**
 * Opens a GATT connection to the device; the connection counts as made once its services are
 * discovered.
 */
public final class ConnectCommand extends BleWrite {
    public final BluetoothDevice device;
    public final Context context;

    public ConnectCommand(BluetoothDevice device, Context context) {
        super(null);
        this.device = device;
        this.context = context;
    }

    @Override
    public BluetoothDevice getDevice() {
        return this.device;
    }

    @Override
    public String toString() {
        return "Connect(device=" + this.device + ')';
    }
}
