/*
 * Adds PT6100FirmwareFragment to a bare AppCompatActivity and checks that, of its five firmware
 * choices, only the last one, Other, shows the custom firmware fields. A regular version hides
 * them again.
 */
package valdatix.mobile.fstlib.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.binding.PT6100FirmwareBinding;

/** Choosing a firmware version: only Other asks for the custom file's details. */
@RunWith(RobolectricTestRunner.class)
public class PT6100FirmwareFragmentTest {

    @Test
    public void otherShowsTheCustomFirmwareFields() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // The theme is set between building and setup, before any view is created, so the
        // fragment's Material widgets inflate under a MaterialComponents theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        controller.setup();
        PT6100FirmwareFragment fragment = new PT6100FirmwareFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PT6100FirmwareBinding binding = fragment.binding;
        // Five entries, indexes 0 to 4, with Other last.
        assertEquals(5, binding.spinner1.getCount());

        binding.spinner1.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Other", binding.spinner1.getSelectedItem());
        assertEquals(View.VISIBLE, binding.frameOther.getVisibility());

        // Index 2 is a listed version, so the custom fields are hidden again.
        binding.spinner1.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.frameOther.getVisibility());
    }
}
