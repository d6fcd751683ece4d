/*
 * Inflates the QR code scanner layout into a QrCodeScannerBinding and is the inflate function
 * handed to QrCodeScannerFragment's base class. The layout is inflated detached and added to the
 * parent only when the flag is true. Its single required child, the preview view, is then looked
 * up, and if it is absent a NullPointerException names the resource.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.QrCodeScannerBinding;

import com.valdatix.iot.mobile.fst.R;

import app.function.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

public final class QrCodeScannerBindingInflater extends FunctionReferenceImpl implements Function3 {

	public static final QrCodeScannerBindingInflater INSTANCE = new QrCodeScannerBindingInflater();

	public QrCodeScannerBindingInflater() {
		super(
				3,
				QrCodeScannerBinding.class,
				"inflate",
				"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lorbcomm/mobile/fstlib/databinding/FstFragmentQrCodeScannerBinding;",
				0
		);
	}

	@Override
	public Object invoke(Object o, Object o1, Object o2) {
		LayoutInflater layoutInflater = (LayoutInflater) o;
		ViewGroup viewGroup = (ViewGroup) o1;
		boolean attachToParent = (Boolean) o2;
		View findViewById = layoutInflater.inflate(R.layout.fst_fragment_qr_code_scanner, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(findViewById);
		}

		// The same id is used for the lookup and the error message, so the two cannot disagree.
		int i = R.id.viewFinder;
		PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(findViewById, i);

		if (null != previewView) {
			// The root is cast to ConstraintLayout; a different root type in the layout would
			// throw ClassCastException here.
			return new QrCodeScannerBinding((ConstraintLayout) findViewById, previewView);
		}

		throw new NullPointerException(
				"Missing required view with ID: ".concat(
						findViewById.getResources().getResourceName(i)
				)
		);
	}
}
