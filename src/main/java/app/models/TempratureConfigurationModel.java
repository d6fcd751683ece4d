/*
 * Holds a temperature setup: an id, three probe sources and three integer positions. It is
 * Serializable so it can be passed whole. The masked constructor picks a default per field, the
 * no-argument constructor uses a full mask, and the static copy rebuilds a model from a source and
 * a mask. equals, hashCode and toString cover all seven fields in declaration order.
 */
package app.models;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/******************************************/
/* Temprature Configuration Model        */
/****************************************/

public final class TempratureConfigurationModel implements Serializable {
    public Integer temperatureId;
    public String probeSource1;
    public String probeSource2;
    public String probeSource3;
    /**
     * Positions are primitive ints, so they are never null, and -1 is the value the masked
     * constructor gives them as a default.
     */
    public int probeSource1Pos;
    public int probeSource2Pos;
    public int probeSource3Pos;

    // Constructor
    public TempratureConfigurationModel() {
        // 127 sets all seven bits, giving id 0, three empty sources and positions -1, -1 and -1.
        this(null, null, null, null, 0, 0, 0, 127);
    }

    /**
     * Stores every argument as given, with no checks, so null ids and sources are kept.
     */
    public TempratureConfigurationModel(Integer temperatureId, String probeSource1, String probeSource2, String probeSource3, int probeSource1Pos, int probeSource2Pos, int probeSource3Pos) {
        this.temperatureId = temperatureId;
        this.probeSource1 = probeSource1;
        this.probeSource2 = probeSource2;
        this.probeSource3 = probeSource3;
        this.probeSource1Pos = probeSource1Pos;
        this.probeSource2Pos = probeSource2Pos;
        this.probeSource3Pos = probeSource3Pos;

    }

    // Each set bit of the mask picks the default: empty sources, -1 positions; the id is zero when its bit is set and null otherwise
    public TempratureConfigurationModel(Integer temperatureId, String probeSource1, String probeSource2, String probeSource3, int probeSource1Pos, int probeSource2Pos, int probeSource3Pos, int defaultMask) {
        // The temperatureId argument is never read. For example, mask 16 gives probeSource1Pos -1,
        // keeps the other sources and positions from the arguments, and leaves the id null.
        this((defaultMask & 1) != 0 ? Integer.valueOf(0) : null, (defaultMask & 2) != 0 ? "" : probeSource1, (defaultMask & 4) != 0 ? "" : probeSource2, (defaultMask & 8) == 0 ? probeSource3 : "", (defaultMask & 16) != 0 ? -1 : probeSource1Pos, (defaultMask & 32) != 0 ? -1 : probeSource2Pos, (defaultMask & 64) == 0 ? probeSource3Pos : -1);
    }

    // COPY
    // Object fields whose bit is not set in the mask become null
    public static TempratureConfigurationModel copy(TempratureConfigurationModel temperatureConfigurationModel, Integer temperatureId, String probeSource1, String probeSource2, String probeSource3, int probeSource1Pos, int probeSource2Pos, int probeSource3Pos, int i) {
        temperatureId = (i & 1) != 0 ? temperatureConfigurationModel.temperatureId : null;
        probeSource1 = (i & 2) != 0 ? temperatureConfigurationModel.probeSource1 : null;
        probeSource2 = (i & 4) != 0 ? temperatureConfigurationModel.probeSource2 : null;
        probeSource3 = (i & 8) != 0 ? temperatureConfigurationModel.probeSource3 : null;
        // Unlike the object fields, a position whose bit is clear keeps the passed argument
        // instead of a default. With i = 16, the result has probeSource1Pos from the source, the
        // other two positions from the arguments and all four object fields null.
        if ((i & 16) != 0) {
            probeSource1Pos = temperatureConfigurationModel.probeSource1Pos;
        }
        if ((i & 32) != 0) {
            probeSource2Pos = temperatureConfigurationModel.probeSource2Pos;
        }
        if ((i & 64) != 0) {
            probeSource3Pos = temperatureConfigurationModel.probeSource3Pos;
        }
        return new TempratureConfigurationModel(temperatureId, probeSource1, probeSource2, probeSource3, probeSource1Pos, probeSource2Pos, probeSource3Pos);
    }

    // Copies every field, as copy() with no arguments does on the data class
    public TempratureConfigurationModel copy() {
        // 127 takes every field from this, so the zero and null arguments never reach the result.
        return copy(this, null, null, null, null, 0, 0, 0, 127);
    }

    // OverrideMethods

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TempratureConfigurationModel)) {
            return false;
        }
        TempratureConfigurationModel temperatureConfigModel = (TempratureConfigurationModel) other;
        // All seven fields must match, and the && chain stops at the first difference.
        return Intrinsics.areEqual(this.temperatureId, temperatureConfigModel.temperatureId) && Intrinsics.areEqual(this.probeSource1, temperatureConfigModel.probeSource1) && Intrinsics.areEqual(this.probeSource2, temperatureConfigModel.probeSource2) && Intrinsics.areEqual(this.probeSource3, temperatureConfigModel.probeSource3) && this.probeSource1Pos == temperatureConfigModel.probeSource1Pos && this.probeSource2Pos == temperatureConfigModel.probeSource2Pos && this.probeSource3Pos == temperatureConfigModel.probeSource3Pos;
    }

    @Override
    public int hashCode() {
        Integer num = this.temperatureId;
        int i = 0;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        String str = this.probeSource1;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.probeSource2;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.probeSource3;
        if (str3 != null) {
            i = str3.hashCode();
        }
        // Positions are added as raw ints after the object hashes, with 0 for a null reference.
        // The default model hashes to -993: the id 0 and the empty strings contribute 0, then ((-1
        // * 31) - 1) * 31 - 1 = -993.
        return ((((((hashCode3 + i) * 31) + this.probeSource1Pos) * 31) + this.probeSource2Pos) * 31) + this.probeSource3Pos;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label prints temperature_id rather than the field name temperatureId, so anything
        // reading this text must expect that spelling.
        sb.append("TempratureConfigurationModel(temperature_id=");
        sb.append(this.temperatureId);
        sb.append(", probeSource1=");
        sb.append(this.probeSource1);
        sb.append(", probeSource2=");
        sb.append(this.probeSource2);
        sb.append(", probeSource3=");
        sb.append(this.probeSource3);
        sb.append(", probeSource1Pos=");
        sb.append(this.probeSource1Pos);
        sb.append(", probeSource2Pos=");
        sb.append(this.probeSource2Pos);
        sb.append(", probeSource3Pos=");
        sb.append(this.probeSource3Pos);
        sb.append(')');
        return sb.toString();
    }
}
