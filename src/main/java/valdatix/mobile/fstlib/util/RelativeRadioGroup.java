/*
 * Gives a RelativeLayout radio-group behavior: checkedId records the one RadioButton meant to stay
 * checked. The constructor installs a HierarchyChangeForwarder, which hooks childCheckedListener
 * onto each RadioButton added directly to this group and unhooks it on removal. A check change
 * then unchecks the previously recorded button and records the new id through selectById and
 * setCheckedId, which notifies checkedChangeListener. suppressListener is raised around every
 * uncheck the group makes itself, so the forwarder ignores the callbacks that uncheck triggers.
 */
package valdatix.mobile.fstlib.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

public class RelativeRadioGroup extends RelativeLayout {
    public int checkedId = View.NO_ID;
    /**
     * True only while the group itself toggles a button; CheckedChangeForwarder returns at once
     * when it is set, so unchecking the old button is not treated as a new selection.
     */
    public boolean suppressListener = false;
    public CheckedChangeCallback checkedChangeListener;
    public HierarchyChangeForwarder hierarchyListener;
    public CompoundButton.OnCheckedChangeListener childCheckedListener =
            new CheckedChangeForwarder();

    public RelativeRadioGroup(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        hierarchyListener = new HierarchyChangeForwarder();
        // Calls super directly because the override below only stores a user listener inside the
        // forwarder; the forwarder stays installed whatever listener callers set later.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // The user's listener is called by the forwarder after the forwarder's own work, for both
        // additions and removals.
        hierarchyListener.userHierarchyListener = listener;
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (checkedChangeListener != null) checkedChangeListener.onCheckedChanged(this, id);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A button that arrives already checked takes over the selection: the old button is
        // unchecked silently, then the new id is recorded and reported before the view is
        // attached.
        if (child instanceof RadioButton && ((RadioButton) child).isChecked()) {
            suppressListener = true;
            if (checkedId != View.NO_ID) setChildChecked(checkedId, false);
            suppressListener = false;
            setCheckedId(child.getId());
        }
        super.addView(child, index, params);
    }

    public final void setChildChecked(int id, boolean checked) {
        View child = findViewById(id);
        if (child != null && child instanceof RadioButton) {
            ((RadioButton) child).setChecked(checked);
        }
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override public CharSequence getAccessibilityClassName() { return RadioGroup.class.getName(); }

    public int getCheckedRadioButtonId() { return checkedId; }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // After inflation, checks the recorded button again with the listener suppressed, then
        // reports the id again so a listener set by then sees the initial selection.
        if (checkedId != View.NO_ID) {
            suppressListener = true;
            setChildChecked(checkedId, true);
            suppressListener = false;
            setCheckedId(checkedId);
        }
    }

    /**
     * Records and reports the id without touching any button; the forwarder calls it after it has
     * unchecked the old one.
     */
    public static void selectById(RelativeRadioGroup g, int id) { g.setCheckedId(id); }

    public void setOnCheckedChangeListener(CheckedChangeCallback l) {
        this.checkedChangeListener = l;
    }

    public interface CheckedChangeCallback {
        void onCheckedChanged(RelativeRadioGroup group, int checkedId);
    }

    public class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Runs for both check and uncheck events; the flag filters out the events the group
            // causes itself.
            if (suppressListener) return;
            suppressListener = true;
            if (checkedId != View.NO_ID) setChildChecked(checkedId, false);
            suppressListener = false;
            int id = buttonView.getId();
            selectById(RelativeRadioGroup.this, id);
        }
    }

    public class HierarchyChangeForwarder implements OnHierarchyChangeListener {
        public OnHierarchyChangeListener userHierarchyListener;

        @Override
        public void onChildViewAdded(View parent, View child) {
            if (parent == RelativeRadioGroup.this && child instanceof RadioButton) {
                if (child.getId() == View.NO_ID) {
                    child.setId(View.generateViewId());
                }
                ((RadioButton) child).setOnCheckedChangeListener(childCheckedListener);
            }
            if (userHierarchyListener != null)
                userHierarchyListener.onChildViewAdded(parent, child);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (parent == RelativeRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }
            if (userHierarchyListener != null)
                userHierarchyListener.onChildViewRemoved(parent, child);
        }
    }
}
