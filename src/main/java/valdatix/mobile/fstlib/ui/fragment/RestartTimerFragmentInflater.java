package valdatix.mobile.fstlib.ui.fragment;

import app.function.Function3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdatix.iot.mobile.fst.R;

import databinding.RestartTimerBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Inflater function for {@link RestartTimerBinding}.
 * <p>
 * This object is responsible for inflating the layout of the {@link RestartTimerBinding}
 * using the provided {@link LayoutInflater}, parent {@link ViewGroup}, and attach-to-root flag. It creates
 * and returns an instance of {@link RestartTimerBinding} that contains references to all the views in the layout.
 */
public final class RestartTimerFragmentInflater extends FunctionReferenceImpl implements Function3 {
    public static final RestartTimerFragmentInflater INSTANCE = new RestartTimerFragmentInflater();

    /**
     * {@inheritDoc}
     *
     * @return an instance of RestartTimerBinding.
     * @throws NullPointerException if any required view with a specific ID in the layout file is missing.
     */
    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attachToParent = (Boolean) p2;

        // Inflating with attach false returns the layout root, which is cast to ConstraintLayout
        // below. The parent is attached manually afterwards.
        View view = inflater.inflate(R.layout.fst_fragment_restart_timer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id tracks the view currently being looked up. If several views are missing, only the
        // first in this order is reported, starting with the cancel button.
        int id = R.id.fst_timer_button_cancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(view, R.id.fst_timer_button_cancel);

        if(btnCancel != null){
            id = R.id.fst_timer_button_start;
            Button btnStart = (Button) ViewBindings.findChildViewById(view, R.id.fst_timer_button_start);
            if(btnStart != null){
                id = R.id.fstTimerProgress;
                CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.fstTimerProgress);
                if(progressIndicator != null){
                    id = R.id.fst_tv_restart_instructions;
                    TextView tvInstructions = (TextView) ViewBindings.findChildViewById(view, R.id.fst_tv_restart_instructions);
                    if(tvInstructions != null){
                        id = R.id.fst_tv_restart_instructions_two;
                        TextView tvInstructionsTwo = (TextView) ViewBindings.findChildViewById(view, R.id.fst_tv_restart_instructions_two);
                        if(tvInstructionsTwo != null){
                            id = R.id.fst_tvTimer;
                            TextView tvTimer = (TextView) ViewBindings.findChildViewById(view, R.id.fst_tvTimer);
                            if(tvTimer != null){
                                // The argument order must match the RestartTimerBinding
                                // constructor.
                                return new RestartTimerBinding((ConstraintLayout) view, btnCancel, btnStart, progressIndicator, tvInstructions, tvInstructionsTwo, tvTimer);
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the first missing view, such as the one
        // for R.id.fst_tvTimer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public RestartTimerFragmentInflater() {
        // Arity 3 matches invoke's three arguments.
        super(3, RestartTimerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lorbcomm/mobile/fstlib/databinding/FstFragmentRestartTimerBinding;", 0);
    }
}
