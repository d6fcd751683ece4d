/*
 * Inflates the PT6100 firmware layout into a PT6100FirmwareBinding and is the inflate function
 * passed to PT6100FirmwareFragment's base class. It inflates detached and attaches only when the
 * flag asks for it. It then looks up eleven child views in a fixed order through nested null
 * checks. Every one must exist: the first missing one skips the rest and ends in a
 * NullPointerException naming that resource. On success the root, cast to ConstraintLayout, and
 * all eleven views go into the binding in lookup order.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PT6100FirmwareBinding;

import com.valdatix.iot.mobile.fst.R;

import app.function.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

public final class PT6100FirmwareBindingInflater extends FunctionReferenceImpl implements Function3 {

	/**
	 * Shared instance; invoke keeps no state between calls.
	 */
	public static final PT6100FirmwareBindingInflater INSTANCE = new PT6100FirmwareBindingInflater();

	public PT6100FirmwareBindingInflater() {
		super(
				3,
				PT6100FirmwareBinding.class,
				"inflate",
				"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lorbcomm/mobile/fstlib/databinding/FstFragmentPt6100FirmwareBinding;",
				0
		);
	}

	@Override
	public Object invoke(Object o, Object o1, Object o2) {
		LayoutInflater layoutInflater = (LayoutInflater) o;
		ViewGroup viewGroup = (ViewGroup) o1;
		boolean attachToParent = (Boolean) o2;
		// Inflated with attachToParent false so the flag below alone decides attachment; with a
		// true flag, viewGroup must be non-null or addView throws.
		View findViewById = layoutInflater.inflate(R.layout.fst_fragment_pt6100_firmware, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(findViewById);
		}

		// i is reassigned before each lookup, so at the throw it names the view whose check
		// failed; for example, if edtCrc is absent, i is still R.id.edtCrc when the throw is
		// reached.
		int i = R.id.bottomSpinner1;
		// Kept as a plain View with no cast, so any view type carrying this id is accepted.
		View bottomSpinner1 = ViewBindings.findChildViewById(findViewById, R.id.bottomSpinner1);

		if (null != bottomSpinner1) {

			i = R.id.edtCrc;
			EditText edtCrc = (EditText) ViewBindings.findChildViewById(findViewById, R.id.edtCrc);

			if (null != edtCrc) {

				i = R.id.edtFileName;
				EditText edtFileName = (EditText) ViewBindings.findChildViewById(findViewById, R.id.edtFileName);

				if (null != edtFileName) {

					i = R.id.edtSize;
					EditText edtSize = (EditText) ViewBindings.findChildViewById(findViewById, R.id.edtSize);

					if (null != edtSize) {

						i = R.id.edtVersion;
						EditText edtVersion = (EditText) ViewBindings.findChildViewById(findViewById, R.id.edtVersion);

						if (null != edtVersion) {

							i = R.id.frameOther;
							LinearLayout frameOther = (LinearLayout) ViewBindings.findChildViewById(findViewById, R.id.frameOther);

							if (null != frameOther) {

								i = R.id.frameSpinner;
								LinearLayout frameSpinner = (LinearLayout) ViewBindings.findChildViewById(findViewById, R.id.frameSpinner);

								if (null != frameSpinner) {

									i = R.id.spinner1;
									AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(findViewById, R.id.spinner1);

									if (null != spinner) {

										i = R.id.txtCrc;
										TextView txtCrc = (TextView) ViewBindings.findChildViewById(findViewById, R.id.txtCrc);

										if (null != txtCrc) {

											i = R.id.txtFirmwareVersion;
											TextView txtFirmwareVersion = (TextView) ViewBindings.findChildViewById(findViewById, R.id.txtFirmwareVersion);

											if (null != txtFirmwareVersion) {

												i = R.id.txtTileFirmwareVersion;
												TextView txtTileFirmwareVersion = (TextView) ViewBindings.findChildViewById(findViewById, R.id.txtTileFirmwareVersion);

												if (null != txtTileFirmwareVersion) {

													// Argument order must match the binding constructor:
													// the root first, then the views in the order they
													// were looked up.
													return new PT6100FirmwareBinding(
															(ConstraintLayout) findViewById,
															bottomSpinner1,
															edtCrc,
															edtFileName,
															edtSize,
															edtVersion,
															frameOther,
															frameSpinner,
															spinner,
															txtCrc,
															txtFirmwareVersion,
															txtTileFirmwareVersion
													);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Reached only when one of the lookups above returned null.
		throw new NullPointerException("Missing required view with ID: ".concat(findViewById.getResources().getResourceName(i)));
	}
}
