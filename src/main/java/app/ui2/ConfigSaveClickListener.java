/*
 * Handles four kinds of click on the configuration save screen, chosen by the mode given at
 * construction. Mode 0 shows or hides the temperature section, 1 checks the name and starts the
 * save, 2 opens the temperature picker for the second probe, and any other value opens the door
 * picker for the second door. Each branch reads and writes views through the fragment's binding,
 * cast to SaveConfigurationProfileBinding. The pickers take their option labels from fields of the
 * fragment.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatix.iot.mobile.fst.R;

import app.binding.SaveConfigurationProfileBinding;
import app.ui.listeners.ItemSelectionDialog;
import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.models.ConfigurationModel;
import valdatix.mobile.fstlib.ui.fragment.ConfigurationSaveSettingFragment;
import app.sensor.DeviceUtilsKt;

/**
 * One instance serves one button. Every mode other than 0, 1 and 2 falls to the door picker.
 */
public final class ConfigSaveClickListener implements View.OnClickListener {
    public final int mode;
    public final ConfigurationSaveSettingFragment fragment;

    public ConfigSaveClickListener(ConfigurationSaveSettingFragment configurationSaveSettingFragment, int mode) {
        this.mode = mode;
        this.fragment = configurationSaveSettingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The mode is final, so a given listener always runs the same branch.
        switch (this.mode) {
            case 0: {
                ConfigurationSaveSettingFragment fragment = this.fragment;
                int defaultSelection = ConfigurationSaveSettingFragment.DEFAULT_INDEX;
                ImageButton arrowButton;
                // isShown is true only when the frame and all its ancestors are visible. While a
                // parent is hidden, the test is false and a click makes the frame visible.
                float rotation;
                // Collapse or expand the section and turn its arrow accordingly
                if (((SaveConfigurationProfileBinding) fragment.binding).frameTemperatureDown.isShown()) {
                    ((SaveConfigurationProfileBinding) fragment.binding).frameTemperatureDown.setVisibility(8);
                    // Visibility 8 is View.GONE, so the collapsed section takes no layout space,
                    // and the arrow is set to 90 degrees.
                    arrowButton = ((SaveConfigurationProfileBinding) fragment.binding).btnTempDropDown;
                    rotation = 90.0F;
                } else {
                    ((SaveConfigurationProfileBinding) fragment.binding).frameTemperatureDown.setVisibility(0);
                    // Visibility 0 is View.VISIBLE. The expanded state sets the arrow to 270
                    // degrees.
                    arrowButton = ((SaveConfigurationProfileBinding) fragment.binding).btnTempDropDown;
                    rotation = 270.0F;
                }
                // The rotation is absolute, so repeated clicks switch between 90 and 270 instead
                // of adding up.
                arrowButton.setRotation(rotation);
                return;
            }
            case 1: {
                ConfigurationSaveSettingFragment fragment = this.fragment;
                int defaultSelection = ConfigurationSaveSettingFragment.DEFAULT_INDEX;
                // The length is checked after trimming, so a name made only of spaces counts as empty.
                int length = ((SaveConfigurationProfileBinding) fragment.binding).edtConfigurationName.getText().toString().trim().length();
                // Example: a name of "  " trims to length 0, so it takes the else branch and only
                // the enter-name message appears.
                if (length > 0) {
                    // With position -1 the click ends here with no message, and the screen stays
                    // open. A null configuration passes the check and goes to the save coroutine
                    // as null.
                    ConfigurationModel configuration = fragment.readConfigFromViews();
                    // Nothing is saved when the collected configuration has position -1
                    if (configuration == null || configuration.position != -1) {
                        // launch does not wait for the save coroutine to complete. The message and
                        // navigateUp below run whether or not the save has finished. The job
                        // belongs to the fragment's lifecycle scope.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveConfigurationCoroutine(fragment, configuration, null));
                        ConstraintLayout root = ((SaveConfigurationProfileBinding) fragment.binding).root;
                        // requireContext throws IllegalStateException when the fragment is not
                        // attached to a context.
                        Context context = fragment.requireContext();
                        String string = fragment.requireContext().getResources().getString(R.string.fst_changes_has_saved);
                        DeviceUtilsKt.showSnackbar(root, context, string, false);
                        NavController controller = NavHostFragment.findNavController(fragment);
                        // navigateUp leaves the save screen right after the confirmation snackbar
                        // is requested on its root view.
                        controller.navigateUp();
                    }
                } else {
                    // Blank name: only the enter-name message is shown. Nothing is read from the
                    // views, and the screen stays open.
                    ConstraintLayout root = ((SaveConfigurationProfileBinding) fragment.binding).root;
                    Context context = fragment.requireContext();
                    String string = fragment.requireContext().getResources().getString(R.string.fst_enter_configuration_name);
                    DeviceUtilsKt.showSnackbar(root, context, string, false);
                }
                return;
            }
            case 2: {
                ConfigurationSaveSettingFragment fragment = this.fragment;
                int defaultSelection = ConfigurationSaveSettingFragment.DEFAULT_INDEX;
                // The fragment's own tempConfigLabels list is handed to the dialog, not a copy.
                ArrayList<String> temperatureOptions = fragment.tempConfigLabels;
                FragmentActivity activity = fragment.requireActivity();
                String string = fragment.requireContext().getResources().getString(R.string.fst_temperature);
                TextView textView = ((SaveConfigurationProfileBinding) fragment.binding).txtProbe2;
                // The field's current text is used twice. Here collectTempSelections turns it into
                // the ArrayList<Integer> passed as the selection, and below the same text goes to
                // the dialog unchanged.
                ArrayList<Integer> selected = fragment.collectTempSelections(((SaveConfigurationProfileBinding) fragment.binding).txtProbe2.getText().toString());
                Context context = fragment.requireContext();
                // txtProbe2 is the TextView argument, and Temperature2SelectionCallback.INSTANCE
                // is a shared singleton for this field.
                ItemSelectionDialog.show(temperatureOptions, activity, string, textView, selected, context, ((SaveConfigurationProfileBinding) fragment.binding).txtProbe2.getText().toString(), Temperature2SelectionCallback.INSTANCE);
                return;
            }
            default: {
                ConfigurationSaveSettingFragment fragment = this.fragment;
                int defaultSelection = ConfigurationSaveSettingFragment.DEFAULT_INDEX;
                // A new list is built from doorConfigLabels, so the dialog gets a list separate
                // from the fragment's field.
                ArrayList list = new ArrayList<>(fragment.doorConfigLabels);
                FragmentActivity activity = fragment.requireActivity();
                String string = fragment.requireContext().getResources().getString(R.string.fst_title_door);
                TextView textView = ((SaveConfigurationProfileBinding) fragment.binding).txtDoor2;
                // As in the temperature branch, txtDoor2's text becomes the selection list here
                // and is passed unchanged below.
                ArrayList<Integer> selected = fragment.collectDoorSelections(((SaveConfigurationProfileBinding) fragment.binding).txtDoor2.getText().toString());
                Context context = fragment.requireContext();
                // Door2SelectionCallback.INSTANCE is the shared callback used for the second door
                // field.
                ItemSelectionDialog.show(list, activity, string, textView, selected, context, ((SaveConfigurationProfileBinding) fragment.binding).txtDoor2.getText().toString(), Door2SelectionCallback.INSTANCE);
                return;
            }
        }
    }
}
