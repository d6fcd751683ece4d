/*
 * Serves as the first characteristic-read callback of the view model's BleConfig. When the
 * characteristic that was read is the firmware one stored by attach, it decodes the bytes as
 * UTF-8, passes them through trimAtNull and normalizeVersion, and stores the result in a copy of
 * the device status. On any read it then rewires the same config. Changes go to
 * CT3500LocationHandler and MTU changes to CT3500CommandWriter. Reads, writes and notifications go
 * to no-op callbacks.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import app.dao.DeviceStatus;
import app.sensor.DeviceUtilsKt;
import ble.BleConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CT3500ConnectionSetup extends Lambda implements Function2 {
    public final CT3500ViewModel viewModel;
    public final BleConfig gattConfig;

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((BluetoothDevice) obj, (BluetoothGattCharacteristic) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(BluetoothDevice noName_0, BluetoothGattCharacteristic characteristic) {
        Intrinsics.checkNotNullParameter(noName_0, "$noName_0");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        // Compared against the characteristic that attach put into the status, so a read of any
        // other characteristic skips the version update but still rewires the config.
        if (Intrinsics.areEqual(characteristic, this.viewModel.deviceStatus.getValue().firmwareCharacteristic)) {
            MutableStateFlow<DeviceStatus> statusFlow = this.viewModel.deviceStatusMutable;
            DeviceStatus value = statusFlow.getValue();
            byte[] versionBytes = characteristic.getValue();
            Intrinsics.checkNotNullExpressionValue(versionBytes, "characteristic.value");
            statusFlow.setValue(DeviceStatus.copy$default(value, null, null, null, null, null, 0L,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null,
                    DeviceUtilsKt.normalizeVersion(DeviceUtilsKt.trimAtNull(new String(versionBytes, Charsets.UTF_8))),
                    null, null, null, null, null, null, null, null, null, null,
                    -16777217, 7));
        }
        BleConfig config = this.gattConfig;
        config.onCharacteristicNotify = NoOpCharacteristicChangeCallback.INSTANCE;
        config.onMtuChanged = new CT3500CommandWriter(this.viewModel);
        config.onCharacteristicChanged = new CT3500LocationHandler(this.viewModel);
        config.onCharacteristicWrite = NoOpCharacteristicWriteCallback.INSTANCE;
        // Replacing the read callback with a no-op means later reads through this config no longer
        // reach this class.
        config.onCharacteristicRead = NoOpCharacteristicReadCallback.INSTANCE;
    }

    public CT3500ConnectionSetup(CT3500ViewModel cT3500ViewModel, BleConfig config) {
        super(2);
        this.viewModel = cT3500ViewModel;
        this.gattConfig = config;
    }
}
