/*
 * Handles a changed Bluetooth characteristic for PT6100ViewModel by comparing it with two
 * characteristics held in the current UI state. On a match it decodes the value as UTF-8 text and
 * writes a copy of the PtEntity carrying that text into the view model's _uiState flow. Any other
 * characteristic leaves the state unchanged. Only the characteristic drives the result; the device
 * argument is only checked for null.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.text.Charsets;
import kotlin.Unit;
import app.sensor.DeviceUtilsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.function.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dao.PtEntity;

import java.util.Objects;
import java.util.UUID;

public final class CharacteristicChangedHandler2 extends Lambda implements Function2 {

    /**
     * Owner of the UI state that is read for the comparison and written on a match.
     */
    public final PT6100ViewModel viewModel;

    public CharacteristicChangedHandler2(PT6100ViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        BluetoothDevice bluetoothDevice = (BluetoothDevice) p1;
        BluetoothGattCharacteristic bluetoothGattCharacteristic = (BluetoothGattCharacteristic) p2;
        Intrinsics.checkNotNullParameter(bluetoothDevice, "$noName_0");
        Intrinsics.checkNotNullParameter(bluetoothGattCharacteristic, "characteristic");
        UUID uuid = bluetoothGattCharacteristic.getUuid();
        Objects.toString(uuid);
        byte[] value = bluetoothGattCharacteristic.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "characteristic.value");
        DeviceUtilsKt.toHexString(value);
        PT6100ViewModel pT6100ViewModel = this.viewModel;
        // The trailing masks tell the copy which fields to take from the old entity
        if (Intrinsics.areEqual(bluetoothGattCharacteristic, pT6100ViewModel.getUiStateFlow().getValue().firmwareVersionCharacteristic)) {
            MutableStateFlow<PtEntity> stateFlow = pT6100ViewModel._uiState;
            PtEntity ptEntity = stateFlow.getValue();
            byte[] value2 = bluetoothGattCharacteristic.getValue();
            Intrinsics.checkNotNullExpressionValue(value2, "characteristic.value");
            // The text goes through trimAtNull and then normalizeVersion before it is placed in
            // the copy.
            stateFlow.setValue(PtEntity.copyWith(ptEntity, null, null, null, null, null, null, 0L, null, null, null,
                    DeviceUtilsKt.normalizeVersion(DeviceUtilsKt.trimAtNull(new String(value2, Charsets.UTF_8))), null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, -1025, 268435455));
        } else if (Intrinsics.areEqual(bluetoothGattCharacteristic, pT6100ViewModel.getUiStateFlow().getValue().labelOrAssetCharacteristic)) {
            MutableStateFlow<PtEntity> stateFlow2 = pT6100ViewModel._uiState;
            PtEntity ptEntity2 = stateFlow2.getValue();
            byte[] value3 = bluetoothGattCharacteristic.getValue();
            Intrinsics.checkNotNullExpressionValue(value3, "characteristic.value");
            // Same decoding, but without normalizeVersion; the text goes into a different argument
            // slot and is paired with a different mask.
            stateFlow2.setValue(PtEntity.copyWith(ptEntity2, null, null, null, null, null, null, 0L, null, null,
                    DeviceUtilsKt.trimAtNull(new String(value3, Charsets.UTF_8)), null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, -513, 268435455));
        }
        // Returns Unit whether or not the state changed.
        return Unit.INSTANCE;
    }
}
