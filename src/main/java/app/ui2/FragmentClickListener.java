package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdatix.iot.mobile.fst.R;

import app.models.Sensor;
import app.sensor.ButtonState;
import app.sensor.DeviceUtilsKt;
import app.sensor.ScanState;
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment;

/**
 * Two clicks of the gateway screen's sheets. The Bluetooth-scan choice of a sensor channel's sheet
 * opens the scan screen, limited to the kind of sensor the channel takes (the demo gateway opens
 * its own entry of the screen). The OK of the asset ID sheet writes the typed ID to the device.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final GT1210Fragment fragment;
    public final Sensor sensor;
    public final EditText text;

    public FragmentClickListener(BottomSheetDialog dialog, Sensor sensor, GT1210Fragment fragment) {
        this.dialog = dialog;
        this.sensor = sensor;
        this.fragment = fragment;
        this.text = null;
    }

    public FragmentClickListener(GT1210Fragment fragment, EditText text, BottomSheetDialog dialog) {
        this.dialog = dialog;
        this.sensor = null;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        if (text != null) {
            DeviceUtilsKt.hideKeyboard(fragment.getContext(), text);
            dialog.dismiss();
            fragment.getViewModel().writeStringToDevice(text.getText().toString().trim());
            return;
        }
        dialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putStringArray("allowedDevice", allowedSensors(sensor.state));
        boolean demo = fragment.getViewModel().connectionMode == ScanState.Failed.INSTANCE;
        NavHostFragment.findNavController(fragment).navigate(demo
                ? R.id.action_GT1210Fragment_to_addSensorDemoFragment : R.id.action_GT1210Fragment_to_addSensorFragment, bundle);
    }

    /** The serial patterns of the sensors a channel takes: door (EWA), temperature (EWB) or either. */
    static String[] allowedSensors(ButtonState kind) {
        String door = "^EW[A][A-Z]([0-9]){9}$";
        String temperature = "^EW[B][A-Z]([0-9]){9}$";
        if (kind == ButtonState.Pressed.INSTANCE) {
            return new String[]{door};
        }
        if (kind == ButtonState.Released.INSTANCE) {
            return new String[]{temperature};
        }
        return new String[]{door, temperature};
    }
}
