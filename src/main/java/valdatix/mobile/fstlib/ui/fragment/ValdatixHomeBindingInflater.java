/*
 * Inflates the home layout into a FrameRootBinding that wraps only the root view, and is the
 * inflate function passed to ValdatixHomeFragment's base class. The layout is inflated detached
 * and added to the parent only when the flag is true.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.binding.FrameRootBinding;

import com.valdatix.iot.mobile.fst.R;

import app.function.Function3;

import java.util.Objects;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ValdatixHomeBindingInflater extends FunctionReferenceImpl implements Function3 {

	public static final ValdatixHomeBindingInflater INSTANCE = new ValdatixHomeBindingInflater();

	public ValdatixHomeBindingInflater() {
		super(
				3,
				FrameRootBinding.class,
				"inflate",
				"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lorbcomm/mobile/fstlib/databinding/FstFragmentValdatixHomeBinding;",
				0
		);
	}

	@Override
	public Object invoke(Object o, Object o1, Object o2) {
		LayoutInflater layoutInflater = (LayoutInflater) o;
		ViewGroup viewGroup = (ViewGroup) o1;
		boolean attachToParent = (Boolean) o2;
		View findViewById = layoutInflater.inflate(R.layout.fst_fragment_valdatix_home, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(findViewById);
		}

		// Fails with a NullPointerException labelled "rootView" if inflation produced null; no
		// child views are looked up.
		Objects.requireNonNull(findViewById, "rootView");

		// The layout root must be a FrameLayout, or this cast throws ClassCastException.
		return new FrameRootBinding((FrameLayout) findViewById);
	}
}
