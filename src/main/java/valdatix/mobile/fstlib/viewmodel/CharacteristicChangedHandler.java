/*
 * Handles a characteristic-changed callback by comparing the characteristic with those held in the
 * view model's state and writing the decoded value into the matching state flow. Device-level
 * characteristics are tried first, in a fixed order, and only when none matches does it walk every
 * sensor in cargoCameras. For a sensor, the serial-number reply sets its state, and that state
 * picks whether the digital or the analog characteristic gets notifications and a read. Later
 * values from those two are accepted only while the state still agrees. Byte values become text
 * through UTF-8 decoding followed by trimAtNull.
 */
package valdatix.mobile.fstlib.viewmodel;

import static app.sensor.DeviceUtilsKt.isEwBName;
import static app.sensor.DeviceUtilsKt.isNonZero;
import static app.sensor.DeviceUtilsKt.normalizeVersion;
import static app.sensor.DeviceUtilsKt.readTemperatureValue;
import static app.sensor.DeviceUtilsKt.toHexString;
import static app.sensor.DeviceUtilsKt.trimAtNull;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import ble.BleCommandSender;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.models.Sensor;
import app.sensor.ButtonState;
import app.sensor.DeviceConnection;
import app.sensor.FirmwareVersionState;
import app.sensor.LabelState;
import app.sensor.ModelState;
import app.sensor.OperationState;
import app.sensor.ProtocolVersionState;
import app.sensor.SdkVersionState;
import app.sensor.SerialNumberState;
import app.sensor.TemperatureState;

// Routes a changed characteristic value to the state flow that belongs to it.
public final class CharacteristicChangedHandler extends Lambda<Unit> implements Function2<BluetoothDevice, BluetoothGattCharacteristic, Unit> {
    /**
     * Supplies both the characteristics compared against and the flows updated; it is read through
     * this reference on every callback.
     */
    public final GT1210ViewModel viewModel;

    public CharacteristicChangedHandler(GT1210ViewModel viewModel) {
        // Arity 2 tells the Kotlin lambda base class that this is a two-argument function.
        super(2);
        this.viewModel = viewModel;
    }

    /**
     * Returns Unit on every path, and an unmatched characteristic changes nothing.
     * Intrinsics.areEqual is null-safe, so a state field that is still null never matches.
     */
    @Override
    public final Unit invoke(BluetoothDevice device, BluetoothGattCharacteristic characteristic) {
        // Both arguments must be non-null; a null throws here before any state changes.
        Intrinsics.checkNotNullParameter(device, "$noName_0");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        String.valueOf(characteristic.getUuid());
        byte[] value = characteristic.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "characteristic.value");
        toHexString(value);
        // Device-level matches form one else-chain and the first hit ends dispatch, so a
        // characteristic never updates both a device flow and a sensor flow.
        if (Intrinsics.areEqual(characteristic, this.viewModel.state.batteryLevelCharacteristic)) {
            // Only the first byte is used, so the value must hold at least one byte or indexing
            // throws; a value starting with 0x5A yields Connected(90).
            this.viewModel.state.deviceConnectionState.setValue(new DeviceConnection.Connected(characteristic.getValue()[0]));
        } else if (Intrinsics.areEqual(characteristic, this.viewModel.state.labelOrAssetCharacteristic)) {
            MutableStateFlow<LabelState> labelState = this.viewModel.state.labelState;
            byte[] bytes = characteristic.getValue();
            Intrinsics.checkNotNullExpressionValue(bytes, "characteristic.value");
            labelState.setValue(new LabelState.Labeled(trimAtNull(new String(bytes, Charsets.UTF_8))));
        } else if (Intrinsics.areEqual(characteristic, this.viewModel.state.firmwareRevisionStringCharacteristic)) {
            MutableStateFlow<FirmwareVersionState> firmwareVersionState = this.viewModel.state.firmwareVersionState;
            byte[] bytes = characteristic.getValue();
            Intrinsics.checkNotNullExpressionValue(bytes, "characteristic.value");
            // Among the device-level strings, only the firmware one also goes through
            // normalizeVersion after trimAtNull.
            firmwareVersionState.setValue(new FirmwareVersionState.Known(normalizeVersion(trimAtNull(new String(bytes, Charsets.UTF_8)))));
        } else if (Intrinsics.areEqual(characteristic, this.viewModel.state.modelCharacteristic)) {
            MutableStateFlow<ModelState> modelState = this.viewModel.state.modelState;
            byte[] bytes = characteristic.getValue();
            Intrinsics.checkNotNullExpressionValue(bytes, "characteristic.value");
            modelState.setValue(new ModelState.Known(trimAtNull(new String(bytes, Charsets.UTF_8))));
        } else if (Intrinsics.areEqual(characteristic, this.viewModel.state.hardwareVersionCharacteristic)) {
            MutableStateFlow<ProtocolVersionState> protocolVersionState = this.viewModel.state.protocolVersionState;
            byte[] bytes = characteristic.getValue();
            Intrinsics.checkNotNullExpressionValue(bytes, "characteristic.value");
            protocolVersionState.setValue(new ProtocolVersionState.Known(trimAtNull(new String(bytes, Charsets.UTF_8))));
        } else if (Intrinsics.areEqual(characteristic, this.viewModel.state.softwareVersionCharacteristic)) {
            MutableStateFlow<SdkVersionState> sdkVersionState = this.viewModel.state.sdkVersionState;
            byte[] bytes = characteristic.getValue();
            Intrinsics.checkNotNullExpressionValue(bytes, "characteristic.value");
            sdkVersionState.setValue(new SdkVersionState.Known(trimAtNull(new String(bytes, Charsets.UTF_8))));
        } else if (Intrinsics.areEqual(characteristic, this.viewModel.state.buttonCharacteristic)) {
            MutableStateFlow<Boolean> buttonPressedState = this.viewModel.state.buttonPressedState;
            // The result is true only when the first byte is exactly 1; a first byte of 0, 2 or
            // any other value gives false.
            buttonPressedState.setValue(Boolean.valueOf(characteristic.getValue()[0] == 1));
        } else {
            // No device characteristic matched, so each sensor is checked in turn; the loop never
            // breaks, so every sensor holding an equal characteristic is updated.
            GT1210ViewModel model = this.viewModel;
            for (Sensor sensor : model.state.cargoCameras) {
                // The first byte of the alarm value is wrapped in DeviceConnection.Connected, the
                // same way as the battery level.
                if (Intrinsics.areEqual(characteristic, sensor.alarmCharacteristic)) {
                    sensor.alarmEvents.setValue(new DeviceConnection.Connected(characteristic.getValue()[0]));
                } else if (Intrinsics.areEqual(characteristic, sensor.ignoredCharacteristic)) {
                    // Nothing to update for this characteristic.
                } else {
                    // Temperature, fuel and tank text reuse the label, model and protocol-version
                    // state types as carriers for the decoded string.
                    if (Intrinsics.areEqual(characteristic, sensor.temperatureCharacteristic)) {
                        MutableStateFlow temperatureEvents = sensor.temperatureEvents;
                        byte[] bytes = characteristic.getValue();
                        Intrinsics.checkNotNullExpressionValue(bytes, "characteristic.value");
                        temperatureEvents.setValue(new LabelState.Labeled(trimAtNull(new String(bytes, Charsets.UTF_8))));
                    } else if (Intrinsics.areEqual(characteristic, sensor.fuelCharacteristic)) {
                        MutableStateFlow fuelEvents = sensor.fuelEvents;
                        byte[] bytes = characteristic.getValue();
                        Intrinsics.checkNotNullExpressionValue(bytes, "characteristic.value");
                        fuelEvents.setValue(new ModelState.Known(trimAtNull(new String(bytes, Charsets.UTF_8))));
                    } else if (Intrinsics.areEqual(characteristic, sensor.tankCharacteristic)) {
                        MutableStateFlow tankEvents = sensor.tankEvents;
                        byte[] bytes = characteristic.getValue();
                        Intrinsics.checkNotNullExpressionValue(bytes, "characteristic.value");
                        tankEvents.setValue(new ProtocolVersionState.Known(trimAtNull(new String(bytes, Charsets.UTF_8))));
                    } else if (Intrinsics.areEqual(characteristic, sensor.sensorCharacteristic)) {
                        MutableStateFlow sensorEvents = sensor.sensorEvents;
                        byte[] bytes = characteristic.getValue();
                        Intrinsics.checkNotNullExpressionValue(bytes, "characteristic.value");
                        // As with firmware, the text goes through normalizeVersion after
                        // trimAtNull.
                        sensorEvents.setValue(new FirmwareVersionState.Known(normalizeVersion(trimAtNull(new String(bytes, Charsets.UTF_8)))));
                    } else if (Intrinsics.areEqual(characteristic, sensor.serialNumberCharacteristic)) {
                        byte[] bytes = characteristic.getValue();
                        Intrinsics.checkNotNullExpressionValue(bytes, "characteristic.value");
                        // Any NUL characters still present after trimAtNull are stripped, so the
                        // isEmpty check below is true only when no other characters remain.
                        String serialNumber = StringsKt.replace(trimAtNull(new String(bytes, Charsets.UTF_8)), "\0", "", false);
                        // The serial number decides which value characteristic the sensor reports on.
                        sensor.setState(isEwBName(serialNumber) ? ButtonState.Released.INSTANCE : ButtonState.Pressed.INSTANCE);
                        // The device's reply settles the channel: a serial number means a sensor is
                        // in place, none an empty channel.
                        sensor.configEvents.setValue(serialNumber.isEmpty() ? OperationState.Idle.INSTANCE : OperationState.Off.INSTANCE);
                        // This is set after the state and configEvents, so when statusEvents
                        // changes the other two already hold values for this serial number.
                        sensor.statusEvents.setValue(new SerialNumberState.Known(serialNumber));
                        // The state is read back after setState rather than recomputed, so
                        // whatever setState stored decides which branch runs.
                        ButtonState sensorState = sensor.state;
                        if (Intrinsics.areEqual(sensorState, ButtonState.Pressed.INSTANCE)) {
                            BleCommandSender commandSender = BleCommandSender.INSTANCE;
                            // Pressed subscribes to the digital characteristic, then reads it.
                            commandSender.enableNotifications(model.getDevice(), sensor.digitalCharacteristic);
                            commandSender.readCharacteristic(model.getDevice(), sensor.digitalCharacteristic);
                        } else if (Intrinsics.areEqual(sensorState, ButtonState.Released.INSTANCE)) {
                            BleCommandSender commandSender = BleCommandSender.INSTANCE;
                            commandSender.enableNotifications(model.getDevice(), sensor.analogCharacteristic);
                            // Released does the same with the analog characteristic; any other
                            // state sends nothing.
                            commandSender.readCharacteristic(model.getDevice(), sensor.analogCharacteristic);
                        }
                    } else if (Intrinsics.areEqual(characteristic, sensor.digitalCharacteristic)) {
                        // Digital values count only while the sensor is Pressed, so a digital
                        // value arriving after a switch to Released leaves diagnosticEvents alone.
                        if (sensor.state instanceof ButtonState.Pressed) {
                            byte[] bytes = characteristic.getValue();
                            Intrinsics.checkNotNullExpressionValue(bytes, "characteristic.value");
                            // The result is Hot when isNonZero holds for the bytes, otherwise
                            // Neutral.
                            sensor.diagnosticEvents.setValue(isNonZero(bytes) ? TemperatureState.Hot.INSTANCE : TemperatureState.Neutral.INSTANCE);
                        }
                    } else if (Intrinsics.areEqual(characteristic, sensor.analogCharacteristic) && (sensor.state instanceof ButtonState.Released)) {
                        // This runs only while the sensor is Released, and readTemperatureValue
                        // takes the characteristic itself rather than decoded text.
                        MutableStateFlow diagnosticEvents = sensor.diagnosticEvents;
                        diagnosticEvents.setValue(new TemperatureState.Temperature(readTemperatureValue(characteristic)));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
