package app.ui2;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ble.NewSettingViewModel;
import valdatix.mobile.fstlib.ui.fragment.NewSettingFragment;

/**
 * OK of a form sheet. Form 4 is the settings e-mail sheet: the typed address is saved as the
 * user's e-mail and the sheet closes.
 */
public final class FormClickListener implements View.OnClickListener {
    public final NewSettingFragment fragment;
    public final EditText field;
    public final BottomSheetDialog dialog;
    public final int form;

    public FormClickListener(NewSettingFragment fragment, EditText field, BottomSheetDialog dialog, int form) {
        this.fragment = fragment;
        this.field = field;
        this.dialog = dialog;
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        ((NewSettingViewModel) fragment.viewModelDelegate.getValue()).saveEmail(field.getText().toString().trim());
        dialog.dismiss();
    }
}
