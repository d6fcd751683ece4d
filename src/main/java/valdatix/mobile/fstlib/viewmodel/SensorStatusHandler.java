/*
 * Routes changed characteristics of a SensorViewModel's device to that model's state flows.
 * characteristicG publishes its first byte through alarmEvents. characteristicI publishes either a
 * temperature or a Hot or Neutral state through diagnosticEvents. Any other characteristic is
 * ignored.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import app.sensor.DeviceConnection;
import app.sensor.DeviceUtilsKt;
import app.sensor.TemperatureState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SensorStatusHandler extends Lambda implements Function2 {
    public final SensorViewModel viewModel;

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((BluetoothDevice) obj, (BluetoothGattCharacteristic) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(BluetoothDevice noName_0, BluetoothGattCharacteristic characteristic) {
        Intrinsics.checkNotNullParameter(noName_0, "$noName_0");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        // Each match returns at once, so a characteristic is handled by one branch at most.
        if (Intrinsics.areEqual(characteristic, this.viewModel.getSensorState().characteristicG)) {
            // Reads only byte 0, so an empty value throws ArrayIndexOutOfBoundsException.
            this.viewModel.getSensorState().alarmEvents.setValue(new DeviceConnection.Connected(characteristic.getValue()[0]));
            return;
        }
        if (Intrinsics.areEqual(characteristic, this.viewModel.getSensorState().characteristicI)) {
            MutableStateFlow<TemperatureState> temperatureFlow = this.viewModel.getSensorState().diagnosticEvents;
            // Devices that isEwBDevice accepts get a temperature read by readTemperatureValue. All
            // others get a two-way state from hasFirstFlagSet: Hot when it returns true, Neutral
            // otherwise.
            if (DeviceUtilsKt.isEwBDevice(this.viewModel.getDevice())) {
                temperatureFlow.setValue(new TemperatureState.Temperature(DeviceUtilsKt.readTemperatureValue(characteristic)));
                return;
            }
            byte[] value = characteristic.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "characteristic.value");
            boolean hasFirstFlagSet = DeviceUtilsKt.hasFirstFlagSet(value);
            temperatureFlow.setValue(hasFirstFlagSet ? TemperatureState.Hot.INSTANCE : TemperatureState.Neutral.INSTANCE);
        }
    }

    public SensorStatusHandler(SensorViewModel sensorViewModel) {
        super(2);
        this.viewModel = sensorViewModel;
    }
}
