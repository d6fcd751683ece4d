/*
 * Keeps the submit view enabled only while the label text plus the field text forms a valid EW
 * serial for the sensor's current button state; otherwise it disables and dims the view. Pressed
 * requires the A form and Released the B form. Idle accepts either form if the field starts with A
 * or B, and clears the field otherwise. Each failing branch returns early, so the enabling lines
 * at the end run only after a match.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.models.Sensor;
import app.sensor.ButtonState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SerialNumberTextWatcher implements TextWatcher {
    public SerialNumberTextWatcher(Sensor sensor, TextView legendText, View submitButton, EditText serialField) {
        this.model = sensor;
        this.label = legendText;
        this.submitButton = submitButton;
        this.inputField = serialField;
    }

    public final Sensor model;
    public final TextView label;
    public final View submitButton;
    public final EditText inputField;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        String input;
        ButtonState state = model.state;
        if (Intrinsics.areEqual(state, ButtonState.Pressed.INSTANCE)) {
            input = "" + label.getText() + s;
            // EW, then A, one uppercase letter and exactly nine digits; if the label reads EW and
            // the field AK123456789, "EWAK123456789" matches.
            String pattern = "^EW[A][A-Z]([0-9]){9}$";
            if (!PatternMatcher.matches(pattern, "compile(pattern)", input, "input", input)) {
                submitButton.setEnabled(false);
                submitButton.setAlpha(0.5F);
                return;
            }
        } else if (Intrinsics.areEqual(state, ButtonState.Released.INSTANCE)) {
            input = "" + label.getText() + s;
            // Same shape with B third, so "EWBK123456789" passes here and "EWAK123456789" fails.
            String pattern = "^EW[B][A-Z]([0-9]){9}$";
            if (!PatternMatcher.matches(pattern, "compile(pattern)", input, "input", input)) {
                submitButton.setEnabled(false);
                submitButton.setAlpha(0.5F);
                return;
            }
        } else if (Intrinsics.areEqual(state, ButtonState.Idle.INSTANCE)) {
            // Empty text in Idle disables submit and returns early.
            boolean hasNonEmpty = ((String.valueOf(s).length() > 0));
            if (hasNonEmpty) {
                // startsWith is called with ignoreCase false, so a lowercase a or b counts as
                // neither letter.
                if (StringsKt.startsWith(String.valueOf(s), "A", false) || StringsKt.startsWith(String.valueOf(s), "B", false)) {
                    String combined = "" + label.getText() + s;
                    String pattern = "^EW[A][A-Z]([0-9]){9}$";
                    boolean isValid = PatternMatcher.matches(pattern, "compile(pattern)", combined, "input", combined);
                    if (!isValid) {
                        combined = "" + label.getText() + s;
                        pattern = "^EW[B][A-Z]([0-9]){9}$";
                        isValid = PatternMatcher.matches(pattern, "compile(pattern)", combined, "input", combined);
                        if (!isValid) {
                            submitButton.setEnabled(false);
                            submitButton.setAlpha(0.5F);
                            return;
                        }
                    }
                } else {
                    // Clearing the field fires onTextChanged again with empty text; while the
                    // state is still Idle, that call takes the empty branch and disables the
                    // button.
                    inputField.setText("");
                    return;
                }
            } else {
                submitButton.setEnabled(false);
                submitButton.setAlpha(0.5F);
                return;
            }
        } else {
            // Any other state returns without touching the button, which keeps whatever enabled
            // state it had.
            return;
        }
        submitButton.setEnabled(true);
        submitButton.setAlpha(1.0F);
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
