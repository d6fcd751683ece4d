/*
 * Holds a scanning screen with a constraint-layout root, a scan button, a scanning layout and a
 * result list, each exposed as a field.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ScanListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button btnScan;

    public final ConstraintLayout fstLayoutScanning;

    public final RecyclerView rvScanResult;

    /**
     * Copies the root, button, scanning layout and result list into the fields of the same name.
     */
    public ScanListBinding(ConstraintLayout rootView, Button btnScan,
                AppCompatImageView fstImageview2, ConstraintLayout fstLayoutScanning,
                RecyclerView rvScanResult, TextView tvScanning) {
        this.rootView = rootView;
        this.btnScan = btnScan;
        this.fstLayoutScanning = fstLayoutScanning;
        this.rvScanResult = rvScanResult;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
