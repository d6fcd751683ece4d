/*
 * Settings-screen click handler. Mode 0 starts TutorialActivity. Any other mode starts
 * ReadableDocumentTwoJob in the fragment's lifecycle scope, sets the shared document type to "2"
 * and navigates to the readable-document screen. That is the same destination
 * NewSettingActionClickListener uses for type "1".
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;

import com.valdatix.iot.mobile.fst.R;

import valdatix.mobile.fstlib.ui.activity.TutorialActivity;
import valdatix.mobile.fstlib.ui.fragment.NewSettingFragment;
import valdatix.mobile.fstlib.ui.fragment.ReadableDocumentFragment;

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
                    androidx.fragment.app.Fragment fragment = this.fragment;
                    int defaultItem = NewSettingFragment.DEFAULT_ITEM;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // requireContext throws when the fragment is not attached.
                    fragment.startActivity(new Intent(fragment.requireContext(), TutorialActivity.class));
                    return;
                }
            default:
                {
                    NewSettingFragment fragment = this.fragment;
                    int defaultItem = NewSettingFragment.DEFAULT_ITEM;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReadableDocumentTwoJob(fragment, null));
                    // This is the same static field that mode 1 of NewSettingActionClickListener
                    // sets to "1". The screen reached below is shared, so whichever listener ran
                    // last decides the value.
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
