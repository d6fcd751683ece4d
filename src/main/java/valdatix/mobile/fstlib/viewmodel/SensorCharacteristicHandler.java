package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Objects;

import app.sensor.DeviceUtilsKt;
import app.sensor.FirmwareVersionState;
import app.sensor.LabelState;
import app.sensor.SerialNumberState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SensorCharacteristicHandler extends Lambda implements Function2 {
    public final SensorViewModel viewModel;

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((BluetoothDevice) obj, (BluetoothGattCharacteristic) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(BluetoothDevice noName_0, BluetoothGattCharacteristic characteristic) {
        Intrinsics.checkNotNullParameter(noName_0, "$noName_0");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        Objects.toString(characteristic.getUuid());
        byte[] value = characteristic.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "characteristic.value");
        DeviceUtilsKt.toHexString(value);
        if (Intrinsics.areEqual(characteristic, this.viewModel.getSensorState().characteristicB)) {
            MutableStateFlow<LabelState> labelFlow = this.viewModel.getSensorState().temperatureEvents;
            byte[] labelBytes = characteristic.getValue();
            Intrinsics.checkNotNullExpressionValue(labelBytes, "characteristic.value");
            labelFlow.setValue(new LabelState.Labeled(DeviceUtilsKt.trimAtNull(new String(labelBytes, Charsets.UTF_8))));
            return;
        }
        if (Intrinsics.areEqual(characteristic, this.viewModel.getSensorState().characteristicC)) {
            MutableStateFlow<SerialNumberState> serialFlow = this.viewModel.getSensorState().statusEvents;
            byte[] serialBytes = characteristic.getValue();
            Intrinsics.checkNotNullExpressionValue(serialBytes, "characteristic.value");
            serialFlow.setValue(new SerialNumberState.Known(StringsKt.replace(new String(serialBytes, Charsets.UTF_8), "\u0000", "", false)));
            return;
        }
        if (Intrinsics.areEqual(characteristic, this.viewModel.getSensorState().characteristicF)) {
            MutableStateFlow<FirmwareVersionState> versionFlow = this.viewModel.getSensorState().sensorEvents;
            byte[] versionBytes = characteristic.getValue();
            Intrinsics.checkNotNullExpressionValue(versionBytes, "characteristic.value");
            versionFlow.setValue(new FirmwareVersionState.Known(DeviceUtilsKt.normalizeVersion(DeviceUtilsKt.trimAtNull(new String(versionBytes, Charsets.UTF_8)))));
        }
    }

    public SensorCharacteristicHandler(SensorViewModel sensorViewModel) {
        super(2);
        this.viewModel = sensorViewModel;
    }
}
