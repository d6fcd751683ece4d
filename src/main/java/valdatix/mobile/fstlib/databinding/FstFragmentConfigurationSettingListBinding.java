/*
 * Binds the configuration profile list screen. inflate builds the tree, optionally adds it to the
 * parent and hands the root to bind. bind requires the profile list, the empty-state layout and
 * the create button. The FrameLayout root is exposed as root rather than rootView.
 */
package valdatix.mobile.fstlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_fragment_configuration_setting_list: the profile list and the layout shown when
 * there is none. The swipe-delete and undo helpers name the same two views deviceList and
 * contentLayout.
 */
public final class FstFragmentConfigurationSettingListBinding implements ViewBinding {
    public final FrameLayout root;

    public final RecyclerView recyclerConfigProfile;

    public final LinearLayout layoutNoConfigFound;

    public final Button btnCreateProfile;

    /**
     * Holds the same RecyclerView object as recyclerConfigProfile, set in the constructor, so both
     * fields see any change made to it.
     */
    public final RecyclerView deviceList;

    /**
     * Holds the same LinearLayout object as layoutNoConfigFound, so showing or hiding it through
     * either name affects one view.
     */
    public final LinearLayout contentLayout;

    public FstFragmentConfigurationSettingListBinding(FrameLayout root, RecyclerView recyclerConfigProfile,
            LinearLayout layoutNoConfigFound, Button btnCreateProfile) {
        this.root = root;
        this.recyclerConfigProfile = recyclerConfigProfile;
        this.layoutNoConfigFound = layoutNoConfigFound;
        this.btnCreateProfile = btnCreateProfile;
        this.deviceList = recyclerConfigProfile;
        this.contentLayout = layoutNoConfigFound;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FstFragmentConfigurationSettingListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here; the addView below needs it non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.fst_fragment_configuration_setting_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FstFragmentConfigurationSettingListBinding bind(View view) {
        int id = R.id.recyclerConfigProfile;
        RecyclerView recyclerConfigProfile = ViewBindings.findChildViewById(view, id);
        if (recyclerConfigProfile != null) {
            id = R.id.layoutNoConfigFound;
            LinearLayout layoutNoConfigFound = ViewBindings.findChildViewById(view, id);
            if (layoutNoConfigFound != null) {
                id = R.id.btnCreateProfile;
                Button btnCreateProfile = ViewBindings.findChildViewById(view, id);
                if (btnCreateProfile != null) {
                    return new FstFragmentConfigurationSettingListBinding((FrameLayout) view, recyclerConfigProfile,
                            layoutNoConfigFound, btnCreateProfile);
                }
            }
        }
        // id holds the ID of the first lookup that returned null; getResourceName turns it into
        // its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
