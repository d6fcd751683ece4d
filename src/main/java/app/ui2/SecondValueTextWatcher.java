/*
 * After each edit, copies the field's text into the tank capacity of the view model's previous
 * settings and then updates the fuel section's blue bar from checkSettingChanged(1). Only
 * afterTextChanged does any work; the other two callbacks are empty.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.binding.SaveConfigurationProfileBinding;
import app.models.ConfigurationModel;
import app.models.FuelConfigurationModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class SecondValueTextWatcher implements TextWatcher {
    public SecondValueTextWatcher(PT6100ConfigFragment fragment) {
        this.fragment = fragment;
    }

    public final PT6100ConfigFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable editable) {
        PT6100ConfigFragment fragment = this.fragment;
        int previousSlot = PT6100ConfigFragment.DEFAULT_INDEX;

        ConfigurationModel configModel;
        configModel = fragment.getPt6100ViewModel().getPreviousSettings();

        FuelConfigurationModel fuelConfig;
        // Without previous settings or a fuel model the text is dropped, but the bar is still
        // refreshed below.
        if (configModel == null) { fuelConfig = null; } else { fuelConfig = configModel.fuelModel; }
        if (fuelConfig != null) { fuelConfig.tankCapacity = String.valueOf(editable); }

        ViewBinding binding;
        binding = fragment.binding;
        // binding is null once the fragment's view is gone, so an edit arriving after that throws
        // here.
        Intrinsics.checkNotNull(binding);
        View blueBar = ((SaveConfigurationProfileBinding)binding).imgBlueBarFuel;
        int visibility;
        // 0 is View.VISIBLE and 8 is View.GONE, so the bar shows only while checkSettingChanged(1)
        // reports a change.
        visibility = fragment.getPt6100ViewModel().checkSettingChanged(1) ? 0 : 8;
        blueBar.setVisibility(visibility);
    }
}
