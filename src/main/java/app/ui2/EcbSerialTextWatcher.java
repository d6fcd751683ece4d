/*
 * Enables the submit view only while the label text followed by the field's full current text
 * forms an ECB serial, checked against two patterns on every text change; any other text disables
 * it and dims it to half opacity.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public final class EcbSerialTextWatcher implements TextWatcher {
    public EcbSerialTextWatcher(TextView textView, View buttonView) {
        this.labelView = textView;
        this.submitButton = buttonView;
    }

    public final TextView labelView;
    public final View submitButton;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String record1;
        // The field's whole current text arrives as s, so the label acts as a fixed prefix; for
        // example, label "ECB" and field "A123456789" give "ECBA123456789".
        record1 = "" + labelView.getText() + s;
        String pattern1 = "^ECB[A]([0-9]){9}$";
        boolean maybeA = PatternMatcher.matches(pattern1, "compile(pattern)", record1, "input", record1);

        String record2 = "" + labelView.getText() + s;
        String pattern2 = "^ECB[B]([0-9]){9}$";
        boolean maybeB = PatternMatcher.matches(pattern2, "compile(pattern)", record2, "input", record2);

        // Either pattern is enough: ECB, then A or B, then exactly nine digits and nothing after
        // them.
        boolean isEnabled = maybeA || maybeB;

        if (isEnabled) {
            submitButton.setEnabled(true);
            submitButton.setAlpha(1.0F);
        } else {
            submitButton.setEnabled(false);
            submitButton.setAlpha(0.5F);
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
