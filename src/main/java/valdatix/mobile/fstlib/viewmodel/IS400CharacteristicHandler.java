package valdatix.mobile.fstlib.viewmodel;

import static app.sensor.DeviceUtilsKt.normalizeVersion;
import static app.sensor.DeviceUtilsKt.trimAtNull;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import app.models.BleDevice;
import app.sensor.DeviceConnection;
import app.sensor.FirmwareVersionState;
import app.sensor.LabelState;
import app.sensor.ModelState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

/**
 * Routes a changed IS400 characteristic into the device state the IS400 screen shows: label,
 * serial number, model, firmware version and battery level. Other characteristics are ignored.
 */
public final class IS400CharacteristicHandler extends Lambda<Unit> implements Function2<BluetoothDevice, BluetoothGattCharacteristic, Unit> {
    public final IS400ViewModel viewModel;

    public IS400CharacteristicHandler(IS400ViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(BluetoothDevice device, BluetoothGattCharacteristic characteristic) {
        Intrinsics.checkNotNullParameter(device, "$noName_0");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        BleDevice config = this.viewModel.config;
        byte[] value = characteristic.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "characteristic.value");
        // Texts arrive NUL-padded; they are decoded as UTF-8 and cut at the first NUL.
        if (Intrinsics.areEqual(characteristic, config.labelOrAssetCharacteristic)) {
            config.labelState.setValue(new LabelState.Labeled(trimAtNull(new String(value, Charsets.UTF_8))));
        } else if (Intrinsics.areEqual(characteristic, config.serialNumberStringCharacteristic)) {
            config.label = trimAtNull(new String(value, Charsets.UTF_8));
        } else if (Intrinsics.areEqual(characteristic, config.modelCharacteristic)) {
            config.modelState.setValue(new ModelState.Known(trimAtNull(new String(value, Charsets.UTF_8))));
        } else if (Intrinsics.areEqual(characteristic, config.firmwareRevisionStringCharacteristic)) {
            config.firmwareVersionState.setValue(new FirmwareVersionState.Known(normalizeVersion(trimAtNull(new String(value, Charsets.UTF_8)))));
        } else if (Intrinsics.areEqual(characteristic, config.batteryLevelCharacteristic)) {
            // The battery level is the first byte, in percent.
            config.deviceConnectionState.setValue(new DeviceConnection.Connected(value[0]));
        }
        return Unit.INSTANCE;
    }
}
