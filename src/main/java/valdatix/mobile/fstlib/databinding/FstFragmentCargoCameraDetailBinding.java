/*
 * Binds the cargo camera detail layout. The one-argument inflate delegates to the other with no
 * parent; that one builds the view tree, optionally adds it to the parent, and passes the root to
 * bind. bind looks up seven required views in a fixed order: the list, the left, center and right
 * toggle groups, the action container and the two cards. It throws for the first one missing. The
 * root is a NestedScrollView.
 */
package valdatix.mobile.fstlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_fragment_cargo_camera_detail: a cargo camera's rows, its three flash toggle groups and the capture and delete cards.
 */
public final class FstFragmentCargoCameraDetailBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final RecyclerView rvSensors;
    public final MaterialButtonToggleGroup leftToggleGroup;
    public final MaterialButtonToggleGroup centerToggleGroup;
    public final MaterialButtonToggleGroup rightToggleGroup;
    public final LinearLayout containerAction;
    public final MaterialCardView cardCaptureImage;
    public final MaterialCardView cardDeleteCamera;

    public FstFragmentCargoCameraDetailBinding(NestedScrollView rootView, RecyclerView rvSensors, MaterialButtonToggleGroup leftToggleGroup, MaterialButtonToggleGroup centerToggleGroup, MaterialButtonToggleGroup rightToggleGroup, LinearLayout containerAction, MaterialCardView cardCaptureImage, MaterialCardView cardDeleteCamera) {
        this.rootView = rootView;
        this.rvSensors = rvSensors;
        this.leftToggleGroup = leftToggleGroup;
        this.centerToggleGroup = centerToggleGroup;
        this.rightToggleGroup = rightToggleGroup;
        this.containerAction = containerAction;
        this.cardCaptureImage = cardCaptureImage;
        this.cardDeleteCamera = cardDeleteCamera;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root gets no layout parameters from a container and is left unattached.
     */
    public static FstFragmentCargoCameraDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FstFragmentCargoCameraDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters generated by
        // parent. The addView below then attaches it, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fst_fragment_cargo_camera_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FstFragmentCargoCameraDetailBinding bind(View root) {
        // Declared without a value because each step sets it before its lookup; on failure it
        // holds the ID of the view not found.
        int id;
        id = R.id.rvSensors;
        RecyclerView rvSensors = ViewBindings.findChildViewById(root, id);
        if (rvSensors != null) {
            // The three toggle groups are looked up separately, and a binding is returned only if
            // all three exist.
            id = R.id.leftToggleGroup;
            MaterialButtonToggleGroup leftToggleGroup = ViewBindings.findChildViewById(root, id);
            if (leftToggleGroup != null) {
                id = R.id.centerToggleGroup;
                MaterialButtonToggleGroup centerToggleGroup = ViewBindings.findChildViewById(root, id);
                if (centerToggleGroup != null) {
                    id = R.id.rightToggleGroup;
                    MaterialButtonToggleGroup rightToggleGroup = ViewBindings.findChildViewById(root, id);
                    if (rightToggleGroup != null) {
                        // The action container and the two cards are each looked up from root, so
                        // bind succeeds wherever the cards sit under root.
                        id = R.id.containerAction;
                        LinearLayout containerAction = ViewBindings.findChildViewById(root, id);
                        if (containerAction != null) {
                            id = R.id.cardCaptureImage;
                            MaterialCardView cardCaptureImage = ViewBindings.findChildViewById(root, id);
                            if (cardCaptureImage != null) {
                                id = R.id.cardDeleteCamera;
                                MaterialCardView cardDeleteCamera = ViewBindings.findChildViewById(root, id);
                                if (cardDeleteCamera != null) {
                                    // Reached only when all seven lookups succeeded; root must be
                                    // a NestedScrollView or the cast throws ClassCastException.
                                    return new FstFragmentCargoCameraDetailBinding((NestedScrollView) root, rvSensors, leftToggleGroup, centerToggleGroup, rightToggleGroup, containerAction, cardCaptureImage, cardDeleteCamera);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rvSensors and the three toggle groups exist but containerAction does
        // not, id still equals R.id.containerAction and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
