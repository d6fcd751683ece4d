/*
 * Inflates the hand-written binding classes and checks the views they expose. One test checks root
 * identity, attachment to a parent and the variant of included layouts. One checks that the power
 * RadioGroup keeps a single button checked and reports changes in order. One binds a
 * SelectionAdapter row per item and checks how the item's Int flag sets the check image, the
 * text's enabled state and whether a click is passed on.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SelectionAdapter;

import com.valdatix.iot.mobile.fst.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hand-written bindings find every view they need in their layouts. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutTest {
    private final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    private final LayoutInflater inflater = LayoutInflater.from(ctx);

    @Test
    public void bindingsInflateTheirLayouts() {
        FrameLayout parent = new FrameLayout(ctx);
        ConnectDeviceBinding connect = ConnectDeviceBinding.inflate(inflater, parent, false);
        // The root view and the srFilter field are the same object, so the filter view is the
        // layout's root.
        assertSame(connect.rootView, connect.srFilter);
        assertEquals(1, connect.layoutConnectingDevice.variant);
        // With attachToParent true the root comes back already added to parent, unlike the false
        // and null-parent inflations around it.
        ShippingModeBinding shipping = ShippingModeBinding.inflate(inflater, parent, true);
        assertSame(parent, shipping.getRoot().getParent());
        assertEquals(2, shipping.activatedBinding.variant);
        assertNotNull(SaveConfigurationProfileBinding.inflate(inflater, null, false).radioGroupPower);
        assertNotNull(SuperScanItemBinding.inflate(inflater, null, false).getRoot());
        assertNotNull(ScanHeaderBinding.inflate(inflater, null, false).tvDeviceType);
    }

    @Test
    public void powerGroupKeepsOneButtonChecked() {
        SaveConfigurationProfileBinding b = SaveConfigurationProfileBinding.inflate(inflater, null, false);
        List<Integer> reported = new ArrayList<>();
        b.radioGroupPower.setOnCheckedChangeListener((group, id) -> reported.add(id));
        // Checking radioSpc after radioNone unchecks radioNone because both sit in one RadioGroup;
        // the listener sees both ids in the order they were checked.
        b.radioNone.setChecked(true);
        b.radioSpc.setChecked(true);
        assertFalse(b.radioNone.isChecked());
        assertEquals(R.id.radio_spc, b.radioGroupPower.getCheckedRadioButtonId());
        assertEquals(List.of(R.id.radio_none, R.id.radio_spc), reported);
    }

    @Test
    public void selectionRowsShowCheckHideItOrDisableTheRow() {
        ArrayList<Pair<Integer, String>> items = new ArrayList<>();
        items.add(new Pair<>(1, "on"));
        items.add(new Pair<>(0, "off"));
        items.add(new Pair<>(-1, "disabled"));
        List<Integer> clicked = new ArrayList<>();
        SelectionAdapter adapter = new SelectionAdapter(items, ctx, p -> {
            clicked.add(p);
            return Unit.INSTANCE;
        });
        FrameLayout parent = new FrameLayout(ctx);
        // Each position gets a fresh holder, so no state carries over from an earlier row. Flag 1
        // shows the check image, 0 hides it, and -1 hides it and disables the text.
        for (int i = 0; i < items.size(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            RowBinding row = ((SelectionAdapter.SelectionViewHolder) holder).binding;
            assertEquals(items.get(i).getSecond(), ((TextView) row.text).getText().toString());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, ((ImageView) row.image).getVisibility());
            assertEquals(i != 2, ((TextView) row.text).isEnabled());
            // Clicking all three rows reports only positions 0 and 1; the disabled row's click is
            // not passed to the callback.
            holder.itemView.performClick();
        }
        assertEquals(List.of(0, 1), clicked);
        assertTrue(adapter.getItemCount() == 3);
    }
}
