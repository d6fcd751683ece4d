/*
 * Enables and fully shows a view while the watched text is empty or a valid e-mail address, and
 * disables and half-fades it otherwise, re-evaluating on every text change.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.TextView;

public final class EmailValidationWatcher implements TextWatcher {
    public final TextView view;

    public EmailValidationWatcher(TextView view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // String.valueOf turns a null sequence into the four-letter text "null". A null therefore
        // counts as non-empty and, since it fails the pattern, disables the view.
        boolean isEmpty = String.valueOf((Object)charSequence).length() == 0;
        // An empty text or a valid e-mail address enables the view
        boolean isAccepted = Patterns.EMAIL_ADDRESS.matcher(String.valueOf((Object)charSequence)).matches() | isEmpty;
        float f = isAccepted ? 1.0f : 0.5f;
        this.view.setEnabled(isAccepted);
        this.view.setAlpha(f);
    }
}
