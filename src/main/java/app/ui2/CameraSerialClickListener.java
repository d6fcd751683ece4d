/*
 * Handles the confirm tap on a bottom sheet that asks for a cargo camera's serial number. The
 * constructor captures the fragment, the input field, the sheet, the camera and the prefix label.
 * Each tap closes the keyboard and the sheet, then hands the combined serial to the fragment's
 * view model for checking, together with a GT1210SerialExistsHandler2 built on the same fragment.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import app.sensor.DeviceUtilsKt;

import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment;

import app.models.CargoCamera;

public final class CameraSerialClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheetDialog;
    public final CargoCamera camera;
    public final GT1210Fragment fragment;
    /**
     * Its text goes before the entered text, so a label reading "GT" with "1234" entered gives the
     * serial "GT1234".
     */
    public final TextView label;
    public final TextInputEditText serialNumberField;

    public CameraSerialClickListener(GT1210Fragment gT1210Fragment, TextInputEditText textInputEditText, BottomSheetDialog dialog, CargoCamera cargoCamera, TextView textView) {
        this.fragment = gT1210Fragment;
        this.serialNumberField = textInputEditText;
        this.bottomSheetDialog = dialog;
        this.camera = cargoCamera;
        this.label = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GT1210Fragment gT1210Fragment = this.fragment;
        AppCompatEditText editText = this.serialNumberField;
        BottomSheetDialog dialog = this.bottomSheetDialog;
        CargoCamera cargoCamera = this.camera;
        TextView textView = this.label;
        int defaultPosition = GT1210Fragment.DEFAULT_POSITION;
        // Stops here if the fragment, sheet or camera reference is null; the label gets no such
        // check.
        Intrinsics.checkNotNullParameter(gT1210Fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
        Intrinsics.checkNotNullParameter(cargoCamera, "$camera");
        Context context = gT1210Fragment.getContext();
        Intrinsics.checkNotNullExpressionValue(editText, "etSerialNumberTextField");
        // The keyboard is hidden and the sheet dismissed before the check starts, so the sheet
        // closes whatever the check's outcome.
        DeviceUtilsKt.hideKeyboard(context, editText);
        dialog.dismiss();
        // serial number is the label's prefix followed by the entered text
        gT1210Fragment.getViewModel().checkCargoCameraSerial(cargoCamera, "" + textView.getText() + editText.getText(), new GT1210SerialExistsHandler2(gT1210Fragment));
    }
}
