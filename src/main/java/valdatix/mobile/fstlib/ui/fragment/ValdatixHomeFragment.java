/*
 * Home screen whose only behaviour is inflating its layout through ValdatixHomeBindingInflater.
 */
package valdatix.mobile.fstlib.ui.fragment;

import base.BaseBindingFragment;

import app.binding.FrameRootBinding;

public final class ValdatixHomeFragment extends BaseBindingFragment<FrameRootBinding> {

	public ValdatixHomeFragment() {
		super(ValdatixHomeBindingInflater.INSTANCE);
	}
}
