/*
 * Builds the SettingsBinding for UnitPreferencesFragment, whose constructor passes INSTANCE to its
 * base class. invoke() inflates the unit preferences layout, adds it to the parent when asked,
 * then looks up eight child views in a fixed order: the save button, the date spinner frame, the
 * two temperature radio buttons, the date format spinner, the toggle group and the two headings.
 * The binding is built only when every lookup succeeds; otherwise a NullPointerException names the
 * first missing view.
 */
package valdatix.mobile.fstlib.ui.fragment;

import app.function.Function3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdatix.iot.mobile.fst.R;

import app.binding.SettingsBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Inflater class for the {@link UnitPreferencesFragment} layout.
 * <p>
 * This object defines how the layout is inflated, and it creates an instance of {@link SettingsBinding}
 * that holds references to various UI components related to user preferences, including buttons, spinners, and toggle groups.
 */

public final class UnitPreferencesFragmentInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance serves every fragment, since the class has no fields of its own.
     */
    public static final UnitPreferencesFragmentInflater INSTANCE = new UnitPreferencesFragmentInflater();

    /**
     * {@inheritDoc}
     *
     * @return an instance of SettingsBinding.
     * @throws NullPointerException if any required view with a specific ID in the layout file is missing.
     */
    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // Arguments arrive untyped in the order inflater, parent, attach flag; a wrong type throws
        // ClassCastException and a null flag throws NullPointerException when unboxed.
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attachToParent = (Boolean) p2;

        // attachToRoot is false so that inflate returns the layout root, which becomes the
        // binding's ConstraintLayout; addView below does the attaching when the flag asks for it.
        View view = inflater.inflate(R.layout.fst_fragment_unit_preferences, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id is updated before each lookup, so if, say, radioF is absent the message names radioF
        // rather than an earlier view that was found.
        int id = R.id.btnSavePreferences;
        Button btnSavePreferences = (Button) ViewBindings.findChildViewById(view, R.id.btnSavePreferences);

        if(btnSavePreferences != null){
            id = R.id.frame_DateSpinner;
            LinearLayout frameDateSpinner = (LinearLayout) ViewBindings.findChildViewById(view, R.id.frame_DateSpinner);
            if(frameDateSpinner != null){
                id = R.id.radioC;
                RadioButton radioButtonC = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioC);
                if(radioButtonC != null){
                    id = R.id.radioF;
                    RadioButton radioButtonF = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioF);
                    if(radioButtonF != null){
                        id = R.id.spinnerDateFormat;
                        AppCompatSpinner spinnerDateFormat = (AppCompatSpinner) ViewBindings.findChildViewById(view, R.id.spinnerDateFormat);
                        if(spinnerDateFormat != null){
                            id = R.id.tempToggleGroup;
                            RadioGroup tempToggleGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.tempToggleGroup);
                            if(tempToggleGroup != null){
                                id = R.id.txtHeadingDate;
                                TextView txtHeadingDate = (TextView) ViewBindings.findChildViewById(view, R.id.txtHeadingDate);
                                if(txtHeadingDate != null){
                                    id = R.id.txtHeadingTemp;
                                    TextView txtHeadingTemp = (TextView) ViewBindings.findChildViewById(view, R.id.txtHeadingTemp);
                                    if(txtHeadingTemp != null){
                                        // Argument order must match the SettingsBinding
                                        // constructor; radioC and radioF are both RadioButton, so
                                        // swapping them would still compile but bind each field to
                                        // the other view.
                                        return new SettingsBinding((ConstraintLayout) view, btnSavePreferences, frameDateSpinner, radioButtonC, radioButtonF, spinnerDateFormat, tempToggleGroup, txtHeadingDate, txtHeadingTemp);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public UnitPreferencesFragmentInflater() {
        // Arity 3 matches the three arguments that invoke() unpacks.
        super(3, SettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lorbcomm/mobile/fstlib/databinding/FstFragmentUnitPreferencesBinding;", 0);
    }
}
