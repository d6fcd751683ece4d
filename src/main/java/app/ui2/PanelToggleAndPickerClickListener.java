/*
 * Handles three kinds of click on the configuration save screen, chosen by the mode. Mode 0 shows
 * or hides the door section and turns its arrow, 1 opens the temperature picker for the third
 * probe, and any other value opens the door picker for the third door. Every branch works through
 * the fragment's binding, cast to SaveConfigurationProfileBinding. The pickers take their option
 * labels from fields of the fragment.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valdatix.iot.mobile.fst.R;

import app.binding.SaveConfigurationProfileBinding;
import app.ui.listeners.ItemSelectionDialog;
import java.util.ArrayList;
import valdatix.mobile.fstlib.ui.fragment.ConfigurationSaveSettingFragment;

public final class PanelToggleAndPickerClickListener implements View.OnClickListener {
    public final int mode;
    public final ConfigurationSaveSettingFragment fragment;

    public PanelToggleAndPickerClickListener(ConfigurationSaveSettingFragment configurationSaveSettingFragment, int mode) {
        this.mode = mode;
        this.fragment = configurationSaveSettingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The mode is final, so each instance always runs one branch. Any value but 0 or 1 opens
        // the door picker.
        switch (this.mode) {
            case 0: {
                ConfigurationSaveSettingFragment fragment = this.fragment;
                int defaultSelection = ConfigurationSaveSettingFragment.DEFAULT_INDEX;
                ImageButton arrowButton;
                // isShown is false when any ancestor is hidden, so in that case a click sets the
                // door frame visible.
                float rotation;
                // Collapse or expand the section and turn its arrow accordingly
                if (((SaveConfigurationProfileBinding) fragment.binding).frameDoorDown.isShown()) {
                    ((SaveConfigurationProfileBinding) fragment.binding).frameDoorDown.setVisibility(8);
                    // Visibility 8 is View.GONE. The collapsed state points the arrow at 90
                    // degrees.
                    arrowButton = ((SaveConfigurationProfileBinding) fragment.binding).btnDoorDropDown;
                    rotation = 90.0F;
                } else {
                    ((SaveConfigurationProfileBinding) fragment.binding).frameDoorDown.setVisibility(0);
                    // Visibility 0 is View.VISIBLE. The expanded state points the arrow at 270
                    // degrees.
                    arrowButton = ((SaveConfigurationProfileBinding) fragment.binding).btnDoorDropDown;
                    rotation = 270.0F;
                }
                // The rotation is set absolutely, so clicks switch between the two angles rather
                // than adding up.
                arrowButton.setRotation(rotation);
                return;
            }
            case 1: {
                ConfigurationSaveSettingFragment fragment = this.fragment;
                int defaultSelection = ConfigurationSaveSettingFragment.DEFAULT_INDEX;
                // tempConfigLabels is handed to the dialog itself, unlike the door branch, which
                // copies its list.
                ArrayList<String> temperatureOptions = fragment.tempConfigLabels;
                // requireActivity and requireContext throw IllegalStateException if the fragment
                // is not attached.
                FragmentActivity activity = fragment.requireActivity();
                String string = fragment.requireContext().getResources().getString(R.string.fst_temperature);
                TextView textView = ((SaveConfigurationProfileBinding) fragment.binding).txtProbe3;
                // txtProbe3's text is read twice. Here it becomes the ArrayList<Integer> selection
                // through collectTempSelections, and below it is passed to the dialog as is.
                ArrayList<Integer> selected = fragment.collectTempSelections(((SaveConfigurationProfileBinding) fragment.binding).txtProbe3.getText().toString());
                Context context = fragment.requireContext();
                // Temperature3SelectionCallback.INSTANCE is the shared callback for the third
                // probe field.
                ItemSelectionDialog.show(temperatureOptions, activity, string, textView, selected, context, ((SaveConfigurationProfileBinding) fragment.binding).txtProbe3.getText().toString(), Temperature3SelectionCallback.INSTANCE);
                return;
            }
            default: {
                ConfigurationSaveSettingFragment fragment = this.fragment;
                int defaultSelection = ConfigurationSaveSettingFragment.DEFAULT_INDEX;
                // The door labels are copied into a new list, so the dialog's list is separate
                // from the fragment's field.
                ArrayList list = new ArrayList<>(fragment.doorConfigLabels);
                FragmentActivity activity = fragment.requireActivity();
                String string = fragment.requireContext().getResources().getString(R.string.fst_title_door);
                TextView textView = ((SaveConfigurationProfileBinding) fragment.binding).txtDoor3;
                // txtDoor3's text becomes the selection list here and is also passed unchanged to
                // the dialog.
                ArrayList<Integer> selected = fragment.collectDoorSelections(((SaveConfigurationProfileBinding) fragment.binding).txtDoor3.getText().toString());
                Context context = fragment.requireContext();
                // Door3SelectionCallback.INSTANCE is the shared callback for the third door field.
                ItemSelectionDialog.show(list, activity, string, textView, selected, context, ((SaveConfigurationProfileBinding) fragment.binding).txtDoor3.getText().toString(), Door3SelectionCallback.INSTANCE);
                return;
            }
        }
    }
}
