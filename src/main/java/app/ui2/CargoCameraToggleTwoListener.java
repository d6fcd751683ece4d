/*
 * Tells a cargo camera detail fragment which button of a toggle group became checked, as toggle
 * number 2. Only checked events act: the checked button's position among the group's children is
 * found and passed to updateToggleValue.
 */
package app.ui2;

import a5.g9_2;

import android.view.View;

import com.google.android.material.button.MaterialButtonToggleGroup;

import valdatix.mobile.fstlib.ui.fragment.CargoCameraDetailFragment;

public final class CargoCameraToggleTwoListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final CargoCameraDetailFragment fragment;

    public CargoCameraToggleTwoListener(CargoCameraDetailFragment cargoCameraDetailFragment) {
        this.fragment = cargoCameraDetailFragment;
    }

    @Override // com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        CargoCameraDetailFragment cargoCameraDetailFragment = this.fragment;
        int defaultIndex = CargoCameraDetailFragment.defaultIndex;
        a0.e_2.g(cargoCameraDetailFragment, "this$0");
        // Uncheck events are ignored, so deselecting a button never changes the stored value
        // through this listener.
        if (isChecked) {
            // The button is looked up through the group's checked button id; the checkedId
            // argument is not used.
            View checkedButton = group.findViewById(group.getCheckedButtonId());
            a0.e_2.f(checkedButton, "group.findViewById(group.checkedButtonId)");
            // position of the checked button among the group's children, -1 if absent
            g1.x_2 children = new g1.x_2(group);
            int index = 0;
            while (true) {
                if (!children.hasNext()) {
                    index = -1;
                    break;
                }
                Object child = children.next();
                if (index < 0) {
                    g9_2.w();
                    throw null;
                }
                // The walk stops at the first child that matches the checked button, so a match on
                // the third child leaves index at 2.
                if (a0.e_2.c(checkedButton, child)) {
                    break;
                }
                index++;
            }
            cargoCameraDetailFragment.updateToggleValue(2, index);
        }
    }
}
