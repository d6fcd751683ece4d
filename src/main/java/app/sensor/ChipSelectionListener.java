/*
 * Reacts to a filter chip being checked or unchecked. It records the new state under that chip's
 * key in a shared map, runs the callback, and then passes the same map, context, group and
 * callback to DeviceUtilsKt.populateFilterChips. The map belongs to whoever built the listener, so
 * it changes in place.
 */
package app.sensor;

import android.content.Context;
import android.widget.CompoundButton;

import app.function.Function0;

import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ChipSelectionListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Shared map from chip key to its checked Boolean; every toggle writes to it.
     */
    public final HashMap chips;
    public final Map.Entry entry;
    public final Function0 onChipSelected;
    public final Context context;
    public final ChipGroup chipGroup;

    public ChipSelectionListener(HashMap hashMap, Map.Entry entry, Function0 function0, Context context, ChipGroup chipGroup) {
        this.chips = hashMap;
        this.entry = entry;
        this.onChipSelected = function0;
        this.context = context;
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        HashMap hashMap = this.chips;
        Map.Entry entry = this.entry;
        Function0 function0 = this.onChipSelected;
        Context context = this.context;
        handleCheckedChange(hashMap, entry, function0, context, this.chipGroup, isChecked);
    }

    private static final void handleCheckedChange(HashMap hashMap, Map.Entry entry, Function0 function0, Context context, ChipGroup chipGroup, boolean isChecked) {
        Intrinsics.checkNotNullParameter(hashMap, "$chips");
        Intrinsics.checkNotNullParameter(entry, "$c");
        Intrinsics.checkNotNullParameter(function0, "$onChipSelected");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(chipGroup, "$chipGroup");
        // The map is written before the callback runs, so both the callback and
        // populateFilterChips see the new state. Only the entry's key is used; its value is
        // ignored.
        hashMap.put(entry.getKey(), isChecked);
        function0.invoke();
        DeviceUtilsKt.populateFilterChips(hashMap, context, chipGroup, function0);
    }
}
