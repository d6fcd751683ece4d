/*
 * Holds one fuel setup as nullable public fields and gives it value semantics. Two models are
 * equal when all eight fields match, and hashCode and toString use the same field order. The
 * masked constructor builds defaults, and the no-argument constructor passes a full mask to get
 * all of them. The static copy rebuilds a model field by field from a source and a bit mask. Every
 * field is public and mutable, so a model kept in a hash-based collection must not be changed
 * while it is there.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

/********************************/
/* FUEL CONFIGURATION MODEL    */
/*****************************/
public final class FuelConfigurationModel {

    public Boolean isFuel;
    public String readSource;
    public String sensorMake;
    public String socketType;
    public String sensorType;
    public String tankTypeHeight;
    public String tankCapacity;
    public Integer fuel_id;

    // Constructor
    public FuelConfigurationModel(){
        // 255 sets all eight bits, so the result has isFuel null, the six strings "" and fuel_id
        // 0, and the null arguments here are never used.
        this(null,null,null,null,null,null,null,null,255);
    }
    /**
     * Stores each argument exactly as given, with no checks, so nulls are kept.
     */
    public FuelConfigurationModel(Boolean isFuel, String readSource, String sensorMake, String socketType, String sensorType, String tankTypeHeight, String tankCapacity, Integer fuel_id) {
        this.isFuel = isFuel;
        this.readSource = readSource;
        this.sensorMake = sensorMake;
        this.socketType = socketType;
        this.sensorType = sensorType;
        this.tankTypeHeight = tankTypeHeight;
        this.tankCapacity = tankCapacity;
        this.fuel_id = fuel_id;
    }

    // Each set bit of the mask picks the default: null flag, empty strings; the id is zero when its bit is set and null otherwise
    public FuelConfigurationModel(Boolean isFuel, String readSource, String sensorMake, String socketType, String sensorType, String tankTypeHeight, String tankCapacity, Integer fuel_id, int defaultMask) {
        // The fuel_id argument is never read. For example, mask 2 gives readSource "", keeps
        // isFuel and the other five strings from the arguments, and leaves fuel_id null.
        this((defaultMask & 1) != 0 ? null : isFuel, (defaultMask & 2) != 0 ? "" : readSource, (defaultMask & 4) != 0 ? "" : sensorMake, (defaultMask & 8) != 0 ? "" : socketType, (defaultMask & 16) != 0 ? "" : sensorType, (defaultMask & 32) != 0 ? "" : tankTypeHeight, (defaultMask & 64) == 0 ? tankCapacity : "", (defaultMask & 128) != 0 ? Integer.valueOf(0) : null);
    }

    // COPY FUN
    // Fields whose bit is set in the mask are taken from the source model, the others become null
    public static FuelConfigurationModel copy(FuelConfigurationModel param, Boolean isFuel, String readSource, String sensorMake, String socketType, String sensorType, String tankTypeHeight, String tankCapacity, Integer fuel_id, int i) {
        // The value arguments are reassigned here before use, so the result depends only on param
        // and the mask i. For example, i = 3 takes isFuel and readSource from param and leaves the
        // other six fields null.
        isFuel = (i & 1) != 0 ? param.isFuel : null;
        readSource = (i & 2) != 0 ? param.readSource : null;
        sensorMake = (i & 4) != 0 ? param.sensorMake : null;
        socketType = (i & 8) != 0 ? param.socketType : null;
        sensorType = (i & 16) != 0 ? param.sensorType : null;
        tankTypeHeight = (i & 32) != 0 ? param.tankTypeHeight : null;
        tankCapacity = (i & 64) != 0 ? param.tankCapacity : null;
        fuel_id = (i & 128) != 0 ? param.fuel_id : null;
        return new FuelConfigurationModel(isFuel, readSource, sensorMake, socketType, sensorType, tankTypeHeight, tankCapacity, fuel_id);
    }

    // Copies every field, as copy() with no arguments does on the data class
    public FuelConfigurationModel copy() {
        return copy(this, null, null, null, null, null, null, null, null, 255);
    }

    // Override Methods

    @Override
    public boolean equals(Object other) {
        // The same instance is equal to itself without comparing fields.
        if (this == other) {
            return true;
        }
        if (!(other instanceof FuelConfigurationModel)) {
            return false;
        }
        FuelConfigurationModel fuelconfigModel  = (FuelConfigurationModel) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. Fields are
        // compared in declaration order, and the first mismatch falls through to the final false.
        if (Intrinsics.areEqual(this.isFuel, fuelconfigModel.isFuel)) {
            if (Intrinsics.areEqual(this.readSource, fuelconfigModel.readSource)) {
                if (Intrinsics.areEqual(this.sensorMake, fuelconfigModel.sensorMake)) {
                    if (Intrinsics.areEqual(this.socketType, fuelconfigModel.socketType)) {
                        if (Intrinsics.areEqual(this.sensorType, fuelconfigModel.sensorType)) {
                            if (Intrinsics.areEqual(this.tankTypeHeight, fuelconfigModel.tankTypeHeight)) {
                                if (Intrinsics.areEqual(this.tankCapacity, fuelconfigModel.tankCapacity)) {
                                    if (Intrinsics.areEqual(this.fuel_id, fuelconfigModel.fuel_id)) {
                                        return true;
                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        return false;
    }

    @Override
    public int hashCode() {
        int i;
        int i2;
        Boolean bool = this.isFuel;
        int i3 = 0;
        // Folds the fields in declaration order as h = h * 31 + fieldHash, with 0 for null,
        // matching the fields equals compares. The default model and an all-null model both hash
        // to 0, because "" and fuel_id 0 both hash to 0, yet the two are not equal.
        int hashCode = (bool != null ? bool.hashCode() : 0) * 31;
        String str = this.readSource;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        int i4 = (hashCode + i) * 31;
        String str2 = this.sensorMake;
        if (str2 != null) {
            i2 = str2.hashCode();
        } else {
            i2 = 0;
        }
        int i5 = (i4 + i2) * 31;
        String str3 = this.socketType;
        int i6 = (i5 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.sensorType;
        int i7 = (i6 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.tankTypeHeight;
        int i8 = (i7 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.tankCapacity;
        int i9 = (i8 + (str6 != null ? str6.hashCode() : 0)) * 31;
        Integer num = this.fuel_id;
        if (num != null) {
            i3 = num.hashCode();
        }
        return i9 + i3;

    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Writes every field in declaration order, and null fields appear as the text null.
        sb.append("FuelConfigurationModel(isFuel=");
        sb.append(this.isFuel);
        sb.append(", readSource=");
        sb.append(this.readSource);
        sb.append(", sensorMake=");
        sb.append(this.sensorMake);
        sb.append(", socketType=");
        sb.append(this.socketType);
        sb.append(", sensorType=");
        sb.append(this.sensorType);
        sb.append(", tankTypeHeight=");
        sb.append(this.tankTypeHeight);
        sb.append(", tankCapacity=");
        sb.append(this.tankCapacity);
        sb.append(", fuel_id=");
        sb.append(this.fuel_id);
        sb.append(')');
        return sb.toString();
    }

}
