/*
 * Opens the option picker for the first probe or the first door of the configuration save screen.
 * Mode 0 shows the temperature choices for txtProbe1, and any other mode shows the door choices
 * for txtDoor1. Each branch takes its labels from the fragment and turns the field's current text
 * into the preselected positions through the fragment. It then passes the field and a callback for
 * that field to ItemSelectionDialog.show.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valdatix.iot.mobile.fst.R;

import app.binding.SaveConfigurationProfileBinding;
import app.ui.listeners.ItemSelectionDialog;
import java.util.ArrayList;
import valdatix.mobile.fstlib.ui.fragment.ConfigurationSaveSettingFragment;

public final class TemperatureDoorPickerClickListener implements View.OnClickListener {
    public final int mode;
    public final ConfigurationSaveSettingFragment fragment;

    public TemperatureDoorPickerClickListener(ConfigurationSaveSettingFragment configurationSaveSettingFragment, int mode) {
        this.mode = mode;
        this.fragment = configurationSaveSettingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The mode is final, so one instance always opens the same picker.
        switch (this.mode) {
            case 0: {
                ConfigurationSaveSettingFragment fragment = this.fragment;
                int defaultSelection = ConfigurationSaveSettingFragment.DEFAULT_INDEX;
                ArrayList<String> temperatureOptions = fragment.tempConfigLabels;
                // requireActivity and requireContext throw IllegalStateException if the fragment
                // is not attached.
                FragmentActivity activity = fragment.requireActivity();
                String string = fragment.requireContext().getResources().getString(R.string.fst_temperature);
                TextView textView = ((SaveConfigurationProfileBinding) fragment.binding).txtProbe1;
                // txtProbe1's text is used twice. Here collectTempSelections turns it into the
                // ArrayList<Integer> selection, and below it is passed to the dialog unchanged.
                ArrayList<Integer> selected = fragment.collectTempSelections(((SaveConfigurationProfileBinding) fragment.binding).txtProbe1.getText().toString());
                Context context = fragment.requireContext();
                // Temperature1SelectionCallback.INSTANCE is the shared callback for the first
                // probe field.
                ItemSelectionDialog.show(temperatureOptions, activity, string, textView, selected, context, ((SaveConfigurationProfileBinding) fragment.binding).txtProbe1.getText().toString(), Temperature1SelectionCallback.INSTANCE);
                return;
            }
            default: {
                ConfigurationSaveSettingFragment fragment = this.fragment;
                int defaultSelection = ConfigurationSaveSettingFragment.DEFAULT_INDEX;
                // The door options are copied into a new list before the dialog gets them. The
                // temperature branch passes fragment.tempConfigLabels itself.
                ArrayList list = new ArrayList<>(fragment.doorConfigLabels);
                FragmentActivity activity = fragment.requireActivity();
                String string = fragment.requireContext().getResources().getString(R.string.fst_title_door);
                TextView textView = ((SaveConfigurationProfileBinding) fragment.binding).txtDoor1;
                // txtDoor1's text becomes the door selection list here and also goes to the dialog
                // as is.
                ArrayList<Integer> selected = fragment.collectDoorSelections(((SaveConfigurationProfileBinding) fragment.binding).txtDoor1.getText().toString());
                Context context = fragment.requireContext();
                // Door1SelectionCallback.INSTANCE is the shared callback for the first door field.
                ItemSelectionDialog.show(list, activity, string, textView, selected, context, ((SaveConfigurationProfileBinding) fragment.binding).txtDoor1.getText().toString(), Door1SelectionCallback.INSTANCE);
                return;
            }
        }
    }
}
