/*
 * Inflates fst_fragment_install_photo and binds its single ImageView beside the FrameLayout root.
 * inflate hands the lookup to bind, so bind can also wrap a view inflated elsewhere.
 */
package valdatix.mobile.fstlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_fragment_install_photo: the install photo.
 */
public final class FstFragmentInstallPhotoBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView ivInstallPhoto;

    public FstFragmentInstallPhotoBinding(FrameLayout rootView, ImageView ivInstallPhoto) {
        this.rootView = rootView;
        this.ivInstallPhoto = ivInstallPhoto;
    }

    /**
     * The return type is narrowed to FrameLayout so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FstFragmentInstallPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fst_fragment_install_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming ivInstallPhoto when the view lacks that child. root
     * itself must be a FrameLayout, or the cast fails.
     */
    public static FstFragmentInstallPhotoBinding bind(View root) {
        int id = R.id.ivInstallPhoto;
        ImageView ivInstallPhoto = ViewBindings.findChildViewById(root, id);
        if (ivInstallPhoto != null) {
            return new FstFragmentInstallPhotoBinding((FrameLayout) root, ivInstallPhoto);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
