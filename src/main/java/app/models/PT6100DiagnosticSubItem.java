/*
 * Holds one sub-row of a diagnostic list: a fixed key, a text value, two optional icon resource
 * ids and an optional menu callback. The two short constructors delegate to the masked one.
 * equals, hashCode and toString cover all five fields in declaration order.
 */
package app.models;

import app.function.Function0;
import kotlin.jvm.internal.Intrinsics;

/*************************************************/
/* PT6100 DIAGNOSTIC SUBITENS MODEL             */
/***********************************************/
public final class PT6100DiagnosticSubItem {

    /**
     * The key and the callback are final, while value and both icon ids can be changed after
     * construction, which changes equals and hashCode.
     */
    public final String key;
    public String value;
    public Integer statusIconRes;
    public Integer rightIconRes;
    public final Function0<Boolean> onVerticalDotMenuClickListener;

    // Constructors; set bits of the mask leave the matching value null
    public PT6100DiagnosticSubItem(String key, String value, Integer statusIconRes, Integer rightIconRes, Function0<Boolean> onVerticalDotMenuClickListener, int defaultMask) {
        this.key = key;
        this.value = (defaultMask & 2) != 0 ? null : value;
        this.statusIconRes = (defaultMask & 4) != 0 ? null : statusIconRes;
        this.rightIconRes = (defaultMask & 8) != 0 ? null : rightIconRes;
        this.onVerticalDotMenuClickListener = (defaultMask & 16) != 0 ? null : onVerticalDotMenuClickListener;
    }

    // The forms callers use without the optional values, which stay null
    public PT6100DiagnosticSubItem(String key, String value) {
        // Mask 0 keeps every argument, so the three optional members end up null only because null
        // is passed for them.
        this(key, value, null, null, null, 0);
    }

    public PT6100DiagnosticSubItem(String key, String value, Integer statusIconRes) {
        this(key, value, statusIconRes, null, null, 0);
    }

    // Override Methods
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PT6100DiagnosticSubItem)) {
            return false;
        }
        PT6100DiagnosticSubItem subItem  = (PT6100DiagnosticSubItem) other;
        if (Intrinsics.areEqual(this.key, subItem.key)) {
            if (Intrinsics.areEqual(this.value, subItem.value)) {
                if (Intrinsics.areEqual(this.statusIconRes, subItem.statusIconRes)) {
                    if (Intrinsics.areEqual(this.rightIconRes, subItem.rightIconRes)) {
                        // The callback is compared through its own equals, so distinct function
                        // objects make two sub-items unequal.
                        if (Intrinsics.areEqual(this.onVerticalDotMenuClickListener, subItem.onVerticalDotMenuClickListener)) {
                            return true;
                        }

                    }

                }

            }

        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds the five fields with the 31 multiplier in declaration order, using 0 for each null
        // optional member.
        int hashCode = this.key.hashCode() * 31;
        String str = this.value;
        int i = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Integer num = this.statusIconRes;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.rightIconRes;
        int i2 = (hashCode3 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Function0<Boolean> onVerticalDotMenuClickListener = this.onVerticalDotMenuClickListener;
        if (onVerticalDotMenuClickListener != null) {
            i = onVerticalDotMenuClickListener.hashCode();
        }
        return i2 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PT6100DiagnosticSubItem(key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", statusIconRes=");
        sb.append(this.statusIconRes);
        sb.append(", rightIconRes=");
        sb.append(this.rightIconRes);
        sb.append(", onVerticalDotMenuClickListener=");
        sb.append(this.onVerticalDotMenuClickListener);
        sb.append(')');
        return sb.toString();
    }
}
