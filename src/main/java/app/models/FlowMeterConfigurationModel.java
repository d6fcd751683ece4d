/*
 * Holds one flow-meter setting: a nullable flag, a source text, a source position and an id. It
 * comes with a copy helper and a mask constructor for defaults.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final /* data */ class FlowMeterConfigurationModel implements Serializable {

    public Boolean isFlowMeter;
    public String source;
    public int sourcePos;
    public Integer flowId;

    // Bits set in mask take the value from model; object fields whose bit is not set become null.
    public static /* synthetic */ FlowMeterConfigurationModel copy$default(
            FlowMeterConfigurationModel model,
            Boolean isFlowMeter,
            String source,
            int sourcePos,
            Integer flowId, int mask
    ) {
        // For example, mask 4 gives a null flag, source and id, with the position taken from
        // model.
        isFlowMeter = (mask & 1) != 0 ? model.isFlowMeter : null;
        source = (mask & 2) != 0 ? model.source : null;
        if ((mask & 4) != 0) {
            sourcePos = model.sourcePos;
        }
        flowId = (mask & 8) != 0 ? model.flowId : null;
        return new FlowMeterConfigurationModel(isFlowMeter, source, sourcePos, flowId);
    }

    // Copies every field, as copy() with no arguments does on the data class
    public FlowMeterConfigurationModel copy() {
        // 15 sets all four bits, so every field comes from this object.
        return copy$default(this, null, null, 0, null, 15);
    }

    public FlowMeterConfigurationModel() {
        // All four bits set: flag null, source empty, sourcePos -1 and flowId 0.
        this(null, null, 0, null, 15);
    }

    public FlowMeterConfigurationModel(
            Boolean isFlowMeter,
            String source,
            int sourcePos,
            Integer flowId
    ) {
        this.isFlowMeter = isFlowMeter;
        this.source = source;
        this.sourcePos = sourcePos;
        this.flowId = flowId;
    }

    // Each bit set in mask replaces the matching argument with its default value;
    // flowId is null unless its bit is set.
    public /* synthetic */ FlowMeterConfigurationModel(
            Boolean isFlowMeter,
            String source,
            int sourcePos, Integer flowId,
            int mask
    ) {
        // With mask 0, the flag, source and position are kept, and flowId is null because its bit
        // is clear.
        this(
                (mask & 1) != 0 ? null : isFlowMeter,
                (mask & 2) != 0 ? "" : source,
                (mask & 4) != 0 ? -1 : sourcePos,
                (mask & 8) != 0 ? Integer.valueOf(0) : null
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FlowMeterConfigurationModel)) return false;

        FlowMeterConfigurationModel other = (FlowMeterConfigurationModel) obj;

        // Boxed flag, text and id compare through the null-safe Intrinsics.areEqual; sourcePos
        // compares with ==.
        return Intrinsics.areEqual(isFlowMeter, other.isFlowMeter) && Intrinsics.areEqual(
                source,
                other.source
        ) && sourcePos == other.sourcePos && Intrinsics.areEqual(flowId, other.flowId);
    }

    @Override
    public int hashCode() {
        // A default instance hashes to -31. The flag and source add 0, sourcePos brings it to -1,
        // then times 31 plus flowId's hash of 0 gives -31.
        return (((isFlowMeter == null ? 0 : isFlowMeter.hashCode()) * 31
                + (source == null ? 0 : source.hashCode())) * 31
                + sourcePos) * 31
                + (flowId == null ? 0 : flowId.hashCode());
    }

    @Override
    public String toString() {
        return "FlowMeterConfigurationModel(isFlowMeter=" + isFlowMeter + ", source=" + source + ", sourcePos=" + sourcePos + ", flow_id=" + flowId + ')';
    }
}
