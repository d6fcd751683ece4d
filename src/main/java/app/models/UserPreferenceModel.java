/*
 * Holds four nullable preferences: temp, dist, date and a temperature unit. equals, hashCode and
 * toString cover all four. Both constructors leave every field null, so values are set through the
 * public fields after construction.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

/*******************************************/
/* USER PREFERENCE MODEL                  */
/*****************************************/

public final class UserPreferenceModel {
    public Integer temp = null;
    public Integer dist = null;
    public Integer date = null;
    public String tempUnit = null;

    public UserPreferenceModel() {
        // Mask 15 has no effect here, because the masked constructor reads none of its arguments.
        this(null, null, null, null, 15);
    }

    // The passed values are not stored; every field starts as null
    public UserPreferenceModel(Integer temp, Integer dist, Integer date, String tempUnit, int defaultMask) {
    }

    //  Override Methods

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserPreferenceModel)) {
            return false;
        }
        UserPreferenceModel userPreferences = (UserPreferenceModel) other;
        // Two freshly built models compare equal, since all four fields are null on both.
        return Intrinsics.areEqual(this.temp, userPreferences.temp) && Intrinsics.areEqual(this.dist, userPreferences.dist) && Intrinsics.areEqual(this.date, userPreferences.date) && Intrinsics.areEqual(this.tempUnit, userPreferences.tempUnit);
    }

    @Override
    public int hashCode() {
        Integer num = this.temp;
        int i = 0;
        // Folds the four fields with the 31 multiplier, using 0 for null, so a freshly built model
        // hashes to 0.
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        Integer num2 = this.dist;
        int hashCode2 = (hashCode + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.date;
        int i2 = (hashCode2 + (num3 != null ? num3.hashCode() : 0)) * 31;
        String str = this.tempUnit;
        if (str != null) {
            i = str.hashCode();
        }
        return i2 + i;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("UserPreferenceModel(temp=");
        sb.append(this.temp);
        sb.append(", dist=");
        sb.append(this.dist);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", tempUnit=");
        sb.append(this.tempUnit);
        sb.append(')');
        return sb.toString();
    }
}
