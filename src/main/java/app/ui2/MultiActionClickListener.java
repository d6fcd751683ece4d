package app.ui2;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.valdatix.iot.mobile.fst.R;

import app.models.CargoCamera;
import app.models.Sensor;
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment;

/**
 * Choices of the gateway screen's add sheets. Kind 2, a sensor channel's QR choice: opens the QR
 * scanner for the kind of sensor the channel takes. Kind 1, a camera slot's manual entry: opens
 * the serial number sheet for a cargo camera ("ECB", then A or B and nine digits).
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final GT1210Fragment fragment;
    public final Sensor sensor;
    public final CargoCamera camera;
    public final int kind;

    public MultiActionClickListener(BottomSheetDialog dialog, Sensor sensor, GT1210Fragment fragment, int kind) {
        this.dialog = dialog;
        this.sensor = sensor;
        this.fragment = fragment;
        this.camera = null;
        this.kind = kind;
    }

    public MultiActionClickListener(BottomSheetDialog dialog, GT1210Fragment fragment, CargoCamera camera, int kind) {
        this.dialog = dialog;
        this.sensor = null;
        this.fragment = fragment;
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (kind == 2) {
            Bundle bundle = new Bundle();
            bundle.putStringArray("allowedDevice", FragmentClickListener.allowedSensors(sensor.state));
            NavHostFragment.findNavController(fragment).navigate(R.id.action_GT1210Fragment_to_qrCodeScannerFragment, bundle);
            return;
        }
        BottomSheetDialog manualEntrySheet = new BottomSheetDialog(fragment.requireActivity());
        View sheetView = fragment.getLayoutInflater().inflate(R.layout.fst_bottom_sheet_manual_entry, null);
        if (manualEntrySheet.getWindow() != null) {
            manualEntrySheet.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        TextInputEditText serialField = sheetView.findViewById(R.id.etSerialNumberTextField);
        TextView prefix = sheetView.findViewById(R.id.txtPrefix);
        TextView helperText = sheetView.findViewById(R.id.tvSerialNumberHelperText);
        View okButton = sheetView.findViewById(R.id.btnOk);
        // OK stays disabled and dimmed until the text makes a whole serial number.
        okButton.setEnabled(false);
        okButton.setAlpha(0.5f);
        helperText.setText(R.string.fst_add_camera);
        // "ECB" is shown apart, so the field takes the other ten characters.
        prefix.setText("ECB");
        serialField.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
        serialField.addTextChangedListener(new EcbSerialTextWatcher(prefix, okButton));
        okButton.setOnClickListener(new CameraSerialClickListener(fragment, serialField, manualEntrySheet, camera, prefix));
        sheetView.findViewById(R.id.btnCancel).setOnClickListener(new SheetClickListener(fragment, serialField, manualEntrySheet, 2));
        manualEntrySheet.setContentView(sheetView);
        manualEntrySheet.show();
    }
}
