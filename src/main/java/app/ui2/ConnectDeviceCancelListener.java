/*
 * Click handler for the connect-device screen with two modes. Mode 0 cancels a connection in
 * progress: it marks the failure as shown, and if a device was recorded and the view model reports
 * connecting, it disconnects the device and sets Disconnected states. Any other mode opens the
 * system settings page for this app.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ble.ConnectDeviceViewModel;

import app.sensor.ConnectionState;

import ble.BleCommandSender;

import java.util.Objects;

import valdatix.mobile.fstlib.ui.fragment.ConnectDeviceFragment;

public final class ConnectDeviceCancelListener implements View.OnClickListener {
    public final int mode;
    public final ConnectDeviceFragment fragment;

    public ConnectDeviceCancelListener(ConnectDeviceFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    ConnectDeviceFragment fragment = this.fragment;
                    int defaultState = ConnectDeviceFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Set before any check, so it is marked even when no device is recorded or
                    // nothing is connecting.
                    fragment.connectionFailureShown = true;
                    if (fragment.deviceToCancel != null) {
                        ConnectDeviceViewModel viewModel = fragment.getViewModel();
                        BluetoothDevice deviceToCancel = fragment.deviceToCancel;
                        if (deviceToCancel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deviceToCancel");
                            throw null;
                        }
                        Objects.requireNonNull(viewModel);
                        // A null connecting value would throw here on unboxing.
                        if (viewModel.connecting.getValue().booleanValue()) {
                            BleCommandSender.INSTANCE.disconnect(deviceToCancel);
                            // Two values are set back to back: first a Disconnected carrying the
                            // cancel message with the device name, then one built from (null, 1),
                            // which is the value left stored afterwards.
                            viewModel.status.setValue(new ConnectionState.Disconnected(Intrinsics.stringPlus("Connection cancelled: ", deviceToCancel.getName())));
                            viewModel.status.setValue(new ConnectionState.Disconnected(null, 1));
                        }
                    }
                    return;
                }
            default:
                {
                    androidx.fragment.app.Fragment fragment = this.fragment;
                    int defaultState = ConnectDeviceFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Builds a package: URI from this app's package name so the settings intent
                    // opens this app's details page.
                    Uri uri = Uri.fromParts("package", fragment.requireActivity().getPackageName(), null);
                    Intrinsics.checkNotNullExpressionValue(uri, "fromParts(\n             \u2026ull\n                    )");
                    intent.setData(uri);
                    fragment.startActivity(intent);
                    return;
                }
        }
    }
}
