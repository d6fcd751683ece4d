/*
 * Describes one cargo camera: its connect time, its index, its serial number, and three state
 * flows for label, operation and flash configuration. Each flow is exposed through a read-only
 * asStateFlow view. Equality, hashing and the text form use only the timestamp, index and serial
 * number.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.sensor.FlashConfigState;
import app.sensor.LabelState;
import app.sensor.OperationState;
import kotlinx.coroutines.flow.StateFlowKt;

public final /* data */ class CargoCamera {

    public long connectTimestamp;
    public final int index;
    public String serialNumber;
    /**
     * Starts at LabelState.Empty, not the Idle state that BleDevice's label flow starts with.
     */
    public final MutableStateFlow<LabelState> labelState = StateFlowKt.MutableStateFlow(LabelState.Empty.INSTANCE);
    public final StateFlow<LabelState> labelStateFlow = FlowKt.asStateFlow(this.labelState);
    /**
     * Operation and flash-configuration states both start Idle.
     */
    public final MutableStateFlow<OperationState> operationState = StateFlowKt.MutableStateFlow(OperationState.Idle.INSTANCE);
    public final StateFlow<OperationState> operationStateFlow = FlowKt.asStateFlow(this.operationState);
    public final MutableStateFlow<FlashConfigState> flashConfigState = StateFlowKt.MutableStateFlow(FlashConfigState.Idle.INSTANCE);
    public final StateFlow<FlashConfigState> flashConfigStateFlow = FlowKt.asStateFlow(this.flashConfigState);

    // Bit 1 of mask selects the current time as the connect timestamp.
    public /* synthetic */ CargoCamera(long connectTimestamp, int index, String serialNumber, int mask) {
        // Mask 1 discards the passed timestamp and stamps the construction time; mask 0 keeps the
        // argument.
        this.connectTimestamp = (mask & 1) != 0 ? System.currentTimeMillis() : connectTimestamp;
        this.index = index;
        // The serial number always starts unset.
        this.serialNumber = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CargoCamera)) return false;

        CargoCamera other = (CargoCamera) obj;

        // The state flows are left out, so cameras with the same timestamp and index compare equal
        // whatever their states; serialNumber starts null on both sides, so it matches until one
        // is set.
        return connectTimestamp == other.connectTimestamp && index == other.index && Intrinsics.areEqual(
                serialNumber,
                other.serialNumber
        );
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit time into an int by XOR of its upper and lower halves
        // before the 31-multiplier fold.
        return ((Long.valueOf(connectTimestamp).hashCode() * 31) + index) * 31 + (serialNumber == null ? 0 : serialNumber.hashCode());
    }

    @Override
    public String toString() {
        return "CargoCamera(connectTimestamp=" + connectTimestamp + ", index=" + index + ", serialNumber=" + serialNumber + ')';
    }
}
