/*
 * Inflates the tutorial activity layout and gathers the pager, its tab indicator and the three
 * navigation buttons. inflate checks each view in a fixed order and builds the binding only when
 * all five exist. The first missing view stops the checks and is named in a NullPointerException.
 * getRoot returns the LinearLayout to set as content.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_activity_tutorial: the page pager, its tab dots and the back, skip and next
 * buttons.
 */
public final class TutorialBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ViewPager2 viewPager;

    public final TabLayout tabLayout;

    public final Button btnBack;

    public final Button btnSkip;

    public final Button btnNext;

    public TutorialBinding(LinearLayout rootView, ViewPager2 viewPager, TabLayout tabLayout, Button btnBack, Button btnSkip,
            Button btnNext) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.btnBack = btnBack;
        this.btnSkip = btnSkip;
        this.btnNext = btnNext;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TutorialBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and its own layout parameters are
        // not applied against a container.
        View root = inflater.inflate(R.layout.fst_activity_tutorial, null, false);
        // The order of the checks decides which view is reported: if both tabLayout and btnNext
        // were missing, the message would name tabLayout.
        int id = R.id.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
        if (viewPager != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
            if (tabLayout != null) {
                id = R.id.btnBack;
                Button btnBack = ViewBindings.findChildViewById(root, id);
                if (btnBack != null) {
                    id = R.id.btnSkip;
                    Button btnSkip = ViewBindings.findChildViewById(root, id);
                    if (btnSkip != null) {
                        id = R.id.btnNext;
                        Button btnNext = ViewBindings.findChildViewById(root, id);
                        if (btnNext != null) {
                            // Casts the root to LinearLayout; a different root type throws
                            // ClassCastException.
                            return new TutorialBinding((LinearLayout) root, viewPager, tabLayout, btnBack, btnSkip, btnNext);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
