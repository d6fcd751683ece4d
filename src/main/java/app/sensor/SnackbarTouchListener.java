/*
 * Dismisses a snackbar when a touch on its text view is released inside the text's end padding.
 * Every other touch is consumed and has no effect.
 */
package app.sensor;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public final class SnackbarTouchListener implements View.OnTouchListener {
    public final TextView textView;
    public final Snackbar snackbar;

    public SnackbarTouchListener(TextView textView, Snackbar snackbar) {
        this.textView = textView;
        this.snackbar = snackbar;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TextView textView = this.textView;
        Snackbar snackbar = this.snackbar;
        Intrinsics.checkNotNullParameter(this.textView, "$textView");
        Intrinsics.checkNotNullParameter(this.snackbar, "$snackbar");
        // A touch released within the end padding of the text dismisses the snackbar.
        if (motionEvent.getAction() == 1 && motionEvent.getX() >= ((float) (textView.getWidth() - textView.getTotalPaddingEnd()))) {
            // Action 1 is MotionEvent.ACTION_UP. The threshold is width minus total end padding,
            // so for 400 - 60 only releases at x >= 340 count.
            snackbar.dismiss();
        }
        return true;
    }
}
