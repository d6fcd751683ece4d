/*
 * Confirms a sensor serial number entered in a bottom sheet: it hides the keyboard, closes the
 * sheet and asks the fragment's view model to check the label prefix plus the entered text. The
 * check reports through a GT1210SerialExistsHandlerC built on the same fragment. It mirrors
 * CameraSerialClickListener but works with a Sensor and a plain EditText.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.sensor.DeviceUtilsKt;

import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment;

import app.models.Sensor;

public final class SensorSerialClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheetDialog;
    public final GT1210Fragment fragment;
    /**
     * Its text is placed in front of the entry, so "AB" with "0042" entered is checked as
     * "AB0042".
     */
    public final TextView label;
    public final EditText serialNumberField;
    public final Sensor sensor;

    public SensorSerialClickListener(GT1210Fragment gT1210Fragment, EditText editText, BottomSheetDialog dialog, Sensor sensor, TextView textView) {
        this.fragment = gT1210Fragment;
        this.serialNumberField = editText;
        this.bottomSheetDialog = dialog;
        this.sensor = sensor;
        this.label = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GT1210Fragment gT1210Fragment = this.fragment;
        EditText editText = this.serialNumberField;
        BottomSheetDialog dialog = this.bottomSheetDialog;
        Sensor sensor = this.sensor;
        TextView textView = this.label;
        int defaultPosition = GT1210Fragment.DEFAULT_POSITION;
        // A null fragment, sheet or sensor reference stops here before any UI change; the label
        // has no such check.
        Intrinsics.checkNotNullParameter(gT1210Fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
        Intrinsics.checkNotNullParameter(sensor, "$sensor");
        Context context = gT1210Fragment.getContext();
        Intrinsics.checkNotNullExpressionValue(editText, "etSerialNumberTextField");
        DeviceUtilsKt.hideKeyboard(context, editText);
        // The sheet closes regardless of the check's result, which arrives only through the
        // handler.
        dialog.dismiss();
        // serial number is the label's prefix followed by the entered text
        gT1210Fragment.getViewModel().checkSensorSerial(sensor, "" + textView.getText() + editText.getText(), new GT1210SerialExistsHandlerC(gT1210Fragment));
    }
}
