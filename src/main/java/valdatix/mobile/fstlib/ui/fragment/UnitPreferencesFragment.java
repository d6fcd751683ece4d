package valdatix.mobile.fstlib.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.valdatix.iot.mobile.fst.R;

import app.ui.listeners.ViewClickListener;
import app.ui2.UnitRadioListener;
import app.ui2.UnitPreferencesSpinnerAdapter;
import base.BaseBindingFragment;
import app.binding.SettingsBinding;
import viewmodel.UnitPreferencesViewModel;
import app.models.UserPreferenceModel;
import com.google.gson.Gson;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;

import java.util.Objects;

/**
 * Fragment for managing user preferences related to date format and temperature unit settings.
 * This fragment displays options for selecting date formats and temperature units, allowing users
 * to customize how information is presented in the app. Previously saved settings are loaded
 * from SharedPreferences when the fragment is launched.
 */
public final class UnitPreferencesFragment extends BaseBindingFragment<SettingsBinding> {
    public static final int DEFAULT_UNIT_INDEX = 0;
    /**
     * Created lazily on the first getValue(), with the store and factory from the two providers.
     */
    public final Lazy<UnitPreferencesViewModel> viewModel= FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UnitPreferencesViewModel.class), new ViewModelStoreProvider(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new DefaultViewModelFactoryProvider(this));

    /**
     * Constructs a new <code>UnitPreferencesFragment</code> and initializes the fragment
     * with the provided <code>UnitPreferencesFragmentInflater</code> to inflate the layout.
     *
     */
    public UnitPreferencesFragment() {
        super(UnitPreferencesFragmentInflater.INSTANCE);
    }

    /**
     * Called when the view is created, setting up the UI for date and temperature preferences.
     * This method initializes the date format spinner and temperature toggle and restores
     * previously saved preferences if available.
     *
     * @param view The view created.
     * @param savedInstanceState State of previously saved instance variables.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The listener is set before the setChecked calls below, so those programmatic checks also
        // reach it.
        binding.optionGroup.setOnCheckedChangeListener(new UnitRadioListener(this));

        // Initial choice. The saved preference, or the no-preference default further down, may
        // override it.
        binding.secondOption.setChecked(true);

        String[] dayNames = getResources().getStringArray(R.array.fst_date_format);

        // Set up the date spinner with custom adapter
        UnitPreferencesSpinnerAdapter dateAdapter = new UnitPreferencesSpinnerAdapter(this, requireContext(), R.layout.fst_layout_spinner_config, R.id.txtSpinnerConfig, dayNames);
        binding.spinner.setAdapter(dateAdapter);

        binding.actionButton.setOnClickListener(new ViewClickListener(this,16));

        UnitPreferencesViewModel mViewModel = (UnitPreferencesViewModel) viewModel.getValue();
        Context context = requireContext();
        // Fails at once if the lazy value is null.
        Objects.requireNonNull(mViewModel);

        // The saved preferences are stored as JSON
        SharedPreferences sharedPreferences = context.getSharedPreferences("key.fst.preferences", Context.MODE_PRIVATE);
        // With no saved entry, null is passed on. A null model takes the else branch below.
        UserPreferenceModel model = new Gson().fromJson(sharedPreferences != null ? sharedPreferences.getString("key.user.preferences", null) : null, UserPreferenceModel.class);

        if (model != null) {
            if (model.date != null) {
                // The saved index is used without a range check against the adapter. Passing false
                // avoids animating the selection.
                binding.spinner.setSelection(model.date, false);
            }
            if (model.temp != null) {
                RadioButton radioButtonToSelect;
                Integer checkedRadioButtonId = model.temp;
                // 2 selects firstOption and 1 selects secondOption. Any other value returns early
                // and leaves secondOption checked.
                if (checkedRadioButtonId != null && checkedRadioButtonId == 2) {
                    radioButtonToSelect = binding.firstOption;
                } else if (checkedRadioButtonId != null && checkedRadioButtonId == 1) {
                    radioButtonToSelect = binding.secondOption;
                } else return;
                radioButtonToSelect.setChecked(true);
            }

        } else {
            // With no saved preferences, firstOption is the default.
            binding.firstOption.setChecked(true);
        }
    }

}
