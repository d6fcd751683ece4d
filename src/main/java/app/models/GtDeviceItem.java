/*
 * Describes one row of a device list: a required key, an optional text value, display state such
 * as expansion, loading and an icon, click and expand callbacks, and arbitrary extra data. The
 * constructor fills some fields from a bit mask. equals and hashCode cover all nine fields,
 * callbacks included, and toString prints them in the same order. The key must stay non-null
 * because hashCode reads it without a guard.
 */
package app.models;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.sensor.ChargerIcon;

/*****************************/
/* GT DEVICE ITEM MODEL     */
/***************************/

public final class GtDeviceItem {


    public String key;
    public String value;
    public Float moreDetailIconRotation;
    public boolean expanded;
    public ChargerIcon statusIcon;
    public Function1<? super View, Boolean> onItemClickListener;
    public Function1<? super View, Boolean> onItemExpand;
    public Object extraData;
    public boolean isLoading;

    /**
     * The mask bits read here are 2, 8, 32, 128 and 256, and bit 1 is not read, so key always
     * comes from the argument. With mask 256, isLoading becomes true even when false is passed,
     * and with mask 8, expanded becomes false.
     */
    public GtDeviceItem(String key, String value, Float moreDetailIconRotation, boolean expanded, ChargerIcon statusIcon, Function1<? super View, Boolean> onItemClickListener, Function1<? super View, Boolean> onItemExpand, Object extraData, boolean isLoading, int defaultMask) {
        // Ensure the 'key' is not null
        Intrinsics.checkNotNullParameter(key, "key");
        // Initialize the properties; set bits of the mask select the defaults
        this.key = key;
        this.value = (defaultMask & 2) != 0 ? null : value;
        // Rotation, status icon and the expand callback always start null here, whatever is
        // passed, and can only be set later through their public fields.
        this.moreDetailIconRotation = null;
        this.expanded = (defaultMask & 8) != 0 ? false : expanded;
        this.statusIcon = null;
        this.onItemClickListener = (defaultMask & 32) != 0 ? null : onItemClickListener;
        this.onItemExpand = null;
        this.extraData = (defaultMask & 128) != 0 ? null : extraData;
        this.isLoading = (defaultMask & 256) != 0 ? true : isLoading;
    }

    // Method to set the 'key' property
    public final void setKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GtDeviceItem)) {
            return false;
        }
        GtDeviceItem gtDeviceItem = (GtDeviceItem) other;
        if (Intrinsics.areEqual(this.key, gtDeviceItem.key)) {
            if (Intrinsics.areEqual(this.value, gtDeviceItem.value)) {
                if (Intrinsics.areEqual(this.moreDetailIconRotation, gtDeviceItem.moreDetailIconRotation)) {
                    if (this.expanded == gtDeviceItem.expanded) {
                        if (Intrinsics.areEqual(this.statusIcon, gtDeviceItem.statusIcon)) {
                            // Callbacks compare through their own equals, so two items holding
                            // different function objects are unequal even if the functions behave
                            // alike.
                            if (Intrinsics.areEqual(this.onItemClickListener, gtDeviceItem.onItemClickListener)) {
                                if (Intrinsics.areEqual(this.onItemExpand, gtDeviceItem.onItemExpand)) {
                                    if (Intrinsics.areEqual(this.extraData, gtDeviceItem.extraData)) {
                                        if (this.isLoading == gtDeviceItem.isLoading) {
                                            return true;
                                        }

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
        // Folds the fields with the 31 multiplier in the order equals uses. Null references add 0,
        // and each boolean adds 1 when true and 0 when false.
        int hashCode = this.key.hashCode() * 31;
        String str = this.value;
        int i = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Float f = this.moreDetailIconRotation;
        int hashCode3 = (hashCode2 + (f != null ? f.hashCode() : 0)) * 31;
        int i4 = this.expanded ? 1 : 0;
        int i5 = (hashCode3 + i4) * 31;
        ChargerIcon statusIcon = this.statusIcon;
        int i6 = (i5 + (statusIcon != null ? statusIcon.hashCode() : 0)) * 31;
        Function1<? super View, Boolean> onItemClickListener = this.onItemClickListener;
        int i7 = (i6 + (onItemClickListener != null ? onItemClickListener.hashCode() : 0)) * 31;
        Function1<? super View, Boolean> onItemExpand = this.onItemExpand;
        int i8 = (i7 + (onItemExpand != null ? onItemExpand.hashCode() : 0)) * 31;
        Object obj = this.extraData;
        if (obj != null) {
            i = obj.hashCode();
        }
        int i9 = (i8 + i) * 31;
        return i9 + (this.isLoading ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints all nine fields, and the callbacks and extra data print through their own
        // toString.
        sb.append("GtDeviceItem(key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", moreDetailIconRotation=");
        sb.append(this.moreDetailIconRotation);
        sb.append(", expanded=");
        sb.append(this.expanded);
        sb.append(", statusIcon=");
        sb.append(this.statusIcon);
        sb.append(", onItemClickListener=");
        sb.append(this.onItemClickListener);
        sb.append(", onItemExpand=");
        sb.append(this.onItemExpand);
        sb.append(", extraData=");
        sb.append(this.extraData);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(')');
        return sb.toString();
    }
}
