/*
 * Dialog button handler that takes SensorFragment to the software update screen: it copies the
 * sensor view model's mode into the label view model's connection, and also copies the device when
 * the mode is Scanning, then navigates.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.content.DialogInterface;

import com.valdatix.iot.mobile.fst.R;

import app.navigation.FstTextFormatter;
import kotlin.jvm.internal.Intrinsics;
import app.sensor.ScanState;
import app.ble.DeviceViewModel;

public final class SoftwareUpdateClickListener implements DialogInterface.OnClickListener{
    public final SensorFragment sensorFragment;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int selection = SensorFragment.DEFAULT_SELECTION;
        if (Intrinsics.areEqual(this.sensorFragment.getSensorViewModel().getMode(), ScanState.Scanning.INSTANCE)) {
            ((DeviceViewModel) this.sensorFragment.getLabelViewModel()).device = this.sensorFragment.getSensorViewModel().getDevice();
        }

        ((DeviceViewModel) this.sensorFragment.getLabelViewModel()).connection = this.sensorFragment.getSensorViewModel().getMode();
        // Navigation comes last, after both fields are set; the null argument passes no Bundle.
        FstTextFormatter.findNavController(this.sensorFragment).navigate(R.id.fst_action_fst_sensorfragment_to_fst_softwareupdatefragment2, null);
    }

    public SoftwareUpdateClickListener(SensorFragment fragment) {
        sensorFragment = fragment;
    }
}
