/*
 * Click handler for the settings screen with three modes. Mode 0 opens a fixed survey link through
 * ACTION_VIEW. Mode 1 starts ReadableDocumentOneJob in the fragment's lifecycle scope, sets the
 * document type to "1" and navigates to the readable-document screen. Any other mode opens a
 * bottom sheet that is pre-filled with the stored email and wires up its text field, OK button and
 * close button.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;

import app.ble.NewSettingViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdatix.iot.mobile.fst.R;

import valdatix.mobile.fstlib.ui.fragment.NewSettingFragment;
import valdatix.mobile.fstlib.ui.fragment.ReadableDocumentFragment;

public final class NewSettingActionClickListener implements View.OnClickListener {
    public final int mode;
    public final NewSettingFragment fragment;
    public NewSettingActionClickListener(NewSettingFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                {
                    androidx.fragment.app.Fragment fragment = this.fragment;
                    int defaultItem = NewSettingFragment.DEFAULT_ITEM;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Uri uri = Uri.parse("https://survey.example/feedback");
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(Survey_Link_URL)");
                    fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                }
            case 1:
                {
                    NewSettingFragment fragment = this.fragment;
                    int defaultItem = NewSettingFragment.DEFAULT_ITEM;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The job is tied to the fragment's lifecycle scope, so it is cancelled when
                    // that lifecycle is destroyed. launch returns at once, and the navigation
                    // below does not wait for the job.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReadableDocumentOneJob(fragment, null));
                    // documentType is a static field shared across the process, not a navigation
                    // argument, since navigate gets null. Mode 1 writes "1" and
                    // NewSettingDocumentClickListener writes "2", so the last click decides the
                    // value.
                    ReadableDocumentFragment.documentType = "1";
                    NavController navController = fragment.navController;
                    // navController is a late-set property of the fragment, and a click before it
                    // is assigned throws UninitializedPropertyAccessException.
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    navController.navigate(R.id.action_setting_to_readable_document, null);
                    return;
                }
            default:
                {
                    NewSettingFragment fragment = this.fragment;
                    int defaultItem = NewSettingFragment.DEFAULT_ITEM;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireActivity());
                    View sheetView = fragment.getLayoutInflater().inflate(R.layout.fst_bottom_sheet_email_input, null);
                    EditText emailField = (EditText) sheetView.findViewById(R.id.etEmailTextField);
                    TextView okButton = (TextView) sheetView.findViewById(R.id.btnOk);
                    View closeButton = sheetView.findViewById(R.id.closeBottomSheet);
                    // Pre-fills the field with the view model's current email; a null value leaves
                    // the field empty.
                    emailField.setText(((NewSettingViewModel) fragment.viewModelDelegate.getValue()).email.getValue());
                    // The watcher is given only the OK button. The OK listener gets the fragment,
                    // field and dialog with mode 4, and the close button gets its own dismiss
                    // listener with mode 2.
                    emailField.addTextChangedListener(new EmailValidationWatcher(okButton));
                    okButton.setOnClickListener(new FormClickListener(fragment, emailField, dialog, 4));
                    closeButton.setOnClickListener(new BottomSheetDismissListener2(dialog, 2));
                    // A new dialog and view are built on every tap, so repeated taps create
                    // separate sheets.
                    dialog.setContentView(sheetView);
                    dialog.show();
                    return;
                }
        }
    }
}
