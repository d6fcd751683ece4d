/*
 * Reports the position of the newly checked button in a toggle group to the cargo camera detail
 * fragment. Unchecked events are ignored. For a checked event it finds the view of the group's
 * checked button and walks a sequence built from the group, counting steps. It then calls
 * updateToggleValue with 1 and the count reached.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.button.MaterialButtonToggleGroup;

import valdatix.mobile.fstlib.ui.fragment.CargoCameraDetailFragment;

/** Listener of toggle selection. */
public final class ToggleCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    /** Reference of outer class. */
    public final CargoCameraDetailFragment fragment;

    /**
     * Constructor of this class.
     *
     * @param fragment reference of the outer class
     */
    public ToggleCheckedListener(CargoCameraDetailFragment fragment) {
        this.fragment = fragment;
    }

    /** Pass the index of the checked button within the group to the fragment. */
    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup,
                                      int checkedId, boolean isChecked) {
        CargoCameraDetailFragment fragment = this.fragment;
        int companion = CargoCameraDetailFragment.Companion;
        a0.e_2.g(fragment, "");
        if (isChecked) {
            View view = materialButtonToggleGroup.findViewById(materialButtonToggleGroup.getCheckedButtonId());
            a0.e_2.f(view, "group.findViewById(group.checkedButtonId)");
            g1.x_2 children = new g1.x_2(materialButtonToggleGroup);
            // index counts the items passed before the loop breaks, so a break on the third item
            // yields 2. If the sequence ends first, index becomes -1 and -1 is passed on.
            int index = 0;
            while (true) {
                if (!children.hasNext()) {
                    index = -1;
                    break;
                }
                Object child = children.next();
                if (index < 0) {
                    a5.g9_2.w();
                    throw null;
                }
                if (a0.e_2.c(view, child)) break;
                ++index;
            }
            fragment.updateToggleValue(1, index);
            return;
        }
    }
}
