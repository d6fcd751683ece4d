/*
 * Holds five public values: a title, a value text, an optional icon number, a right-button type
 * and a view type. Equality, hashing and the text form cover all five.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class CT3500Model {

    public String title;
    public String value;
    public Integer icon;
    public int rightButtonType;
    public int viewType;

    public CT3500Model() {
        // Mask 31 sets all five bits, giving title and value empty strings, no icon,
        // rightButtonType 0 and viewType -1.
        this(null, null, null, 0, 0, 31);
    }

    public CT3500Model(
            String title,
            String value,
            Integer icon,
            int rightButtonType,
            int viewType
    ) {
        this.title = title;
        this.value = value;
        this.icon = icon;
        this.rightButtonType = rightButtonType;
        this.viewType = viewType;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public /* synthetic */ CT3500Model(
            String title,
            String value,
            Integer icon,
            int rightButtonType,
            int viewType, int mask
    ) {
        // For example, mask 16 keeps the first four arguments and replaces only viewType with -1.
        this((mask & 1) != 0 ? "" : title,
                (mask & 2) != 0 ? "" : value,
                (mask & 4) != 0 ? null : icon,
                (mask & 8) != 0 ? 0 : rightButtonType,
                (mask & 16) != 0 ? -1 : viewType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CT3500Model)) return false;

        CT3500Model other = (CT3500Model) obj;

        return Intrinsics.areEqual(title, other.title) && Intrinsics.areEqual(value, other.value) && Intrinsics.areEqual(
                icon,
                other.icon
        ) && rightButtonType == other.rightButtonType && viewType == other.viewType;
    }

    @Override
    public int hashCode() {
        // Folds all five fields with multiplier 31, null counting as 0. A default instance hashes
        // to -1, since every term is 0 except the final viewType of -1.
        return ((((title == null ? 0 : title.hashCode()) * 31
                + (value == null ? 0 : value.hashCode())) * 31
                + (icon == null ? 0 : icon.hashCode())) * 31
                + rightButtonType) * 31
                + viewType;
    }

    @Override
    public String toString() {
        // The text uses view_type, not the field name viewType, when searching logs.
        return "CT3500Model(title=" + title + ", value=" + value + ", icon=" + icon + ", rightButtonType=" + rightButtonType + ", view_type=" + viewType + ')';
    }
}
