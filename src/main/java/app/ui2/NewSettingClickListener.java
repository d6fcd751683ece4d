/*
 * Navigation-only click handler for the settings screen. Mode 0 goes to the connect-device demo
 * screen, mode 1 to unit preferences, and any other mode to the connection history screen. Each
 * branch reads the fragment's navController and navigates by action id with no arguments.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.navigation.NavController;

import com.valdatix.iot.mobile.fst.R;

import valdatix.mobile.fstlib.ui.fragment.NewSettingFragment;

public final class NewSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final NewSettingFragment fragment;
    public NewSettingClickListener(NewSettingFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    NewSettingFragment fragment = this.fragment;
                    int defaultItem = NewSettingFragment.DEFAULT_ITEM;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    NavController navController = fragment.navController;
                    // navController is a late-set property of the fragment. If a click arrives
                    // before it is assigned, this throws UninitializedPropertyAccessException
                    // instead of a plain NullPointerException.
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    // navigate throws if this action is not defined from the current destination,
                    // for example when a second tap lands after the first navigation has already
                    // left the screen.
                    navController.navigate(R.id.fst_action_nav_newsettingsfragment_to_fst_connectdevicedemofragment, null);
                    return;
                }
            case 1:
                {
                    NewSettingFragment fragment = this.fragment;
                    int defaultItem = NewSettingFragment.DEFAULT_ITEM;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    NavController navController = fragment.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    navController.navigate(R.id.action_setting_to_unit_preferences, null);
                    return;
                }
            // Mode 2 and every other value fall into this branch.
            default:
                {
                    NewSettingFragment fragment = this.fragment;
                    int defaultItem = NewSettingFragment.DEFAULT_ITEM;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    NavController navController = fragment.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    navController.navigate(R.id.fst_action_nav_newsettingsfragment_to_fst_connecthistoryfragment, null);
                    return;
                }
        }
    }
}
