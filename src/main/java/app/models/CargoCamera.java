package app.models;

import a0.e_2;
import androidx.navigation.fragment.b_2;
import la.g_2;
import la.j_2;
import app.sensor.FlashConfigState;
import app.sensor.LabelState;
import app.sensor.OperationState;
import t6.a_2;

public final /* data */ class CargoCamera {

    public long connectTimestamp;
    public final int index;
    public String serialNumber;
    /**
     * Each flow below is built from the state field declared just before it. Field initializers
     * run in textual order, so a flow moved above its state would be handed null.
     */
    public final g_2<LabelState> labelState = a_2.b(LabelState.Empty.INSTANCE);
    public final j_2<LabelState> labelStateFlow = b_2.d(this.labelState);
    public final g_2<OperationState> operationState = a_2.b(OperationState.Idle.INSTANCE);
    public final j_2<OperationState> operationStateFlow = b_2.d(this.operationState);
    public final g_2<FlashConfigState> flashConfigState = a_2.b(FlashConfigState.Idle.INSTANCE);
    public final j_2<FlashConfigState> flashConfigStateFlow = b_2.d(this.flashConfigState);

    // Bit 1 of mask selects the current time as the connect timestamp.
    public /* synthetic */ CargoCamera(long connectTimestamp, int index, String serialNumber, int mask) {
        this.connectTimestamp = (mask & 1) != 0 ? System.currentTimeMillis() : connectTimestamp;
        this.index = index;
        // The serial number always starts unset.
        this.serialNumber = null;
    }

    /**
     * The state fields and flows take no part in equality, hash or toString.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CargoCamera)) return false;

        CargoCamera other = (CargoCamera) obj;

        // connectTimestamp is compared, so two cameras with the same index and serial number made
        // in different milliseconds are unequal.
        return connectTimestamp == other.connectTimestamp && index == other.index && e_2.c(
                serialNumber,
                other.serialNumber
        );
    }

    @Override
    public int hashCode() {
        // Example: timestamp 5, index 2, null serial gives (5 * 31 + 2) * 31 + 0 = 4867.
        return ((Long.valueOf(connectTimestamp).hashCode() * 31) + index) * 31 + (serialNumber == null ? 0 : serialNumber.hashCode());
    }

    @Override
    public String toString() {
        return "CargoCamera(connectTimestamp=" + connectTimestamp + ", index=" + index + ", serialNumber=" + serialNumber + ')';
    }
}
