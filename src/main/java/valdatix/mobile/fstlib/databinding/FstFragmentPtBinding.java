/*
 * Inflates fst_fragment_pt and binds its TabLayout and ViewPager2 under a LinearLayout root.
 * inflate attaches the root if asked and delegates to bind, which looks up the tab strip first and
 * the pager second.
 */
package valdatix.mobile.fstlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_fragment_pt: the tab strip and the pager of the PT6100 screen.
 */
public final class FstFragmentPtBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TabLayout ptTabLayout;

    public final ViewPager2 ptViewPager;

    public FstFragmentPtBinding(LinearLayout rootView, TabLayout ptTabLayout, ViewPager2 ptViewPager) {
        this.rootView = rootView;
        this.ptTabLayout = ptTabLayout;
        this.ptViewPager = ptViewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FstFragmentPtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fst_fragment_pt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This works on a view that is already inflated. id is advanced before each lookup, so the
     * throw names the first of the two views that is absent.
     */
    public static FstFragmentPtBinding bind(View root) {
        int id = R.id.ptTabLayout;
        TabLayout ptTabLayout = ViewBindings.findChildViewById(root, id);
        if (ptTabLayout != null) {
            id = R.id.ptViewPager;
            ViewPager2 ptViewPager = ViewBindings.findChildViewById(root, id);
            if (ptViewPager != null) {
                // root must be a LinearLayout, or this cast throws ClassCastException.
                return new FstFragmentPtBinding((LinearLayout) root, ptTabLayout, ptViewPager);
            }
        }
        // If ptTabLayout is missing, ptViewPager is never searched and the message names
        // ptTabLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
