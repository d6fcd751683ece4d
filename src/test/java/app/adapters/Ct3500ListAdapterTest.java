/*
 * Checks that Ct3500ListAdapter fills a survey-card row from each CT3500Model and passes row taps
 * back as the model. The test binds one holder to a value entry, reads its texts, arrow and click
 * result through SurveyCardBinding, then binds a holder first to that entry and then to an empty
 * one, so the second bind must undo what the first left behind.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import app.binding.SurveyCardBinding;
import app.models.CT3500Model;

import com.valdatix.iot.mobile.fst.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CT3500 information rows: the value in large type under its label, "Not defined" when empty. */
@RunWith(RobolectricTestRunner.class)
public class Ct3500ListAdapterTest {
    /**
     * Material components only inflate under a Material theme, so the application context is
     * wrapped in one.
     */
    private final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);

    @Test
    public void rowsShowValueUnderLabelAndPassTaps() {
        List<CT3500Model> tapped = new ArrayList<>();
        // The tap callback is a Kotlin function type, so the Java lambda records the model and
        // must return Unit.INSTANCE.
        Ct3500ListAdapter adapter = new Ct3500ListAdapter(ctx, model -> {
            tapped.add(model);
            return Unit.INSTANCE;
        });
        CT3500Model mode = new CT3500Model("Device mode", "Standard", R.drawable.fst_icon_device_mode, 1, -1);
        adapter.submitItems(List.of(mode, new CT3500Model("", "", R.drawable.fst_icon_sn, 0, -1)));
        FrameLayout parent = new FrameLayout(ctx);

        SurveyCardBinding row = bind(adapter, parent, 0);
        assertEquals("Standard", row.getTxtBottom().getText().toString());
        assertEquals("Device mode", row.getTxtTop().getText().toString());
        assertEquals(View.VISIBLE, row.getBtnArrowCtList().getVisibility());
        row.getContainer().performClick();
        assertEquals(List.of(mode), tapped);

        // A row first bound to the tappable entry, then recycled for the empty one.
        SurveyCardBinding empty = bind(adapter, parent, 0, 1);
        assertEquals(View.GONE, empty.getTxtBottom().getVisibility());
        assertEquals("Not defined", empty.getTxtTop().getText().toString());
        empty.getContainer().performClick();
        // tapped still holds only the first model, so binding the empty entry replaced the earlier
        // tap handling.
        assertEquals(List.of(mode), tapped);
    }

    /**
     * Creates one holder and binds each position to it in turn, which imitates a RecyclerView
     * reusing one row; the returned binding shows only the last bind.
     */
    private static SurveyCardBinding bind(Ct3500ListAdapter adapter, FrameLayout parent, int... positions) {
        Ct3500ListAdapter.Ct3500ViewHolder holder = (Ct3500ListAdapter.Ct3500ViewHolder) adapter.onCreateViewHolder(parent, 0);
        for (int position : positions) {
            adapter.onBindViewHolder(holder, position);
        }
        return holder.getBinding();
    }
}
