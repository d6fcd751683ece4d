package valdatix.mobile.fstlib.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;

import app.dao.DeviceStatus;
import app.models.CT3500Model;
import app.sensor.ConnectionState;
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
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds CT3500 connection state, device status and settings as state flows. The public read-only
 * flows wrap the mutable ones that the BLE callbacks write.
 */
public final class CT3500ViewModel extends AndroidViewModel {
    public final MutableStateFlow<ConnectionState> connectionStateMutable;
    public final StateFlow<ConnectionState> connectionState;
    public final MutableStateFlow<DeviceStatus> deviceStatusMutable;
    public final StateFlow<DeviceStatus> deviceStatus;
    public BluetoothDevice connectedDevice;
    public ScanState state;
    public final ArrayList<CT3500Model> historyEntries;
    public final ArrayList<CT3500Model> pendingEntries;
    public final ArrayList<CT3500Model> alertEntries;
    public final MutableStateFlow<Standby> settingsMutable;
    public final StateFlow<Standby> settings;
    public final Lazy gattClient$delegate;

    public CT3500ViewModel(Application application) {
        super(application);
        MutableStateFlow<ConnectionState> connectionFlow = StateFlowKt.MutableStateFlow(new ConnectionState.Disconnected((String) null, 1));
        this.connectionStateMutable = connectionFlow;
        this.connectionState = androidx.navigation.fragment.b_2.d(connectionFlow);
        // Status starts empty. The location and connection handlers replace it with updated
        // copies.
        MutableStateFlow<DeviceStatus> statusFlow = StateFlowKt.MutableStateFlow(new DeviceStatus(null, null, null, null, null, 0L, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, -1, 7));
        this.deviceStatusMutable = statusFlow;
        this.deviceStatus = androidx.navigation.fragment.b_2.d(statusFlow);
        // onCleared disconnects only while state is still Scanning.
        this.state = ScanState.Scanning.INSTANCE;
        this.historyEntries = new ArrayList<>();
        this.pendingEntries = new ArrayList<>();
        this.alertEntries = new ArrayList<>();
        MutableStateFlow<Standby> settingsFlow = StateFlowKt.MutableStateFlow(Standby.Active.INSTANCE);
        this.settingsMutable = settingsFlow;
        this.settings = androidx.navigation.fragment.b_2.d(settingsFlow);

        // Builds the GATT callback configuration on first use
        final class GattClientFactory extends Lambda<BleConfig> implements Function0<BleConfig> {
            GattClientFactory() {
                super(0);
            }

            @Override
            public BleConfig invoke() {
                BleConfig config = new BleConfig();
                CT3500ViewModel model = CT3500ViewModel.this;
                config.onDisconnected = new CT3500DisconnectHandler(model);
                config.onCharacteristicRead = new CT3500ConnectionSetup(model, config);
                return config;
            }
        }
        // The BLE config is built on first use. Its onConnected handler later swaps in the
        // remaining callbacks on the same config object.
        this.gattClient$delegate = LazyKt.lazy(new GattClientFactory());
    }

    @Override
    public void onCleared() {
        // Disconnects only when state equals Scanning and a device has been recorded. Otherwise
        // nothing is released here.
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
     * Formats a minute count with the localized unit. null or a value outside 1..65535 gives "".
     * Zero is shown as 60: 0 -> "60 <minutes>", 15 -> "15 <minutes>".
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
            // This text only names the value in the null-check failure message.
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
