/*
 * Gives the readable-document screen fields for its version row, progress bar and document text,
 * each stored once by the constructor from views already found; getRoot returns the
 * ConstraintLayout root.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Binding for fst_fragment_readable_document, made by ReadableDocumentFragmentInflater: the version
 * row (image and text), the progress bar and the document text.
 */
public final class ReadableDocumentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView fstImageview;

    public final TextView fstTvVersion;

    public final LinearLayout layoutVersion;

    public final ProgressBar progressBar;

    public final TextView txtReadable;

    public ReadableDocumentBinding(ConstraintLayout rootView, ImageView fstImageview, TextView fstTvVersion,
            LinearLayout layoutVersion, ProgressBar progressBar, TextView txtReadable) {
        this.rootView = rootView;
        this.fstImageview = fstImageview;
        this.fstTvVersion = fstTvVersion;
        this.layoutVersion = layoutVersion;
        this.progressBar = progressBar;
        this.txtReadable = txtReadable;
    }

    /**
     * The narrowed return type gives callers the ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
