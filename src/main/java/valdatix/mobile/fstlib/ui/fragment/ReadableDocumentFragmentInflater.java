/*
 * Builds the ReadableDocumentBinding for ReadableDocumentFragment, whose constructor passes
 * INSTANCE to its base class. invoke() inflates the readable-document layout, then looks up each
 * required child view in turn and wraps them all in the binding. A missing view ends the chain
 * with a NullPointerException that names that view's resource.
 */
package valdatix.mobile.fstlib.ui.fragment;

import app.function.Function3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdatix.iot.mobile.fst.R;

import app.binding.ReadableDocumentBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReadableDocumentFragmentInflater extends FunctionReferenceImpl implements Function3 {
    public static final ReadableDocumentFragmentInflater INSTANCE = new ReadableDocumentFragmentInflater();

    /**
     * {@inheritDoc}
     *
     * @return an instance of ReadableDocumentBinding.
     * @throws NullPointerException if any required view with a specific ID in the layout file is missing.
     */
    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // The arguments must be a LayoutInflater, a ViewGroup and a Boolean, in that order; a
        // wrong type throws ClassCastException and a null flag throws NullPointerException when
        // unboxed.
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attachToParent = (Boolean) p2;

        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // and the binding needs that root as its ConstraintLayout; attaching is done by hand
        // below.
        View view = inflater.inflate(R.layout.fst_fragment_readable_document, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        // id always holds the view being looked up, so the exception names the first missing one,
        // e.g. layoutVersion when the image and version text were found.
        int id = R.id.fst_imageview;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.fst_imageview);
        if (imageView != null) {
            id = R.id.fst_tvVersion;
            TextView tvVersion = (TextView) ViewBindings.findChildViewById(view, R.id.fst_tvVersion);
            if (tvVersion != null) {
                id = R.id.layoutVersion;
                LinearLayout layoutVersion = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutVersion);
                if (layoutVersion != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (progressBar != null) {
                        id = R.id.txtReadable;
                        TextView txtReadable = (TextView) ViewBindings.findChildViewById(view, R.id.txtReadable);
                        if (txtReadable != null) {
                            return new ReadableDocumentBinding((ConstraintLayout) view, imageView, tvVersion, layoutVersion, progressBar, txtReadable);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public ReadableDocumentFragmentInflater() {
        // Arity 3 matches the three arguments that invoke() unpacks.
        super(3, ReadableDocumentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lorbcomm/mobile/fstlib/databinding/FstFragmentReadableDocumentBinding;", 0);
    }
}
