/*
 * Drives SelectionClickListener twice against one shared label, callback and dialog, first with an
 * empty pick and then with a real one. It then checks the label, every value handed on in call
 * order, and that the dialog is closed.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.function.Function1;

/** Confirming a selection screen: a pick is shown and handed on; no pick hands on "" only. */
@RunWith(RobolectricTestRunner.class)
public class SelectionClickListenerTest {
    @Test
    public void confirmHandsOnThePickAndShowsOnlyARealOne() {
        List<Object> handed = new ArrayList<>();
        // Records each value the listener hands on, in call order, so both clicks can be checked
        // together at the end.
        Function1<Object, Unit> callback = value -> {
            handed.add(value);
            return Unit.INSTANCE;
        };
        TextView shown = new TextView(RuntimeEnvironment.getApplication());
        shown.setText("60 minutes");
        Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());
        // The dialog is shown first, so the closing isShowing check can only pass if a click
        // dismissed it.
        dialog.show();
        ObjectRef<String> picked = new ObjectRef<>();

        picked.element = "";
        // The clicked view is passed as null; the checks depend only on the shared ref, label,
        // callback and dialog.
        new SelectionClickListener(picked, shown, callback, dialog).onClick(null);
        assertEquals("60 minutes", shown.getText().toString());
        picked.element = "30 minutes";
        new SelectionClickListener(picked, shown, callback, dialog).onClick(null);

        assertEquals("30 minutes", shown.getText().toString());
        assertEquals(List.of("", "30 minutes"), handed);
        assertFalse(dialog.isShowing());
    }
}
