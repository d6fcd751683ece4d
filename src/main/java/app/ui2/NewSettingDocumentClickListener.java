package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import a5.g9_2;

import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;

import com.valdatix.iot.mobile.fst.R;

import valdatix.mobile.fstlib.ui.activity.TutorialActivity;
import valdatix.mobile.fstlib.ui.fragment.NewSettingFragment;
import valdatix.mobile.fstlib.ui.fragment.ReadableDocumentFragment;

/**
 * Mode 0 starts TutorialActivity. Every other mode opens readable document "2".
 */
public final class NewSettingDocumentClickListener implements View.OnClickListener {
    public final int mode;
    public final NewSettingFragment fragment;
    public NewSettingDocumentClickListener(NewSettingFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    androidx.fragment.app.n_2 fragment = this.fragment;
                    int defaultItem = NewSettingFragment.DEFAULT_ITEM;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.s0(new Intent(fragment.k0(), TutorialActivity.class));
                    return;
                }
            default:
                {
                    NewSettingFragment fragment = this.fragment;
                    int defaultItem = NewSettingFragment.DEFAULT_ITEM;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The job is started before documentType is set and before navigation.
                    g9_2.n(x4.u_2.o(fragment), null, null, new ReadableDocumentTwoJob(fragment, null), 3, null);
                    // documentType is a static field that NewSettingActionClickListener also
                    // writes ("1"). The most recent click decides which document shows.
                    ReadableDocumentFragment.documentType = "2";
                    NavController navController = fragment.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    navController.navigate(R.id.action_setting_to_readable_document, null);
                    return;
                }
        }
    }
}
