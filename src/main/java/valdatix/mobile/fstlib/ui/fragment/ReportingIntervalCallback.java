/*
 * Applies a new reporting interval string to CT3500Fragment: invoke() builds a CT3500Model from
 * the localized label, the value and the interval icon, stores it at index 8 of the view model's
 * pendingEntries, then resubmits that list to the device info adapter. The label is null when the
 * fragment has no context.
 */
package valdatix.mobile.fstlib.ui.fragment;

import app.function.Function1;
import android.content.Context;

import com.valdatix.iot.mobile.fst.R;

import kotlin.jvm.internal.Lambda;

import app.adapters.Ct3500ListAdapter;
import app.models.CT3500Model;

import kotlin.Unit;

import java.util.ArrayList;

public final class ReportingIntervalCallback extends Lambda implements Function1 {
    public final CT3500Fragment fragment;

    @Override
    public Object invoke(final Object value) {
        String it = (String) value;
        CT3500Fragment fragment1 = this.fragment;
        int selection = CT3500Fragment.DEFAULT_SELECTION;

        ArrayList<CT3500Model> items = fragment1.getViewModel().pendingEntries;
        Context context;
        CT3500Model model;

        // Replace the reporting interval entry of the device info list
        model = new CT3500Model((context = this.fragment.getContext()) == null ? null : context.getString(R.string.fst_reporting_interval)
                , it, R.drawable.fst_icon_reporting_interval, 1, 2233);
        // set replaces rather than inserts, so the list must already hold at least nine entries or
        // this throws IndexOutOfBoundsException.
        items.set(8, model);
        CT3500Fragment fragment3 = this.fragment;
        Ct3500ListAdapter adapter = fragment3.adapterDeviceInfo;

        adapter.submitItems(fragment3.getViewModel().pendingEntries);

        return Unit.INSTANCE;
    }

    public ReportingIntervalCallback(CT3500Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
