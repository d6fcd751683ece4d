/*
 * Holds the state of one Bluetooth LE device: the GATT characteristics found on it, when it was
 * created, its cargo cameras, and a set of state flows. Each state lives in a MutableStateFlow
 * that owning code writes. Most of them are paired with a read-only StateFlow view made by
 * asStateFlow, which observers collect and which always shows the same current value. Equality,
 * hashing and the text form depend only on seven characteristic fields. Both constructors leave
 * those seven null, so any two freshly built devices are equal.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;
import android.bluetooth.BluetoothGattCharacteristic;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.sensor.AntennaPowerState;
import app.sensor.DeviceConnection;
import app.sensor.FirmwareVersionState;
import app.sensor.GpsFix;
import app.sensor.LabelState;
import app.sensor.ModelState;
import app.sensor.PhotoState;
import app.sensor.ProtocolVersionState;
import app.sensor.SdkVersionState;
import app.sensor.Telemetry;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.List;

public final class BleDevice {
    /**
     * Read through getLabel; nothing in this class assigns it, so it stays null until other code
     * sets it.
     */
    public String label;
    public BluetoothGattCharacteristic modelCharacteristic;
    public BluetoothGattCharacteristic hardwareVersionCharacteristic;
    public BluetoothGattCharacteristic softwareVersionCharacteristic;
    /**
     * These four are filled through the setters below; none of them takes part in equals, hashCode
     * or toString.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public BluetoothGattCharacteristic readCharacteristic;
    public BluetoothGattCharacteristic indicateCharacteristic;
    /**
     * These five have no setters in this class, so other code assigns the public fields directly.
     */
    public BluetoothGattCharacteristic controlCharacteristic;
    public BluetoothGattCharacteristic statusCharacteristic;
    public BluetoothGattCharacteristic configCharacteristic;
    public BluetoothGattCharacteristic dataCharacteristic;
    public BluetoothGattCharacteristic eventCharacteristic;
    public BluetoothGattCharacteristic labelOrAssetCharacteristic;
    public BluetoothGattCharacteristic batteryLevelCharacteristic;
    public BluetoothGattCharacteristic serialNumberStringCharacteristic;
    public BluetoothGattCharacteristic firmwareRevisionStringCharacteristic;
    /** IS400: the binary output (B3020005), which flashes the LED, and the factory characteristic (1B5B0001), which takes restart and shipping-mode commands. */
    public BluetoothGattCharacteristic powerCharacteristic;
    public BluetoothGattCharacteristic factoryCharacteristic;
    /**
     * Wall-clock milliseconds since the epoch, taken once in the no-argument constructor; the
     * field is public and not final, so it can be overwritten later.
     */
    public long createdAt;
    /**
     * getCargoCameras returns this same list object, so changes made by callers show here; nothing
     * in this class keeps it in step with cargoCameraList.
     */
    public final List<Sensor> cargoCameras;

    /**
     * Has no read-only companion, unlike most states here, so holders of the field can both read
     * and emit.
     */
    public final MutableStateFlow<List<CargoCamera>> cargoCameraList;
    public final MutableStateFlow<LabelState> labelState;
    public final StateFlow<LabelState> labelStateFlow;
    public final MutableStateFlow<DeviceConnection> deviceConnectionState;
    public final StateFlow<DeviceConnection> deviceConnectionStateFlow;
    public final MutableStateFlow<GpsFix> gpsFixState;
    public final StateFlow<GpsFix> gpsFixStateFlow;
    public final MutableStateFlow<AntennaPowerState> antennaPowerState;
    public final StateFlow<AntennaPowerState> antennaPowerStateFlow;
    public final MutableStateFlow<FirmwareVersionState> firmwareVersionState;
    public final StateFlow<FirmwareVersionState> firmwareVersionStateFlow;
    public final MutableStateFlow<ModelState> modelState;
    public final StateFlow<ModelState> modelStateFlow;
    public final MutableStateFlow<ProtocolVersionState> protocolVersionState;
    public final StateFlow<ProtocolVersionState> protocolVersionStateFlow;
    public final MutableStateFlow<SdkVersionState> sdkVersionState;
    public final StateFlow<SdkVersionState> sdkVersionStateFlow;
    /**
     * isConnected and buttonPressedState also lack read-only views; both start false.
     */
    public final MutableStateFlow<Boolean> isConnected;
    public final MutableStateFlow<Telemetry> telemetry;
    public final StateFlow<Telemetry> telemetryFlow;
    public final MutableStateFlow<Boolean> isBusy;
    public final StateFlow<Boolean> isBusyFlow;
    public final MutableStateFlow<PhotoState> photoState;
    public final StateFlow<PhotoState> photoStateFlow;
    /** A gateway's button: its characteristic, and whether it is pressed. */
    public BluetoothGattCharacteristic buttonCharacteristic;
    /**
     * It is initialized at its declaration, so it already holds false before either constructor
     * body runs.
     */
    public final MutableStateFlow<Boolean> buttonPressedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * Sets the starting value of every state. Label and connection start Idle, GPS starts NoFix
     * and antenna Absent. Firmware, model, protocol and SDK start Unknown, telemetry starts Empty,
     * busy and connected start false, and photo starts Unavailable.
     */
    public BleDevice() {
        this.modelCharacteristic = null;
        this.hardwareVersionCharacteristic = null;
        this.softwareVersionCharacteristic = null;
        this.labelOrAssetCharacteristic = null;
        this.batteryLevelCharacteristic = null;
        this.serialNumberStringCharacteristic = null;
        this.firmwareRevisionStringCharacteristic = null;
        // The second constructor reaches this through this(), so it is stamped there too.
        this.createdAt = System.currentTimeMillis();
        this.cargoCameras = new ArrayList<>();
        // The list held by this flow starts empty and is a separate object from cargoCameras.
        this.cargoCameraList = StateFlowKt.MutableStateFlow(new ArrayList<>());
        this.labelState = StateFlowKt.MutableStateFlow(LabelState.Idle.INSTANCE);
        // Each view is built from the mutable flow created just before it, so a value set on the
        // mutable flow is what collectors of the view receive.
        this.labelStateFlow = FlowKt.asStateFlow(this.labelState);
        this.deviceConnectionState = StateFlowKt.MutableStateFlow(DeviceConnection.Idle.INSTANCE);
        this.deviceConnectionStateFlow = FlowKt.asStateFlow(this.deviceConnectionState);
        this.gpsFixState = StateFlowKt.MutableStateFlow(GpsFix.NoFix.INSTANCE);
        this.gpsFixStateFlow = FlowKt.asStateFlow(this.gpsFixState);
        this.antennaPowerState = StateFlowKt.MutableStateFlow(AntennaPowerState.Absent.INSTANCE);
        this.antennaPowerStateFlow = FlowKt.asStateFlow(this.antennaPowerState);
        this.firmwareVersionState = StateFlowKt.MutableStateFlow(FirmwareVersionState.Unknown.INSTANCE);
        this.firmwareVersionStateFlow = FlowKt.asStateFlow(this.firmwareVersionState);
        this.modelState = StateFlowKt.MutableStateFlow(ModelState.Unknown.INSTANCE);
        this.modelStateFlow = FlowKt.asStateFlow(this.modelState);
        this.protocolVersionState = StateFlowKt.MutableStateFlow(ProtocolVersionState.Unknown.INSTANCE);
        this.protocolVersionStateFlow = FlowKt.asStateFlow(this.protocolVersionState);
        this.sdkVersionState = StateFlowKt.MutableStateFlow(SdkVersionState.Unknown.INSTANCE);
        this.sdkVersionStateFlow = FlowKt.asStateFlow(this.sdkVersionState);
        this.isConnected = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.telemetry = StateFlowKt.MutableStateFlow(Telemetry.Empty.INSTANCE);
        this.telemetryFlow = FlowKt.asStateFlow(this.telemetry);
        this.isBusy = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isBusyFlow = FlowKt.asStateFlow(this.isBusy);
        this.photoState = StateFlowKt.MutableStateFlow(PhotoState.Unavailable.INSTANCE);
        this.photoStateFlow = FlowKt.asStateFlow(this.photoState);
    }

    // The characteristic arguments are ignored; all of them start as null.
    public BleDevice(
            BluetoothGattCharacteristic modelCharacteristic,
            BluetoothGattCharacteristic hardwareVersionCharacteristic,
            BluetoothGattCharacteristic softwareVersionCharacteristic,
            BluetoothGattCharacteristic labelOrAssetCharacteristic,
            BluetoothGattCharacteristic batteryLevelCharacteristic,
            BluetoothGattCharacteristic serialNumberStringCharacteristic,
            BluetoothGattCharacteristic firmwareRevisionStringCharacteristic, int mask) {
        this();
    }

    /**
     * These getters return only the read-only views, so callers holding them cannot emit new
     * states.
     */
    public final StateFlow<DeviceConnection> getDeviceConnectionStateFlow() {
        return this.deviceConnectionStateFlow;
    }

    public final StateFlow<Telemetry> getTelemetryFlow() {
        return this.telemetryFlow;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final StateFlow<FirmwareVersionState> getFirmwareVersionStateFlow() {
        return this.firmwareVersionStateFlow;
    }

    public final StateFlow<AntennaPowerState> getAntennaPowerStateFlow() {
        return this.antennaPowerStateFlow;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BleDevice)) return false;

        BleDevice other = (BleDevice) obj;
        // Compares only these seven characteristics, through Intrinsics.areEqual, which treats two
        // nulls as equal. Label, createdAt, the other characteristics and every state flow are
        // ignored, so devices in different states can still be equal.
        return Intrinsics.areEqual(this.modelCharacteristic, other.modelCharacteristic) && Intrinsics.areEqual(
                this.hardwareVersionCharacteristic,
                other.hardwareVersionCharacteristic
        ) && Intrinsics.areEqual(
                this.softwareVersionCharacteristic,
                other.softwareVersionCharacteristic
        ) && Intrinsics.areEqual(
                this.labelOrAssetCharacteristic,
                other.labelOrAssetCharacteristic
        ) && Intrinsics.areEqual(
                this.batteryLevelCharacteristic,
                other.batteryLevelCharacteristic
        ) && Intrinsics.areEqual(
                this.serialNumberStringCharacteristic,
                other.serialNumberStringCharacteristic
        ) && Intrinsics.areEqual(
                this.firmwareRevisionStringCharacteristic,
                other.firmwareRevisionStringCharacteristic
        );
    }

    public final StateFlow<GpsFix> getGpsFixStateFlow() {
        return this.gpsFixStateFlow;
    }

    public final StateFlow<ProtocolVersionState> getProtocolVersionStateFlow() {
        return this.protocolVersionStateFlow;
    }

    public final StateFlow<LabelState> getLabelStateFlow() {
        return this.labelStateFlow;
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields as equals with multiplier 31, each null counting as 0, so
        // equal devices hash alike. With all seven null, as after construction, the result is 0.
        // Calling setModelCharacteristic changes both the hash and equality.
        return ((((((this.modelCharacteristic == null ? 0 : this.modelCharacteristic.hashCode()) * 31
                + (this.hardwareVersionCharacteristic == null ? 0 : this.hardwareVersionCharacteristic.hashCode())) * 31
                + (this.softwareVersionCharacteristic == null ? 0 : this.softwareVersionCharacteristic.hashCode())) * 31
                + (this.labelOrAssetCharacteristic == null ? 0 : this.labelOrAssetCharacteristic.hashCode())) * 31
                + (this.batteryLevelCharacteristic == null ? 0 : this.batteryLevelCharacteristic.hashCode())) * 31
                + (this.serialNumberStringCharacteristic == null ? 0 : this.serialNumberStringCharacteristic.hashCode())) * 31
                + (this.firmwareRevisionStringCharacteristic == null ? 0 : this.firmwareRevisionStringCharacteristic.hashCode());
    }

    public final StateFlow<ModelState> getModelStateFlow() {
        return this.modelStateFlow;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public final List<Sensor> getCargoCameras() {
        return this.cargoCameras;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Of the five setters, only setModelCharacteristic writes a field that equals, hashCode and
     * toString read.
     */
    public final void setIndicateCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.indicateCharacteristic = characteristic;
    }

    public final void setNotifyCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.notifyCharacteristic = characteristic;
    }

    public final void setReadCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.readCharacteristic = characteristic;
    }

    public final void setWriteCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.writeCharacteristic = characteristic;
    }

    public final void setModelCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.modelCharacteristic = characteristic;
    }

    @Override
    public String toString() {
        // Prints only the seven fields used by equals, under the prefix Device rather than the
        // class name.
        return "Device(modelCharacteristic=" + this.modelCharacteristic +
                ", hardwareVersionCharacteristic=" + this.hardwareVersionCharacteristic +
                ", softwareVersionCharacteristic=" + this.softwareVersionCharacteristic +
                ", labelOrAssetCharacteristic=" + this.labelOrAssetCharacteristic +
                ", batteryLevelCharacteristic=" + this.batteryLevelCharacteristic +
                ", serialNumberStringCharacteristic=" + this.serialNumberStringCharacteristic +
                ", firmwareRevisionStringCharacteristic=" + this.firmwareRevisionStringCharacteristic +
                ')';
    }
}
