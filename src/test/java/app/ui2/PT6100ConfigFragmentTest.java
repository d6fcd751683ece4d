/*
 * Hosts PT6100ConfigFragment in a bare themed AppCompatActivity and flips widgets through its
 * binding. The activity-scoped PT6100ViewModel is given a fully populated profile with every
 * switch off before the fragment is added. After each change the main looper is drained so the
 * fragment's reactions run before the checks. The checks cover the blue change bars, the send
 * button label and the settings stored in the view model.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.binding.SaveConfigurationProfileBinding;
import app.models.ConfigurationModel;
import app.models.DoorConfigurationModel;
import app.models.FlowMeterConfigurationModel;
import app.models.FuelConfigurationModel;
import app.models.TempratureConfigurationModel;
import com.valdatix.iot.mobile.fst.R;
import valdatix.mobile.fstlib.viewmodel.PT6100ViewModel;

/** The configuration tab: edits land in the view model and mark their sections as changed. */
@RunWith(RobolectricTestRunner.class)
public class PT6100ConfigFragmentTest {

    @Test
    public void editsMarkTheirSectionsAndTheSendButton() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // The Material theme is set before setup, so Material widgets in the inflated layout find
        // the theme attributes they need.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        controller.setup();
        // Scoped to the activity, so the profile below is placed on the activity's instance before
        // the fragment exists.
        PT6100ViewModel viewModel = new ViewModelProvider(activity).get(PT6100ViewModel.class);
        // A profile being applied: every section present, all switches off.
        ConfigurationModel profile = new ConfigurationModel();
        profile.fuelModel = new FuelConfigurationModel();
        profile.fuelModel.isFuel = false;
        profile.temperatureModel = new TempratureConfigurationModel();
        profile.doorModel = new DoorConfigurationModel();
        profile.flowMeterModel = new FlowMeterConfigurationModel();
        profile.miJack = false;
        profile.st2100 = false;
        profile.microlessMode = false;
        // Set before the fragment is added, so the first render has these applied values to
        // compare edits against; the initial GONE check relies on this.
        viewModel.setPreviousSettings(profile);

        PT6100ConfigFragment fragment = new PT6100ConfigFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // commitNow attaches the fragment; idling then runs whatever it posted to the main looper
        // while starting up.
        shadowOf(Looper.getMainLooper()).idle();
        SaveConfigurationProfileBinding binding = fragment.binding;
        assertEquals(View.GONE, binding.imgBlueBarMijack.getVisibility());

        binding.switchMijack.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.imgBlueBarMijack.getVisibility());
        assertEquals(activity.getString(R.string.fst_send), binding.btnSendConfiguration.getText().toString());
        assertEquals(View.VISIBLE, binding.cardConfiguration.getVisibility());

        // Changing a second section, the compartment radio, turns the button label from fst_send
        // to fst_send_all.
        binding.radio2.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.imgBlueBarCompartment.getVisibility());
        assertEquals(activity.getString(R.string.fst_send_all), binding.btnSendConfiguration.getText().toString());

        assertTrue(viewModel.getPreviousSettings().miJack);
        // Choosing radio2 stores compartment 2 in the view model's settings.
        assertEquals(Integer.valueOf(2), viewModel.getPreviousSettings().compartment);

        // Switching back to the applied value clears the section's mark.
        binding.switchMijack.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.imgBlueBarMijack.getVisibility());
    }
}
