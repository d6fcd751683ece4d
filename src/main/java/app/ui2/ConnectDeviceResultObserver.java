/*
 * Bridges results back into the connect-device fragment. As a permission-result callback, it asks
 * for Bluetooth to be enabled through the fragment's launcher once every requested permission came
 * back granted. As a String observer, it writes each observed serial number into the search field.
 */
package app.ui2;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.ConnectDeviceBinding;

import base.BaseBindingFragment;

import ble.BluetoothHelper;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import valdatix.mobile.fstlib.ui.fragment.ConnectDeviceFragment;

/**
 * One instance can serve both roles, because the two callbacks share nothing but the fragment.
 */
public final class ConnectDeviceResultObserver implements androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>, androidx.lifecycle.Observer<String> {
    public final ConnectDeviceFragment fragment;

    public ConnectDeviceResultObserver(ConnectDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> obj) {
        ConnectDeviceFragment fragment = this.fragment;
        Map map = (Map) obj;
        int defaultState = ConnectDeviceFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Collection results = map.values();
        // values() always returns a Collection, so this test is always true. An empty map leaves
        // allGranted false, and Bluetooth is not requested.
        boolean isCollection = results instanceof Collection;
        // Starts true for a non-empty map, and the loop below clears it at the first denied
        // permission. For example, {A=true, B=false} ends false after two steps.
        boolean allGranted = !results.isEmpty();
        // Bluetooth is only requested once every permission was granted
        if (!isCollection || !results.isEmpty()) {
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                Boolean granted = (Boolean) iterator.next();
                // A null value in the map would throw here on unboxing.
                if (!granted.booleanValue()) {
                    allGranted = false;
                    break;
                }
            }
        }
        if (allGranted) {
            BluetoothHelper.requestEnableBluetooth(fragment.enableBluetoothLauncher);
        }
    }

    @Override
    public void onChanged(String obj) {
        BaseBindingFragment fragment = this.fragment;
        String serialNumber = (String) obj;
        int defaultState = ConnectDeviceFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        androidx.navigation.NavBackStackEntry entry = navController.getCurrentBackStackEntry();
        if (entry != null) {
            androidx.lifecycle.SavedStateHandle savedState = entry.getSavedStateHandle();
            if (savedState != null) {
                String scannedSerialNumber = (String) savedState.get("QR_CODE_SCANNED_SERIAL_NUMBER");
            }
        }

        // The text written below comes from the observed value obj, not from the saved-state
        // lookup above.
        ViewBinding binding = fragment.binding;
        // binding must still be set; once the view is torn down, this check throws.
        Intrinsics.checkNotNull(binding);
        EditText editText = ((ConnectDeviceBinding) binding).searchLayout.getEditText();
        if (editText != null) {
            // If the layout has no EditText, the value is dropped silently.
            editText.setText(serialNumber);
        }
    }
}
