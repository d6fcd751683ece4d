/*
 * Shows one page of a four-page tutorial, chosen by the position given to the constructor, with a
 * heading, detail text and image; the location page also starts the permission flow. Three
 * activity-result launchers are registered at construction: one for the enable-Bluetooth request
 * and two for multiple-permission requests, each with its own callback object. requestPermissions
 * chooses a rationale dialog, a permission request or the Bluetooth enable request, based on
 * whether Bluetooth is on, which permissions are granted and the API level.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;

import com.valdatix.iot.mobile.fst.R;

import java.util.ArrayList;

import app.binding.FstFragmentTutorialBinding;
import app.callback.AsyncCallbackDispatcher;
import app.callback.CompositeListener;
import app.callback.UiCallbackDispatcher;
import app.models.TutorialModel;
import base.BaseBindingFragment;
import ble.BluetoothHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

public final class TutorialFragment extends BaseBindingFragment<FstFragmentTutorialBinding> {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Page index into the list built in onViewCreated: 0 scan, 1 menu, 2 Bluetooth, 3 location. A
     * value outside 0 to 3 makes get throw IndexOutOfBoundsException.
     */
    public int position;
    public ActivityResultLauncher<Intent> scanLauncher;
    public final ActivityResultLauncher<String[]> permissionLauncher;
    public final ActivityResultLauncher<String[]> locationLauncher;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        int unused = position;
        Context context;
        context = requireContext();
        ArrayList arrayList;
        // The pages are rebuilt from string and drawable resources each time the view is created.
        arrayList = new ArrayList();
        String tmp = context.getString(R.string.fst_ready_to_scan);
        Intrinsics.checkNotNullExpressionValue(tmp, "context.getString(R.string.fst_ready_to_scan)");
        String tmp0 = context.getString(R.string.fst_scan_detail);
        Intrinsics.checkNotNullExpressionValue(tmp0, "context.getString(R.string.fst_scan_detail)");
        arrayList.add(new TutorialModel(tmp, tmp0, R.drawable.fst_tutorial_scan));
        String tmp1 = context.getString(R.string.fst_title_menu);
        Intrinsics.checkNotNullExpressionValue(tmp1, "context.getString(R.string.fst_title_menu)");
        String tmp2 = context.getString(R.string.fst_menu_detail);
        Intrinsics.checkNotNullExpressionValue(tmp2, "context.getString(R.string.fst_menu_detail)");
        arrayList.add(new TutorialModel(tmp1, tmp2, R.drawable.fst_tutorial_menu));
        String tmp3 = context.getString(R.string.fst_bluetooth_permission);
        Intrinsics.checkNotNullExpressionValue(tmp3, "context.getString(R.stri\u2026fst_bluetooth_permission)");
        String tmp4 = context.getString(R.string.fst_bluetooth_detail);
        Intrinsics.checkNotNullExpressionValue(tmp4, "context.getString(R.string.fst_bluetooth_detail)");
        arrayList.add(new TutorialModel(tmp3, tmp4, R.drawable.fst_tutorial_buetooth));
        String tmp5 = context.getString(R.string.fst_location_permission);
        Intrinsics.checkNotNullExpressionValue(tmp5, "context.getString(R.stri\u2026.fst_location_permission)");
        String tmp6 = context.getString(R.string.fst_location_detail);
        Intrinsics.checkNotNullExpressionValue(tmp6, "context.getString(R.string.fst_location_detail)");
        arrayList.add(new TutorialModel(tmp5, tmp6, R.drawable.fst_tutorial_location));
        int i = position;
        Object obj;
        // For example, position 2 selects the Bluetooth permission page.
        obj = arrayList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "arrayList.get(position)");
        TutorialModel tutorialModel;
        tutorialModel = (TutorialModel) obj;
        ViewBinding aVar;
        aVar = binding;
        Intrinsics.checkNotNull(aVar);
        ((FstFragmentTutorialBinding) aVar).txtHeading.setText(tutorialModel.heading);
        aVar = binding;
        Intrinsics.checkNotNull(aVar);
        ((FstFragmentTutorialBinding) aVar).txtDetail.setText(tutorialModel.detail);
        aVar = binding;
        Intrinsics.checkNotNull(aVar);
        ((FstFragmentTutorialBinding) aVar).imgTutorial.setImageResource(tutorialModel.image);
        // Only the location page starts the flow, and only while ACCESS_FINE_LOCATION is not
        // granted; checkSelfPermission returns 0 (PERMISSION_GRANTED) once it is.
        if (position == 3) {
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                requestPermissions();
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Takes one step of the permission flow per call; each result comes back through the callback
     * registered with the launcher that was used.
     */
    public final void requestPermissions() {
        String[] strArr;

        if (BluetoothHelper.isBluetoothEnabled()) {
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                // Location is missing although Bluetooth is on, so a non-cancelable dialog is
                // shown and the user must press OK, which DialogActionListener handles with code
                // 3.
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), 0);
                String title = getString(R.string.fst_permission_dialog_title);
                builder.setTitle(title);
                String message = getString(R.string.fst_location_dialog);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogActionListener(this, 3));
                builder.setCancelable(false);
                builder.show();
                return;
            } else if (Build.VERSION.SDK_INT >= 31) {
                strArr = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
                // The null second argument means the launch passes no ActivityOptionsCompat.
                locationLauncher.launch(strArr, null);
            } else {
                strArr = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                locationLauncher.launch(strArr, null);
            }
        } else {
            // With Bluetooth off, missing Bluetooth permissions are requested first on API level
            // 31 and above; only when both are granted, or on older levels, is the user asked
            // through scanLauncher to turn Bluetooth on.
            if (Build.VERSION.SDK_INT >= 31 && (ContextCompat.checkSelfPermission(requireContext(), "android.permission.BLUETOOTH_CONNECT") != 0 || ContextCompat.checkSelfPermission(requireContext(), "android.permission.BLUETOOTH_SCAN") != 0)) {
                strArr = new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};
                permissionLauncher.launch(strArr, null);
            } else {
                ActivityResultLauncher<Intent> scanLauncherActual = scanLauncher;
                BluetoothHelper.requestEnableBluetooth(scanLauncherActual);
            }
        }
    }

    public TutorialFragment(int i) {
        super(TutorialBindingInflater.INSTANCE);
        position = i;
        // The launchers are registered in the constructor because AndroidX requires
        // registerForActivityResult before the fragment is created, and a later call throws
        // IllegalStateException.
        scanLauncher = registerForActivityResult(new StartActivityForResult(), (ActivityResultCallback) new UiCallbackDispatcher(this, 14));
        permissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), (ActivityResultCallback) new AsyncCallbackDispatcher(this, 21));
        locationLauncher = registerForActivityResult(new RequestMultiplePermissions(), (ActivityResultCallback) new CompositeListener(this, 22));
    }
}
