/*
 * Lets a snackbar be closed by tapping the end of its text view: on each touch it checks the
 * action and the x position, and dismisses the snackbar when the release falls in the end padding.
 */
package app.sensor;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public final class SnackbarDismissListener implements View.OnTouchListener {
    public final TextView textView;
    public final Snackbar snackbar;

    public SnackbarDismissListener(TextView snackTxt, Snackbar snackBar) {
        this.textView = snackTxt;
        this.snackbar = snackBar;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TextView textView = this.textView;
        Snackbar snackbar = this.snackbar;
        Intrinsics.checkNotNullParameter(this.textView, "$textView");
        Intrinsics.checkNotNullParameter(this.snackbar, "$snackbar");
        // A touch released within the end padding of the text dismisses the snackbar.
        if (event.getAction() == 1 && event.getX() >= ((float) (textView.getWidth() - textView.getTotalPaddingEnd()))) {
            // Reached only on ACTION_UP (action 1) at x >= width - total end padding; with width
            // 300 and padding 48, that means x >= 252.
            snackbar.dismiss();
        }
        // Returning true consumes every touch, so the text view does no default touch handling.
        return true;
    }
}
