/*
 * Inflates the OCR photo layout into a CameraPreviewBinding and serves as the three-argument
 * inflate function (inflater, parent, attach flag) handed to OcrPhotoFragment's base class. The
 * layout is always inflated detached and added to the parent only when the flag is true. The
 * capture button and then the preview view are looked up, and the first one absent ends in a
 * NullPointerException naming its resource.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CameraPreviewBinding;

import com.google.android.material.button.MaterialButton;
import com.valdatix.iot.mobile.fst.R;

import app.function.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

public final class OcrPhotoBindingInflater extends FunctionReferenceImpl implements Function3 {

	/**
	 * One shared instance with no state between calls, passed to the fragment's base constructor.
	 */
	public static final OcrPhotoBindingInflater INSTANCE = new OcrPhotoBindingInflater();

	public OcrPhotoBindingInflater() {
		super(
				3,
				CameraPreviewBinding.class,
				"inflate",
				"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lorbcomm/mobile/fstlib/databinding/FstFragmentOcrPhotoBinding;",
				0
		);
	}

	@Override
	public Object invoke(Object o, Object o1, Object o2) {
		LayoutInflater layoutInflater = (LayoutInflater) o;
		ViewGroup viewGroup = (ViewGroup) o1;
		boolean attachToParent = (Boolean) o2;
		// Inflating with attachToParent false lets the flag below decide attachment; with a true
		// flag, viewGroup must be non-null or addView throws.
		View findViewById = layoutInflater.inflate(R.layout.fst_fragment_ocr_photo, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(findViewById);
		}
		// i is updated before each lookup, so it always holds the id of the view being checked and
		// the exception below names the first one that was missing.
		int i = R.id.camera_capture_button;
		MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(findViewById, R.id.camera_capture_button);
		if (materialButton != null) {
			i = R.id.viewFinder;
			PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(findViewById, R.id.viewFinder);
			if (previewView != null) {
				return new CameraPreviewBinding((ConstraintLayout) findViewById, materialButton, previewView);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(findViewById.getResources().getResourceName(i)));
	}
}
