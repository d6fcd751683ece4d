package app.ui2;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.binding.PT6100FirmwareBinding;
import valdatix.mobile.fstlib.ui.fragment.PT6100FirmwareFragment;

/**
 * Spinner's item listener to check if the user is selecting the last item.
 */
public final class FirmwareSpinnerListener implements AdapterView.OnItemSelectedListener {

    /** List of firmware version. */
    public final ArrayList<String> items;

    /** Fragment of this listener. */
    public final PT6100FirmwareFragment fragment;

    /**
     * Constructor of the firmware spinner listener.
     *
     * @param items list of firmware version
     * @param fragment fragment of this listener
     */
    public FirmwareSpinnerListener(ArrayList<String> items, PT6100FirmwareFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    /** We don't do anything when nothing selected */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Listener of firmware version spinner. When last item is selected, we show the extra
     * layout, otherwise it is hidden.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        LinearLayout layout;
        if (position == items.size() - 1) {
            ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            layout = ((PT6100FirmwareBinding) binding).customFirmwareLayout;
            layout.setVisibility(View.VISIBLE);
        }
        else {
            ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            layout = ((PT6100FirmwareBinding) binding).customFirmwareLayout;
            layout.setVisibility(View.GONE);
        }
    }
}
