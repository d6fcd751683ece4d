/*
 * Inflates the main activity frame and pairs its views with a nested app bar binding. inflate
 * first finds the app bar and hands it to ItemSelectionBinding.bind. It then finds the progress
 * bar and the navigation container, and returns a binding only if each one is present.
 */
package app.binding;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_activity_main, the activity frame of the dashboard and the IS400 screen: the app
 * bar (toolbar), a restart progress bar and the navigation container.
 */
public final class MainBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ItemSelectionBinding toolbar;

    public final ProgressBar restartProgress;

    public final FragmentContainerView navContainer;

    public MainBinding(LinearLayout rootView, ItemSelectionBinding toolbar, ProgressBar restartProgress,
            FragmentContainerView navContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.restartProgress = restartProgress;
        this.navContainer = navContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fst_activity_main, null, false);
        int id = R.id.appBar;
        View appBar = ViewBindings.findChildViewById(root, id);
        if (appBar != null) {
            // A missing child inside the app bar is thrown from bind with that child's id, not
            // from the checks below; the id variable here covers only the app bar itself and the
            // two later views.
            ItemSelectionBinding toolbar = ItemSelectionBinding.bind(appBar);
            id = R.id.restartProgress;
            ProgressBar restartProgress = ViewBindings.findChildViewById(root, id);
            if (restartProgress != null) {
                id = R.id.navContainer;
                FragmentContainerView navContainer = ViewBindings.findChildViewById(root, id);
                if (navContainer != null) {
                    return new MainBinding((LinearLayout) root, toolbar, restartProgress, navContainer);
                }
            }
        }
        // Names the first of appBar, restartProgress and navContainer that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
