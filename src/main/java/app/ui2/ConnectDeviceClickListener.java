/*
 * Click handler for the connect-device screen. Mode 0 opens the QR code scanner through
 * navigation, and any other mode opens a fixed survey link in an outside app via ACTION_VIEW. The
 * fragment is held only to navigate or to start the activity.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatix.iot.mobile.fst.R;

import valdatix.mobile.fstlib.ui.fragment.ConnectDeviceFragment;

public final class ConnectDeviceClickListener implements View.OnClickListener {
    public final int mode;
    public final ConnectDeviceFragment fragment;

    public ConnectDeviceClickListener(ConnectDeviceFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    ConnectDeviceFragment fragment = this.fragment;
                    int defaultState = ConnectDeviceFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    kotlin.Pair[] pairs = new kotlin.Pair[1];
                    // The scanner gets allowedDevice as an empty String array, put into a bundle
                    // with bundleOf from a single pair.
                    String[] allowedDevices = new String[0];
                    pairs[0] = new kotlin.Pair<>("allowedDevice", allowedDevices);
                    Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairs);
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                    // findNavController throws if the fragment is not inside a NavHostFragment.
                    controller.navigate(R.id.fst_action_connect_device_fragment_to_fst_qr_code_scanner_fragment, bundle);
                    return;
                }
            default:
                {
                    androidx.fragment.app.Fragment fragment = this.fragment;
                    int defaultState = ConnectDeviceFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Uri uri = Uri.parse("https://survey.example/feedback");
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(Survey_Link_URL)");
                    // startActivity throws ActivityNotFoundException when no app on the device
                    // handles the link.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                }
        }
    }
}
