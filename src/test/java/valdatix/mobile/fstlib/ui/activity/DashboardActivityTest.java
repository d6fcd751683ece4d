/*
 * Robolectric test that launches the dashboard and checks its toolbar title. It then taps the
 * third home row and checks that navigation lands on connection history, with the toolbar title
 * following the destination.
 */
package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatix.iot.mobile.fst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    @Test
    public void dashboardHomeRowsAndTitles() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // setup() runs create, start and resume, but posted work such as showing the navigation
        // host's first destination still needs the main looper drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Field Support Tool", activity.binding.toolbar.title.getText().toString());
        RecyclerView list = activity.findViewById(R.id.rvHomeItems);
        // A RecyclerView binds no view holders until it is measured and laid out, so without this
        // findViewHolderForAdapterPosition would find no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Position 2 is the third row, the one expected to lead to connection history.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The NavController is taken from the host fragment in navContainer, so the check reads
        // the real back stack and not only the toolbar.
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navContainer)).getNavController();
        assertEquals(R.id.connectHistoryFragment, nav.getCurrentDestination().getId());
        assertEquals("Connection History", activity.binding.toolbar.title.getText().toString());
    }
}
