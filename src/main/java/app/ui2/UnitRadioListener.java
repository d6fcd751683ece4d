/*
 * Restyles the two unit radio buttons whenever the checked one changes: the checked option gets a
 * filled background drawable and the other becomes transparent.
 */
package app.ui2;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valdatix.iot.mobile.fst.R;

import app.binding.SettingsBinding;
import base.BaseBindingFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

import valdatix.mobile.fstlib.ui.fragment.UnitPreferencesFragment;

public final class UnitRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final UnitPreferencesFragment fragment;
    public UnitRadioListener(UnitPreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        BaseBindingFragment fragment = this.fragment;
        int previousSelection = UnitPreferencesFragment.DEFAULT_UNIT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // radioC gives firstOption the filled right radio drawable and clears secondOption; radioF
        // does the same for secondOption with the left drawable; any other ID changes nothing.
        if (checkedId == R.id.radioC) {
            ViewBinding binding = fragment.binding;
            // binding is read again for each view and must be non-null, so the fragment's view
            // must still exist when the group changes.
            Intrinsics.checkNotNull(binding);
            ((SettingsBinding)binding).firstOption.setBackgroundResource(R.drawable.fst_background_filled_right_radio);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            RadioButton otherButton;
            otherButton = ((SettingsBinding)binding).secondOption;
            otherButton.setBackgroundResource(R.color.fst_transparent);
        } else if (checkedId == R.id.radioF) {
            ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((SettingsBinding)binding).secondOption.setBackgroundResource(R.drawable.fst_background_filled_left_radio);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            RadioButton otherButton;
            otherButton = ((SettingsBinding)binding).firstOption;
            otherButton.setBackgroundResource(R.color.fst_transparent);
        }
    }
}
