/*
 * Checks that the tutorial shown at first sign-in can be paged through with Next and then hands
 * over to the home screen. The test grants the location and Bluetooth permissions and opens
 * TutorialActivity without a back button. It clicks Next three times, checking the pager index
 * after each, and lets the tab animation run. A fourth Next must start HomeActivity and finish the
 * tutorial.
 */
package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paging through the tutorial opened at the first sign-in ends on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {
    @Test
    public void nextThroughTheFourPagesOpensHome() {
        // All four permissions are granted before the activity is built, so it starts with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class).putExtra("SHOW_BACK_BUTTON_ON_TUTORIAL", false);
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        // Four pages are indexes 0 to 3; starting on 0, each click must move exactly one page on.
        for (int page = 1; page <= 3; page++) {
            activity.binding.btnNext.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, activity.binding.viewPager.getCurrentItem());
        }
        // The tab left behind shrinks back to its normal size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One simulated second after the last page change, tab 0's custom view must be back to
        // scale 1.0, within 0.001.
        assertEquals(1.0f, activity.binding.tabLayout.getTabAt(0).getCustomView().getScaleX(), 0.001f);
        // On page 3, Next leaves the tutorial instead of paging.
        activity.binding.btnNext.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
