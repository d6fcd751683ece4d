/*
 * Holds an options screen with a constraint-layout root, an action button, a spinner and a
 * two-button radio group, stored under generic names.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button actionButton;

    public final RadioButton firstOption;

    public final RadioButton secondOption;

    public final AppCompatSpinner spinner;

    public final RadioGroup optionGroup;

    /**
     * Renames as it stores: btn becomes actionButton, rbAll firstOption, rbSingle secondOption and
     * rg optionGroup, while spinner keeps its name.
     */
    public SettingsBinding(ConstraintLayout rootView, Button btn,
                LinearLayout llApps, RadioButton rbAll,
                RadioButton rbSingle, AppCompatSpinner spinner,
                RadioGroup rg, TextView tvScanInfo,
                TextView txtScanningForDevice) {
        this.rootView = rootView;
        this.actionButton = btn;
        this.firstOption = rbAll;
        this.secondOption = rbSingle;
        this.spinner = spinner;
        this.optionGroup = rg;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
