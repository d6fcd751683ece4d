package app.ui2;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.valdatix.iot.mobile.fst.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.PT6100FirmwareBinding;
import base.BaseBindingFragment;
import valdatix.mobile.fstlib.ui.fragment.PT6100FirmwareFragment;

/**
 * Custom spinner adapter so that we can change the color of current selected item.
 */
public final class FirmwareSpinnerAdapter extends ArrayAdapter<Object> {

    /** Fragment of this listener. */
    public final PT6100FirmwareFragment fragment;

    /**
     * Constructor of the customized PT6100 firmware spinner adapter.
     *
     * @param items firmware version list
     * @param fragment fragment of this adapter reference
     * @param context context
     * @param resource resource id
     * @param textViewResourceId text view resource id
     */
    public FirmwareSpinnerAdapter(ArrayList<String> items, PT6100FirmwareFragment fragment,
                                  Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId, (List<Object>) (List) items);
        this.fragment = fragment;
    }

    /**
     * Overrided method to change view, including adding padding and change the background
     * color of the selected item.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = super.getDropDownView(position, convertView, parent);
        BaseBindingFragment bindingFragment = fragment;
        // Add padding to the view
        view.setPadding(25, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());

        ViewBinding binding = bindingFragment.binding;
        Intrinsics.checkNotNull(binding);
        if (position == ((PT6100FirmwareBinding) binding).firmwareSpinner.getSelectedItemPosition()) {
            view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.fst_highlight));
        }
        return view;
    }
}
