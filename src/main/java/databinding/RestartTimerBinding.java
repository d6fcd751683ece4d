/*
 * Holds the restart countdown's views: the start and cancel buttons, the circular progress
 * indicator, the instruction texts and the timer text. It does no lookup itself; whoever builds it
 * passes views already found, and getRoot returns the ConstraintLayout that holds them.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding for fst_fragment_restart_timer: the restart countdown. RestartTimerFragmentInflater
 * inflates the layout and looks up its views.
 */
public final class RestartTimerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button btnCancel;
    public final Button btnStart;
    public final CircularProgressIndicator progressIndicator;
    public final TextView tvInstructions;
    public final TextView tvInstructionsTwo;
    public final TextView tvTimer;

    /**
     * Only stores the references and checks none of them, so a null passed here stays null in the
     * field.
     */
    public RestartTimerBinding(ConstraintLayout rootView, Button btnCancel, Button btnStart,
            CircularProgressIndicator progressIndicator, TextView tvInstructions, TextView tvInstructionsTwo,
            TextView tvTimer) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnStart = btnStart;
        this.progressIndicator = progressIndicator;
        this.tvInstructions = tvInstructions;
        this.tvInstructionsTwo = tvInstructionsTwo;
        this.tvTimer = tvTimer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
