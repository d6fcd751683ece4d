/*
 * install() registers the peripheral's device with the shadow adapter, giving it a name, a GATT
 * connection interceptor and a scan result built from the advertisement bytes. When the app calls
 * connectGatt, connect() loads the shadow GATT with the peripheral's services and swaps the app's
 * callback for a Relay. It also points the peripheral's value and drop hooks at posts to the main
 * looper and posts the connection itself. Nothing reaches the app until that looper is idled.
 */
package ble;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

import kotlin.Unit;
import standin.StandInPeripheral;

/**
 * Puts a stand-in peripheral behind Robolectric's Bluetooth shadows: it shows up in LE scans, and a
 * connectGatt to it connects (on the main looper), discovers its services and relays its
 * notifications; what the app writes reaches the peripheral.
 */
public final class StandInLink {
    private StandInLink() {
    }

    public static BluetoothDevice install(StandInPeripheral peripheral) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(peripheral.getAddress());
        shadowOf(device).setName(peripheral.getName());
        // The interceptor runs only when the app calls connectGatt on this device and receives the
        // new BluetoothGatt; install itself connects nothing.
        shadowOf(device).setGattConnectionInterceptor(gatt -> connect(peripheral, device, gatt));
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(peripheral.advertisement()), -60, 0L));
        return device;
    }

    private static void connect(StandInPeripheral peripheral, BluetoothDevice device, BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        // A device serves its services in its own order; the shadow's set would keep none.
        ReflectionHelpers.setField(shadowGatt, "discoverableServices", new LinkedHashSet<BluetoothGattService>());
        for (BluetoothGattService service : peripheral.getServices()) {
            shadowGatt.addDiscoverableService(service);
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                // Only characteristics with descriptors may notify; one without descriptors stays
                // read-only, which BleCommandSenderTest's subscribe test relies on.
                if (!characteristic.getDescriptors().isEmpty()) {
                    shadowGatt.allowCharacteristicNotification(characteristic);
                }
            }
        }
        // The app's callback is captured before it is replaced, so the relay and the hooks below
        // still call it directly.
        BluetoothGattCallback app = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new Relay(app, peripheral));
        Handler main = new Handler(Looper.getMainLooper());
        // The value is captured when the peripheral sends it and set back on the characteristic on
        // the main thread. The app therefore sees that value even if the peripheral sets a new one
        // before the looper runs.
        peripheral.setLinkToApp(characteristic -> {
            byte[] value = characteristic.getValue();
            main.post(() -> {
                characteristic.setValue(value);
                app.onCharacteristicChanged(gatt, characteristic, value);
            });
            return Unit.INSTANCE;
        });
        // A dropped link posts a disconnection for this address, which the shadow reports through
        // the Relay as for any other disconnection.
        peripheral.setDropLink(() -> {
            main.post(() -> shadowGatt.notifyDisconnection(device.getAddress()));
            return Unit.INSTANCE;
        });
        // The connection is posted last, after services, relay and hooks are in place, so the app
        // never sees a connection before they exist.
        main.post(() -> shadowGatt.notifyConnection(device.getAddress()));
    }

    /** Passes the shadow's callbacks on to the app, showing each write to the peripheral first. */
    @SuppressWarnings("deprecation")
    private static final class Relay extends BluetoothGattCallback {
        /**
         * The app's original callback; every event the shadow raises is passed on to it.
         */
        private final BluetoothGattCallback app;
        /**
         * Gets each write the app completes, before the app is told.
         */
        private final StandInPeripheral peripheral;

        Relay(BluetoothGattCallback app, StandInPeripheral peripheral) {
            this.app = app;
            this.peripheral = peripheral;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The peripheral gets the bytes first, so by the time the app's onCharacteristicWrite
            // runs the device has already seen them.
            peripheral.received(characteristic, characteristic.getValue());
            app.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            app.onMtuChanged(gatt, mtu, status);
        }
    }
}
