/*
 * Holds the state of one CT3500 connection and wires the shared BleCommandSender to it. Connection
 * state, device status and standby settings each live in a MutableStateFlow, exposed read-only
 * through asStateFlow; the callback classes in this package update the mutable flows. attach
 * stores the device, installs the lazily built BleConfig and finds the device's characteristics.
 * It then starts the read, notification and MTU steps that drive the other callbacks, and
 * onCleared disconnects again. formatMinutes turns a minute count into display text.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ble.UuidSet;

import app.dao.DeviceStatus;
import app.models.CT3500Model;
import app.sensor.ConnectionState;
import app.sensor.DeviceUtilsKt;
import app.sensor.ScanState;
import app.sensor.Standby;
import ble.BleCommandSender;
import ble.BleConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CT3500ViewModel extends AndroidViewModel {
    public final MutableStateFlow<ConnectionState> connectionStateMutable;
    public final StateFlow<ConnectionState> connectionState;
    public final MutableStateFlow<DeviceStatus> deviceStatusMutable;
    public final StateFlow<DeviceStatus> deviceStatus;
    /**
     * Set by attach; CT3500CommandWriter reads it, and onCleared disconnects it when present.
     */
    public BluetoothDevice connectedDevice;
    public ScanState state;
    public final ArrayList<CT3500Model> historyEntries;
    public final ArrayList<CT3500Model> pendingEntries;
    public final ArrayList<CT3500Model> alertEntries;
    public final MutableStateFlow<Standby> settingsMutable;
    public final StateFlow<Standby> settings;
    /**
     * Holds a single BleConfig built on the first getValue, so attach and onCleared install the
     * same instance that CT3500ConnectionSetup later rewires.
     */
    public final Lazy gattClient$delegate;

    public CT3500ViewModel(Application application) {
        super(application);
        // Starts in the Disconnected state; the device status starts with every field empty.
        MutableStateFlow<ConnectionState> connectionFlow = StateFlowKt.MutableStateFlow(new ConnectionState.Disconnected((String) null, 1));
        this.connectionStateMutable = connectionFlow;
        this.connectionState = FlowKt.asStateFlow(connectionFlow);
        MutableStateFlow<DeviceStatus> statusFlow = StateFlowKt.MutableStateFlow(new DeviceStatus(null, null, null, null, null, 0L, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, -1, 7));
        this.deviceStatusMutable = statusFlow;
        this.deviceStatus = FlowKt.asStateFlow(statusFlow);
        this.state = ScanState.Scanning.INSTANCE;
        this.historyEntries = new ArrayList<>();
        this.pendingEntries = new ArrayList<>();
        this.alertEntries = new ArrayList<>();
        MutableStateFlow<Standby> settingsFlow = StateFlowKt.MutableStateFlow(Standby.Active.INSTANCE);
        this.settingsMutable = settingsFlow;
        this.settings = FlowKt.asStateFlow(settingsFlow);

        // Builds the GATT callback configuration on first use
        final class GattClientFactory extends Lambda<BleConfig> implements Function0<BleConfig> {
            GattClientFactory() {
                super(0);
            }

            @Override
            public BleConfig invoke() {
                BleConfig config = new BleConfig();
                CT3500ViewModel model = CT3500ViewModel.this;
                // Only the disconnect and read callbacks are set here. The setup object is given
                // the config itself so it can replace the other callbacks after the first read.
                config.onDisconnected = new CT3500DisconnectHandler(model);
                config.onCharacteristicRead = new CT3500ConnectionSetup(model, config);
                return config;
            }
        }
        this.gattClient$delegate = LazyKt.lazy(new GattClientFactory());
    }

    /**
     * Takes over a connected CT3500 (its services discovered): the sender reports to this view
     * model's callbacks, the status gets the device's name as serial number and name, and the
     * characteristics of the product service 1027…: 0001 command, 0003 location; and the firmware
     * revision. Reading the firmware revision makes CT3500ConnectionSetup store the version and put
     * the location handler and the MTU command in place; then location notifications are switched
     * on, and the MTU request (161, as the GT1210 session asks) makes CT3500CommandWriter ask the
     * device for its location.
     */
    public final void attach(BluetoothDevice device) {
        // Stored first because the callbacks started below read the device from this field.
        this.connectedDevice = device;
        BleCommandSender bleCommandSender = BleCommandSender.INSTANCE;
        // Installed before any request, so every callback for this device reaches this model's
        // handlers.
        bleCommandSender.configure((BleConfig) this.gattClient$delegate.getValue());
        BluetoothGattCharacteristic location = null;
        BluetoothGattCharacteristic command = null;
        BluetoothGattCharacteristic firmware = null;
        List<BluetoothGattService> services = bleCommandSender.getServices(device);
        // A null service list is treated as empty, which leaves all three characteristics null. If
        // a UUID occurs more than once, the last match in service order wins.
        for (BluetoothGattService service : services != null ? services : new ArrayList<BluetoothGattService>()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                // Upper-cased so the comparison with the upper-case constants ignores letter case.
                String uuid = DeviceUtilsKt.uuidToUpper(characteristic.getUuid());
                if (uuid.equals("10270001-6EBE-11E6-8B77-86F30CA893D3")) {
                    command = characteristic;
                } else if (uuid.equals("10270003-6EBE-11E6-8B77-86F30CA893D3")) {
                    location = characteristic;
                } else if (uuid.equals(UuidSet.FIRMWARE_REVISION_UUID)) {
                    firmware = characteristic;
                }
            }
        }
        String name = device.getName();
        // Bits 1, 2, 3, 7 and 8 clear: location, command and firmware characteristic, serial number
        // and name are replaced; every other field is kept.
        this.deviceStatusMutable.setValue(DeviceStatus.copy$default(this.deviceStatusMutable.getValue(), null, location, command, firmware, null, 0L,
                null, name, name, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null,
                ~(2 | 4 | 8 | 128 | 256), 7));
        // The status is published before the read, notification and MTU requests, because their
        // callbacks look the characteristics up in deviceStatus.
        this.connectionStateMutable.setValue(new ConnectionState.Connected(device));
        if (firmware != null) {
            bleCommandSender.readCharacteristic(device, firmware);
        }
        if (location != null) {
            bleCommandSender.enableNotifications(device, location);
        }
        bleCommandSender.sendCommand(device, 161);
    }

    @Override
    public void onCleared() {
        // Acts only while state is Scanning, the value set in the constructor. It installs this
        // model's config on the sender again before disconnecting the stored device, if there is
        // one.
        if (Intrinsics.areEqual(this.state, ScanState.Scanning.INSTANCE)) {
            BleCommandSender bleCommandSender = BleCommandSender.INSTANCE;
            bleCommandSender.configure((BleConfig) this.gattClient$delegate.getValue());
            BluetoothDevice bluetoothDevice = this.connectedDevice;
            if (bluetoothDevice != null) {
                bleCommandSender.disconnect(bluetoothDevice);
            }
        }
    }

    /**
     * Returns "60 " plus the minutes text for 0, and "n " plus it for n from 1 to 65535. For null
     * or any other value it returns an empty string. For example, 15 gives "15 " followed by the
     * fst_minutes string.
     */
    public final String formatMinutes(Context context, Integer num) {
        String text;
        String expression;
        if (num == null || num.intValue() != 0) {
            IntRange range = new IntRange(1, 65535);
            if (num == null || !range.contains(num.intValue())) {
                return "";
            }
            text = num + " " + context.getString(com.valdatix.iot.mobile.fst.R.string.fst_minutes);
            // Used only as the message if the null check below fails.
            expression = "StringBuilder().append(v\u2026.fst_minutes)).toString()";
        } else {
            text = new StringBuilder().append("60").append(" ")
                    .append(context.getString(com.valdatix.iot.mobile.fst.R.string.fst_minutes)).toString();
            expression = "StringBuilder().append(\"\u2026.fst_minutes)).toString()";
        }
        Intrinsics.checkNotNullExpressionValue(text, expression);
        return text;
    }
}
