package app.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.valdatix.iot.mobile.fst.R;

import app.binding.DeviceMainBinding;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import valdatix.mobile.fstlib.ui.activity.CT3500MainActivity;
import valdatix.mobile.fstlib.ui.activity.IS400MainActivity;

/**
 * Listeners for CT3500 and IS400 to update the title based on the current destination
 *
 * @param activity CT3500 or IS400 activity (depending what activity calls this function)
 * @param switchingId Switch case value to decide CT3500 (0) or IS400
 */
public final class ActivityTitleListener implements NavController.OnDestinationChangedListener {
    public final int switchingId;
    public final Object activity;

    public ActivityTitleListener(AppCompatActivity activity, int switchingId) {
        this.switchingId = switchingId;
        this.activity = activity;
    }

    /**
     * Update the title based on the destination
     *
     * @param controller the navigation controller
     * @param destination Navigation Destination
     * @param arguments the destination arguments
     */
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // 0 casts activity to CT3500MainActivity and any other value to IS400MainActivity; a
        // mismatched pair throws ClassCastException here.
        switch (this.switchingId) {
            case 0:
                CT3500MainActivity ctActivity = (CT3500MainActivity) this.activity;
                int ctIndex = CT3500MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(ctActivity, "this$0");
                Intrinsics.checkNotNullParameter(destination, "destination");
                int destinationId = destination.getId();
                TextView mTitle;
                // Destinations other than the CT3500 and location screens leave the current title
                // unchanged.
                if (destinationId != R.id.fst_fragment_ct) {
                    if (destinationId == R.id.fst_locationDetailFragment) {
                        mTitle = ctActivity.getBinding().toolbar.title;
                        mTitle.setText(R.string.fst_location);
                    }
                } else {
                    mTitle = ctActivity.getBinding().toolbar.title;
                    mTitle.setText(R.string.fst_ct3500);
                }
                break;
            default:
                IS400MainActivity isActivity = (IS400MainActivity) this.activity;
                int isIndex = IS400MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(isActivity, "this$0");
                Intrinsics.checkNotNullParameter(destination, "destination");
                destinationId = destination.getId();
                // Only the IS-400 and shipping mode screens change the title; every other
                // destination keeps the current text.
                if (destinationId == R.id.IS400Fragment) {
                    app.binding.MainBinding binding = isActivity.binding;
                    // A null binding throws an uninitialized-property error rather than a
                    // NullPointerException on the toolbar access.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mTitle = binding.toolbar.title;
                    // Update title of the first IS-400 screen
                    mTitle.setText(R.string.fst_is_400);
                } else if (destinationId == R.id.fst_shippingmodefragment2) {
                    app.binding.MainBinding binding = isActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mTitle = binding.toolbar.title;
                    // Update title to go to shipping mode screen
                    mTitle.setText(R.string.fst_shipping_mode_title);
                }
        }

    }
}
