/*
 * Routes lifecycle-observer, activity-result and tab-configuration callbacks to one of several
 * fragments, choosing the branch by the integer kind given at construction. Activity results
 * arrive as maps of permission grants. Each branch first reduces the map to a single all-granted
 * flag, then either continues the fragment's flow (photo capture, map location, camera start,
 * location dialog) or shows a toast or snackbar. Observed values are serial-number strings, which
 * are copied into a search field or checked against the fragment's view model. Each branch casts
 * the target to the fragment type it expects, so the caller must pair kind and target correctly.
 */
package app.callback;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;


import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import com.valdatix.iot.mobile.fst.R;

import app.binding.ConnectDeviceBinding;
import app.binding.DeviceInfoBinding;
import app.models.CargoCamera;
import app.models.Sensor;
import app.sensor.DeviceUtilsKt;
import app.ui.DialogClickListener;
import app.ui.ToolbarClickDispatcher;
import app.ui2.GT1210SerialExistsHandler2;
import app.ui2.GT1210SerialExistsHandlerC;
import app.ui2.TutorialFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import valdatix.mobile.fstlib.ui.fragment.AddSensorFragment;
import valdatix.mobile.fstlib.ui.fragment.ConnectDeviceDemoFragment;
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment;
import valdatix.mobile.fstlib.ui.fragment.InstallPhotoFragment;
import valdatix.mobile.fstlib.ui.fragment.LocationDetailFragment;
import valdatix.mobile.fstlib.ui.fragment.QrCodeScannerFragment;

/**
 * Each instance is bound to one fragment and one role, and all three callback methods read the
 * same kind; an instance built for a permission result that is used as an observer takes the
 * onChanged default branch and casts its target to GT1210Fragment.
 */
public final class CompositeListener implements
    androidx.lifecycle.Observer<Object>,
    com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
    androidx.activity.result.ActivityResultCallback<Object> {

    /**
     * In onActivityResult, 19, 20 and 21 pick the photo, location-detail and QR-scanner handling,
     * and any other value picks the tutorial handling; in onChanged, 16 and 17 pick the add-sensor
     * and demo-connect handling, and any other value picks the GT1210 handling.
     */
    public final int kind;

    /**
     * The fragment the callbacks act on; each branch casts it and then null-checks it, so a null
     * target throws before any work is done.
     */
    public final Object target;

    public CompositeListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Receives the map returned by a multiple-permissions request, keyed by permission with
     * Boolean grant values; unboxing assumes no value is null.
     */
    @Override
    public void onActivityResult(Object param) {

        switch (kind) {
            case 19: {
                InstallPhotoFragment installPhotoFragment = (InstallPhotoFragment) target;
                Map map = (Map) param;
                int photoRequestCode = InstallPhotoFragment.photoRequestCode;
                Intrinsics.checkNotNullParameter(installPhotoFragment, "this$0");
                Collection grantResults = map.values();
                boolean allGranted = true;
                // An empty map leaves allGranted true, so a request that returned no entries
                // counts as fully granted; for a non-null collection the instanceof test is always
                // true, so only the emptiness check matters.
                if (!(grantResults instanceof Collection) || !grantResults.isEmpty()) {
                    Iterator iterator = grantResults.iterator();
                    // The scan stops at the first false, e.g. values true, false, true end with
                    // allGranted false after the second element.
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (!((Boolean) iterator.next()).booleanValue()) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                File file = null;
                if (allGranted) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera is launched only when some activity can handle the capture
                    // intent; otherwise the granted branch ends without any message.
                    if (intent.resolveActivity(installPhotoFragment.requireActivity().getPackageManager()) != null) {
                        try {
                            // A uniquely named .jpg is created in the view model's images
                            // directory, and its absolute path is stored on the fragment before
                            // the camera is launched.
                            File tempFile = File.createTempFile("tempPhoto", ".jpg",
                                    installPhotoFragment.getViewModel().getImagesDir());
                            String absolutePath = tempFile.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "absolutePath");
                            installPhotoFragment.setPhotoPath(absolutePath);
                            file = tempFile;
                        } catch (IOException e) {
                            // On failure file stays null, so the check below skips the launch and
                            // only this short toast is shown.
                            Toast.makeText(installPhotoFragment.getContext(), installPhotoFragment.getString(R.string.fst_unable_to_create_blank_image_file), 0).show();
                        }
                        if (file != null) {
                            // The authority is the package name plus ".fileprovider", which must
                            // match a FileProvider declared for the app or getUriForFile throws.
                            Uri uri = FileProvider.getUriForFile(installPhotoFragment.requireContext(), Intrinsics.stringPlus(installPhotoFragment.requireContext().getPackageName(), ".fileprovider"), file);
                            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         \u2026 it\n                    )");
                            // "output" is the MediaStore.EXTRA_OUTPUT key, which tells the camera
                            // app to write the full image to this content URI.
                            intent.putExtra("output", uri);
                            installPhotoFragment.getTakePictureLauncher().launch(intent, null);
                        }
                    }
                } else {
                    // Any denied permission ends here with a long toast; the request is not
                    // repeated.
                    Toast.makeText(installPhotoFragment.requireContext(), R.string.fst_app_needs_camera_permission, 1).show();
                }
                return;
            }
            case 20: {
                LocationDetailFragment locationDetailFragment = (LocationDetailFragment) target;
                Map permissionMap = (Map) param;
                int zero = LocationDetailFragment.zero;
                Intrinsics.checkNotNullParameter(locationDetailFragment, "this$0");
                Collection grantResults = permissionMap.values();
                boolean allGranted = true;
                if (!(grantResults instanceof Collection) || !grantResults.isEmpty()) {
                    Iterator iterator = grantResults.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (!((Boolean) iterator.next()).booleanValue()) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                // The location layer is turned on only when every permission was granted and the
                // map has already been set; a denial or a missing map does nothing.
                if (allGranted && locationDetailFragment.map != null) {
                    try {
                        locationDetailFragment.map.setMyLocationEnabled(true);
                    } catch (com.google.android.gms.maps.model.RuntimeRemoteException e) {
                        throw e;
                    }
                }
                return;
            }
            case 21: {
                QrCodeScannerFragment qrCodeScannerFragment = (QrCodeScannerFragment) target;
                Map permissionMap = (Map) param;
                String[] permissions = QrCodeScannerFragment.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(qrCodeScannerFragment, "this$0");
                Collection grantResults = permissionMap.values();
                boolean allGranted = true;
                if (!(grantResults instanceof Collection) || !grantResults.isEmpty()) {
                    Iterator iterator = grantResults.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (!((Boolean) iterator.next()).booleanValue()) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                // startCamera runs only after a full grant; on denial the short toast is followed
                // by popping the back stack, which leaves the scanner screen.
                if (allGranted) {
                    qrCodeScannerFragment.startCamera();
                } else {
                    Toast.makeText(qrCodeScannerFragment.requireActivity(), R.string.fst_app_needs_camera_permission, 0).show();
                    ((NavController) qrCodeScannerFragment.navController.getValue()).popBackStack();
                }
                return;
            }
            default: {
                TutorialFragment tutorialFragment = (TutorialFragment) target;
                Map permissionMap = (Map) param;
                int defaultPosition = TutorialFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(tutorialFragment, "this$0");
                Collection grantResults = permissionMap.values();
                boolean allGranted = true;
                if (!(grantResults instanceof Collection) || !grantResults.isEmpty()) {
                    Iterator iterator = grantResults.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (!((Boolean) iterator.next()).booleanValue()) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                if (allGranted) {
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(tutorialFragment.requireActivity(), 0);

                    String title = tutorialFragment.getString(R.string.fst_enable_location);
                    dialogBuilder.setTitle(title);

                    String message = tutorialFragment.getString(R.string.fst_enable_location_message);
                    dialogBuilder.setMessage(message);

                    dialogBuilder.setPositiveButton(android.R.string.ok, new DialogClickListener(tutorialFragment, 4));

                    // Back presses and outside taps cannot dismiss the dialog, so it closes only
                    // through the OK button handled by DialogClickListener kind 4.
                    dialogBuilder.setCancelable(false);

                    dialogBuilder.show();
                } else {
                    ViewBinding binding = tutorialFragment.binding;
                    // binding is null once the fragment's view is gone, and checkNotNull then
                    // throws instead of showing the snackbar.
                    Intrinsics.checkNotNull(binding);
                    // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until its
                    // settings action (ToolbarClickDispatcher kind 13) is used or it is dismissed.
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), tutorialFragment.getString(R.string.fst_location_permission_not_granted), -2);
                    snackbar.setAction(tutorialFragment.getString(R.string.fst_permission_settings), new ToolbarClickDispatcher(tutorialFragment, 13));
                    // -1 and -16777216 are the ARGB ints for opaque white message text and opaque
                    // black action text, drawn over the fst_button tint.
                    snackbar.setTextColor(-1);
                    snackbar.setActionTextColor(-16777216);
                    snackbar.setBackgroundTint(ContextCompat.getColor(tutorialFragment.requireContext(), R.color.fst_button));
                    snackbar.show();
                }
                return;
            }
        }
    }

    /**
     * Receives each serial-number string delivered to this observer; param is cast to String.
     */
    @Override
    public void onChanged(Object param) {
        switch (kind) {
            case 16: {
                AddSensorFragment addSensorFragment = (AddSensorFragment) target;
                String serialNumber = (String) param;
                int initialIndex = AddSensorFragment.initialIndex;
                Intrinsics.checkNotNullParameter(addSensorFragment, "this$0");
                NavController navController = NavHostFragment.findNavController(addSensorFragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                androidx.navigation.NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
                if (backStackEntry != null) {
                    androidx.lifecycle.SavedStateHandle savedState = backStackEntry.getSavedStateHandle();
                    String scannedSerial = savedState != null ? (String) savedState.get("QR_CODE_SCANNED_SERIAL_NUMBER") : null;
                }
                ViewBinding binding = addSensorFragment.binding;
                Intrinsics.checkNotNull(binding);
                EditText editText = ((ConnectDeviceBinding) binding).searchLayout.getEditText();
                // A search layout without an EditText makes the update a silent no-op; otherwise
                // the serial replaces whatever text the field held.
                if (editText == null) {
                    return;
                }
                editText.setText(serialNumber);
                return;
            }
            case 17: {
                ConnectDeviceDemoFragment connectDeviceDemoFragment = (ConnectDeviceDemoFragment) target;
                String serialNumber = (String) param;
                int initialIndex = ConnectDeviceDemoFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(connectDeviceDemoFragment, "this$0");
                NavController navController = NavHostFragment.findNavController(connectDeviceDemoFragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                androidx.navigation.NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
                if (backStackEntry != null) {
                    androidx.lifecycle.SavedStateHandle savedState = backStackEntry.getSavedStateHandle();
                    // remove takes the scanned serial out of the current entry's saved state, so
                    // later reads of that key there return null.
                    String scannedSerial = savedState != null ? (String) savedState.remove("QR_CODE_SCANNED_SERIAL_NUMBER") : null;
                }
                ViewBinding binding = connectDeviceDemoFragment.binding;
                Intrinsics.checkNotNull(binding);
                EditText editText = ((ConnectDeviceBinding) binding).searchLayout.getEditText();
                // As in kind 16, the serial is written into the search field only when that field
                // has an EditText.
                if (editText == null) {
                    return;
                }
                editText.setText(serialNumber);
                return;
            }
            default: {
                GT1210Fragment gt1210Fragment = (GT1210Fragment) target;
                String serialNumber = (String) param;
                int defaultPosition = GT1210Fragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(gt1210Fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(gt1210Fragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                androidx.navigation.NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
                if (backStackEntry != null) {
                    androidx.lifecycle.SavedStateHandle savedState = backStackEntry.getSavedStateHandle();
                    String selectedSerial = savedState != null ? (String) savedState.get("selectedDeviceSN") : null;
                }
                // A null serial throws here, before any model check runs.
                Intrinsics.checkNotNullExpressionValue(serialNumber, "");
                // A serial matching either the EwA or the EwB name rule is checked as a sensor
                // serial against the active channel; with no active channel, no check is made.
                if (DeviceUtilsKt.isEwAName(serialNumber) || DeviceUtilsKt.isEwBName(serialNumber)) {
                    Sensor sensor = gt1210Fragment.getViewModel().getActiveChannel();
                    if (sensor != null) {
                        gt1210Fragment.getViewModel().checkSensorSerial(sensor, serialNumber, new GT1210SerialExistsHandlerC(gt1210Fragment));
                    }
                }
                // This test does not depend on the sensor test, so a serial matching both families
                // is checked both ways. The cargo-camera check needs a selected slot, and a serial
                // matching neither family does nothing.
                if (DeviceUtilsKt.isEcbAModel(serialNumber) || DeviceUtilsKt.isEcbBModel(serialNumber)) {
                    CargoCamera cargoCamera = gt1210Fragment.getViewModel().selectedSlot;
                    if (cargoCamera != null) {
                        gt1210Fragment.getViewModel().checkCargoCameraSerial(cargoCamera, serialNumber, new GT1210SerialExistsHandler2(gt1210Fragment));
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 15: each tutorial tab shows the dot image that TabStyleListener restyles.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The position is ignored, so every tab gets the same custom view.
        tab.setCustomView(R.layout.fst_layout_tutorial_tab);
    }
}
