/*
 * Passes the position of the newly checked button in a toggle group to a cargo camera detail
 * fragment as toggle number 0. It matches the listener for toggle 2 except for that number. Only
 * checked events are handled, and the position comes from walking the group's children.
 */
package app.ui2;

import a5.g9_2;

import android.view.View;

import com.google.android.material.button.MaterialButtonToggleGroup;

import valdatix.mobile.fstlib.ui.fragment.CargoCameraDetailFragment;

public final class CargoCameraToggleZeroListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final CargoCameraDetailFragment fragment;

    public CargoCameraToggleZeroListener(CargoCameraDetailFragment cargoCameraDetailFragment) {
        this.fragment = cargoCameraDetailFragment;
    }

    @Override // com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        CargoCameraDetailFragment cargoCameraDetailFragment = this.fragment;
        int defaultIndex = CargoCameraDetailFragment.defaultIndex;
        a0.e_2.g(cargoCameraDetailFragment, "this$0");
        // A button being unchecked leaves the fragment untouched.
        if (isChecked) {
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
                // Index counts the children before the match: 0 when the checked button is first,
                // 1 when it is second.
                if (a0.e_2.c(checkedButton, child)) {
                    break;
                }
                index++;
            }
            // The first argument selects which toggle is updated; when no child matched, the -1
            // index is passed on unchanged.
            cargoCameraDetailFragment.updateToggleValue(0, index);
        }
    }
}
