/*
 * Inflates fst_fragment_new_setting and binds eight setting-row frames and the e-mail arrow image
 * under its ScrollView root. Instead of nested checks, inflate walks an ID array in order and
 * stops at the first absent view. It then hands the found views to the constructor by position.
 */
package valdatix.mobile.fstlib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_fragment_new_setting: one row per setting and the help e-mail arrow.
 */
public final class FstFragmentNewSettingBinding implements ViewBinding {
    public final ScrollView rootView;

    public final FrameLayout frameSetEmail;

    public final FrameLayout frameUnitPreferences;

    public final FrameLayout frameReleaseNotes;

    public final FrameLayout frameLicenseAgreement;

    public final FrameLayout frameConnectionHistory;

    public final FrameLayout frameTutorial;

    public final FrameLayout frameTakeSurvey;

    public final FrameLayout frameDeviceDemo;

    public final ImageView imgEmailArrow;

    public FstFragmentNewSettingBinding(ScrollView rootView, FrameLayout frameSetEmail, FrameLayout frameUnitPreferences,
            FrameLayout frameReleaseNotes, FrameLayout frameLicenseAgreement, FrameLayout frameConnectionHistory,
            FrameLayout frameTutorial, FrameLayout frameTakeSurvey, FrameLayout frameDeviceDemo, ImageView imgEmailArrow) {
        this.rootView = rootView;
        this.frameSetEmail = frameSetEmail;
        this.frameUnitPreferences = frameUnitPreferences;
        this.frameReleaseNotes = frameReleaseNotes;
        this.frameLicenseAgreement = frameLicenseAgreement;
        this.frameConnectionHistory = frameConnectionHistory;
        this.frameTutorial = frameTutorial;
        this.frameTakeSurvey = frameTakeSurvey;
        this.frameDeviceDemo = frameDeviceDemo;
        this.imgEmailArrow = imgEmailArrow;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FstFragmentNewSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fst_fragment_new_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The order of this array fixes which constructor argument each index feeds: indexes 0 to
        // 7 are frames and index 8 is the arrow. Adding or reordering an ID must be matched in the
        // constructor call below.
        int[] ids = {R.id.frameSetEmail, R.id.frameUnitPreferences, R.id.frameReleaseNotes, R.id.frameLicenseAgreement,
                R.id.frameConnectionHistory, R.id.frameTutorial, R.id.frameTakeSurvey, R.id.frameDeviceDemo, R.id.imgEmailArrow};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // This is thrown on the first null, so later IDs are never looked up. For example,
                // a missing frameTutorial at index 5 stops the loop before frameTakeSurvey.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The casts happen only after every lookup succeeded. A view with the right ID but another
        // type fails here with ClassCastException rather than the missing-view message.
        return new FstFragmentNewSettingBinding((ScrollView) root, (FrameLayout) views[0], (FrameLayout) views[1],
                (FrameLayout) views[2], (FrameLayout) views[3], (FrameLayout) views[4], (FrameLayout) views[5],
                (FrameLayout) views[6], (FrameLayout) views[7], (ImageView) views[8]);
    }
}
