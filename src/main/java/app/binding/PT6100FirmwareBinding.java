/*
 * Holds the PT6100 firmware screen's views: a version spinner with its frame, plus the custom
 * firmware entry fields and their labels. The constructor receives views that are already found
 * and stores each one once. firmwareSpinner and customFirmwareLayout are second names for two of
 * those views, not separate views.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fst_fragment_pt6100_firmware (built by PT6100FirmwareBindingInflater). The spinner
 * adapter and listener name the spinner firmwareSpinner and the custom firmware fields
 * customFirmwareLayout.
 */
public final class PT6100FirmwareBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View bottomSpinner1;

    public final EditText edtCrc;

    public final EditText edtFileName;

    public final EditText edtSize;

    public final EditText edtVersion;

    public final LinearLayout frameOther;

    public final LinearLayout frameSpinner;

    public final AppCompatSpinner spinner1;

    public final TextView txtCrc;

    public final TextView txtFirmwareVersion;

    public final TextView txtTileFirmwareVersion;

    public final AppCompatSpinner firmwareSpinner;

    public final LinearLayout customFirmwareLayout;

    /**
     * Takes eleven views plus the root; the two alias fields get no parameters of their own.
     */
    public PT6100FirmwareBinding(ConstraintLayout rootView, View bottomSpinner1, EditText edtCrc, EditText edtFileName,
            EditText edtSize, EditText edtVersion, LinearLayout frameOther, LinearLayout frameSpinner,
            AppCompatSpinner spinner1, TextView txtCrc, TextView txtFirmwareVersion, TextView txtTileFirmwareVersion) {
        this.rootView = rootView;
        this.bottomSpinner1 = bottomSpinner1;
        this.edtCrc = edtCrc;
        this.edtFileName = edtFileName;
        this.edtSize = edtSize;
        this.edtVersion = edtVersion;
        this.frameOther = frameOther;
        this.frameSpinner = frameSpinner;
        this.spinner1 = spinner1;
        this.txtCrc = txtCrc;
        this.txtFirmwareVersion = txtFirmwareVersion;
        this.txtTileFirmwareVersion = txtTileFirmwareVersion;
        // firmwareSpinner and spinner1 are the same spinner, so an adapter or listener set through
        // one is seen through the other.
        this.firmwareSpinner = spinner1;
        // customFirmwareLayout is frameOther, so showing or hiding one shows or hides the other.
        this.customFirmwareLayout = frameOther;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
