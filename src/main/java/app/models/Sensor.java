/*
 * Holds the state of one connected sensor. This covers eight pairs of state flows, each a writable
 * MutableStateFlow with a read-only StateFlow view over it, plus Bluetooth GATT characteristic
 * references, a button state and the connection timestamp. Flows start from fixed initial states
 * in the constructor, are emitted into through the public mutable fields, and are observed through
 * the read-only views the getters return. Identity rests on connectTimestamp alone, since equals,
 * hashCode and toString ignore flows, characteristics and state.
 */
package app.models;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.sensor.ButtonState;
import app.sensor.DeviceConnection;
import app.sensor.FirmwareVersionState;
import app.sensor.LabelState;
import app.sensor.ModelState;
import app.sensor.OperationState;
import app.sensor.ProtocolVersionState;
import app.sensor.SerialNumberState;
import app.sensor.TemperatureState;

public final class Sensor {


    /**
     * Each mutable flow pairs with the view declared after it, and both are assigned once in the
     * constructor. The view therefore always shows the latest value set on its partner, and a
     * StateFlow keeps only that latest value, skipping a value equal to the current one.
     */
    public final MutableStateFlow<LabelState> temperatureEvents;
    public final StateFlow<LabelState>  temperatureEventsFlow;
    public final MutableStateFlow<ModelState> fuelEvents;
    public final StateFlow<ModelState> fuelEventsFlow;
    public final MutableStateFlow<ProtocolVersionState> tankEvents;
    public final StateFlow<ProtocolVersionState> tankEventsFlow;
    public final MutableStateFlow<SerialNumberState> statusEvents;
    public final StateFlow<SerialNumberState> statusEventsFlow;
    public final MutableStateFlow<DeviceConnection> alarmEvents;
    public final StateFlow<DeviceConnection> alarmEventsFlow;
    public final MutableStateFlow<FirmwareVersionState> sensorEvents;
    public final StateFlow<FirmwareVersionState> sensorEventsFlow;
    public final MutableStateFlow<TemperatureState> diagnosticEvents;
    public final StateFlow<TemperatureState> diagnosticEventsFlow;
    public final MutableStateFlow<OperationState> configEvents;
    public final StateFlow<OperationState> configEventsFlow;



    /**
     * Characteristic slots start null. B, C, D, E, F, G, I, J and L have setters, while H, K, M, N
     * and the named characteristics below are set only by direct field assignment.
     */
    public BluetoothGattCharacteristic characteristicB;
    public BluetoothGattCharacteristic characteristicC;
    public BluetoothGattCharacteristic characteristicD;
    public BluetoothGattCharacteristic characteristicE;
    public BluetoothGattCharacteristic characteristicF;
    public BluetoothGattCharacteristic characteristicG;
    public BluetoothGattCharacteristic characteristicH;
    public BluetoothGattCharacteristic characteristicI;
    public BluetoothGattCharacteristic characteristicJ;
    public BluetoothGattCharacteristic characteristicK;
    public BluetoothGattCharacteristic characteristicL;
    public BluetoothGattCharacteristic characteristicM;
    public BluetoothGattCharacteristic characteristicN;



    /**
     * This is the only field that equals, hashCode and toString read, so two sensors with the same
     * timestamp are equal even if their flows and characteristics differ.
     */
    public long connectTimestamp;
    public ButtonState state;

    /*
     * The characteristics a gateway's channel reads through: its hub service (serial number,
     * label, firmware and hardware version, battery level) and the door and temperature readings.
     */
    public BluetoothGattCharacteristic serialNumberCharacteristic;
    public BluetoothGattCharacteristic temperatureCharacteristic;
    public BluetoothGattCharacteristic fuelCharacteristic;
    public BluetoothGattCharacteristic tankCharacteristic;
    public BluetoothGattCharacteristic sensorCharacteristic;
    public BluetoothGattCharacteristic alarmCharacteristic;
    public BluetoothGattCharacteristic ignoredCharacteristic;
    public BluetoothGattCharacteristic digitalCharacteristic;
    public BluetoothGattCharacteristic analogCharacteristic;

    /**
     * Mask 1 selects the current time, so the 0L argument is not used, and two sensors built in
     * the same millisecond compare equal.
     */
    public Sensor() {
        this(0L, 1);
    }

    public Sensor(long connectTimestamp, int defaultMask) {
        // Initialize variables; bit 1 of the mask uses the current time as the timestamp
        this.connectTimestamp = (defaultMask & 1) != 0 ? System.currentTimeMillis() : connectTimestamp;
        // The button state begins as Idle and changes only through setState or the public field.
        this.state = ButtonState.Idle.INSTANCE;
        // Every flow starts with an initial state, so a collector gets a value at once, before any
        // reading has been emitted.
        this.temperatureEvents = StateFlowKt.MutableStateFlow(LabelState.Empty.INSTANCE);
        // asStateFlow wraps the same flow read-only, so values set on temperatureEvents appear
        // here, while code holding only this view cannot emit.
        this.temperatureEventsFlow = FlowKt.asStateFlow(temperatureEvents);
        this.fuelEvents = StateFlowKt.MutableStateFlow(ModelState.Unknown.INSTANCE);
        this.fuelEventsFlow = FlowKt.asStateFlow(fuelEvents);
        this.tankEvents = StateFlowKt.MutableStateFlow(ProtocolVersionState.Unknown.INSTANCE);
        this.tankEventsFlow = FlowKt.asStateFlow(tankEvents);
        this.statusEvents = StateFlowKt.MutableStateFlow(SerialNumberState.Unknown.INSTANCE);
        this.statusEventsFlow = FlowKt.asStateFlow(statusEvents);
        this.alarmEvents = StateFlowKt.MutableStateFlow(DeviceConnection.Idle.INSTANCE);
        this.alarmEventsFlow = FlowKt.asStateFlow(alarmEvents);
        this.sensorEvents = StateFlowKt.MutableStateFlow(FirmwareVersionState.Unknown.INSTANCE);
        this.sensorEventsFlow = FlowKt.asStateFlow(sensorEvents);
        this.diagnosticEvents = StateFlowKt.MutableStateFlow(TemperatureState.Cold.INSTANCE);
        this.diagnosticEventsFlow = FlowKt.asStateFlow(diagnosticEvents);
        this.configEvents = StateFlowKt.MutableStateFlow(OperationState.Idle.INSTANCE);
        this.configEventsFlow = FlowKt.asStateFlow(configEvents);
    }



    /**
     * The getters return the read-only views, and temperatureEventsFlow has no getter and is read
     * through its public field.
     */
    public final StateFlow<DeviceConnection> getAlarmEventsFlow() {
        return alarmEventsFlow;
    }

    public final StateFlow<OperationState> getConfigEventsFlow() {
        return configEventsFlow;
    }

    public final StateFlow<FirmwareVersionState> getSensorEventsFlow() {
        return sensorEventsFlow;
    }

    public final StateFlow<ProtocolVersionState> getTankEventsFlow() {
        return tankEventsFlow;
    }

    public final StateFlow<ModelState> getFuelEventsFlow() {
        return fuelEventsFlow;
    }

    public final StateFlow<TemperatureState> getDiagnosticEventsFlow() {
        return diagnosticEventsFlow;
    }

    public final StateFlow<SerialNumberState> getStatusEventsFlow() {
        return statusEventsFlow;
    }


    public final void setCharacteristicD(BluetoothGattCharacteristic characteristicD) {
        this.characteristicD = characteristicD;
    }

    public final void setCharacteristicL(BluetoothGattCharacteristic characteristicL) {
        this.characteristicL = characteristicL;
    }

    public final void setCharacteristicE(BluetoothGattCharacteristic characteristicE) {
        this.characteristicE = characteristicE;
    }

    public final void setCharacteristicF(BluetoothGattCharacteristic characteristicF) {
        this.characteristicF = characteristicF;
    }



    public final void setCharacteristicG(BluetoothGattCharacteristic characteristicG) {
        this.characteristicG = characteristicG;
    }



    public final void setCharacteristicJ(BluetoothGattCharacteristic characteristicJ) {
        this.characteristicJ = characteristicJ;
    }



    public final void setCharacteristicI(BluetoothGattCharacteristic characteristicI) {
        this.characteristicI = characteristicI;
    }



    public final void setCharacteristicC(BluetoothGattCharacteristic characteristicC) {
        this.characteristicC = characteristicC;
    }


    public final void setCharacteristicB(BluetoothGattCharacteristic characteristicB) {
        this.characteristicB = characteristicB;
    }




    /**
     * The state is not part of equals or hashCode, so changing it leaves a sensor's position in
     * hash-based collections intact.
     */
    public final void setState(ButtonState buttonState) {
        this.state = buttonState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Sensor)) {
            return false;
        }
        Sensor sensor = (Sensor) other;
        // Only the timestamps are compared, so equality does not depend on any flow value or
        // characteristic.
        return this.connectTimestamp == sensor.connectTimestamp;
    }

    @Override
    public int hashCode() {
        long connectTimestamp = this.connectTimestamp;
        // Folds the 64-bit timestamp into 32 bits by XOR of its high and low halves, as
        // Long.hashCode does. For example, 0x100000001 gives 1 XOR 1 = 0.
        return (int) (connectTimestamp ^ connectTimestamp >>> 32);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Sensor(connectTimestamp=");
        sb.append(this.connectTimestamp);
        sb.append(')');
        return sb.toString();
    }

}
