/*
 * Firmware version selection screen: onViewCreated builds a fixed list of version labels ending in
 * "Other" and shows it in spinner1 through FirmwareSpinnerAdapter. Selections go to
 * FirmwareSpinnerListener, and the adapter and the listener are given the same list and this
 * fragment.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import base.BaseBindingFragment;

import app.binding.PT6100FirmwareBinding;

import com.valdatix.iot.mobile.fst.R;

import app.ui2.FirmwareSpinnerAdapter;
import app.ui2.FirmwareSpinnerListener;

import java.util.ArrayList;

public final class PT6100FirmwareFragment extends BaseBindingFragment<PT6100FirmwareBinding> {

	public PT6100FirmwareFragment() {
		super(PT6100FirmwareBindingInflater.INSTANCE);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Spinner positions index this list in this order, so "Other" is position 4.
		ArrayList<String> items = new ArrayList<>();
		items.add("3.1");
		items.add("3.2");
		items.add("3.3");
		items.add("3.4");
		items.add("Other");

		Context context = requireContext();
		FirmwareSpinnerAdapter spinnerAdapter = new FirmwareSpinnerAdapter(items, this, context, R.layout.fst_layout_spinner_config, R.id.txtSpinnerConfig);

		((PT6100FirmwareBinding) binding).spinner1.setAdapter(spinnerAdapter);
		((PT6100FirmwareBinding) binding).spinner1.setOnItemSelectedListener(new FirmwareSpinnerListener(items, this));
	}
}
