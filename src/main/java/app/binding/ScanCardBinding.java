package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the scan card's buttons, card, config layout and four text views. a() returns the
 * FrameLayout root, not cardScan.
 */
public final class ScanCardBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageButton btnClose;

    public final Button btnScan;

    public final MaterialCardView cardScan;

    public final ConstraintLayout sensorConfig;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tv3;

    public final TextView tv4;

    public ScanCardBinding(FrameLayout rootView, ImageButton btnClose,
                                Button btnScan, MaterialCardView cardScan,
                                ConstraintLayout clMain, LinearLayout llHead,
                                LinearLayout llBaudRate, LinearLayout llDataBits,
                                LinearLayout llGender, ConstraintLayout mainLayout,
                                TextView tv1, TextView tv2,
                                TextView tv3, TextView tv4) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnScan = btnScan;
        this.cardScan = cardScan;
        // Filled from the mainLayout argument, not clMain, though both are ConstraintLayouts.
        this.sensorConfig = mainLayout;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
