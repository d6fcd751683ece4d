package app.callback;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import a5.g9_2;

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
 * One object serves many single-method callback interfaces. kind selects the branch in c, h and i,
 * and target is the object that branch casts to. The methods a, b, d, e, f and g ignore kind.
 */
public final class CompositeListener implements
    m0.b_2.c_2,
    androidx.lifecycle.w_2,
    d0_2.a_2,
    x.n0_2.j_2.b_2,
    s3.b_2.a_2,
    f7.a_2,
    z7.a_2.a_3,
    m5.a_2,
    NavigationView.a_2,
    com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
    androidx.activity.result.ActivityResultCallback<Object> {

    public final int kind;

    public final Object target;

    public CompositeListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * POSTs request.b as gzip-compressed JSON to request.a. Connection failures while sending
     * become status 500, and encoding or write failures become 400. Errors that occur after
     * sending, when reading the status or body, propagate as IOException.
     */
    public Object a(Object param) throws IOException {
        i3.b_2 cctTransportBackend = (i3.b_2) target;
        i3.b_2.a_2 request = (i3.b_2.a_2) param;

        Objects.requireNonNull(cctTransportBackend);
        g9_2.g("CctTransportBackend", "Making request to: %s", request.a);

        HttpURLConnection url =
                (HttpURLConnection) request.a.openConnection();
        // The connect timeout is fixed at 30000 ms (30 s); the read timeout comes from the
        // backend's g.
        url.setConnectTimeout(30000);
        url.setReadTimeout(cctTransportBackend.g);
        url.setDoOutput(true);
        // Redirects are not followed here. 301, 302 and 307 are returned with their Location so
        // the caller decides what to do.
        url.setInstanceFollowRedirects(false);
        url.setRequestMethod("POST");
        url.setRequestProperty("User-Agent",
                               String.format("datatransport/%s android/",
                                             "3.1.0"));
        // The body is always gzip-encoded, which matches the GZIPOutputStream used below.
        url.setRequestProperty("Content-Encoding", "gzip");
        url.setRequestProperty("Content-Type", "application/json");
        url.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            url.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            OutputStream out = url.getOutputStream();
            try {
                // The gzip stream writes its trailer when it closes, so it must close before out
                // does. A close failure is added as suppressed, so the original write error is the
                // one rethrown.
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(out);
                try {
                    t7.a_2 encoder = cctTransportBackend.a;
                    j3.o_2 requestBody = request.b;
                    v7.d_2 jsonEncoder = (v7.d_2) encoder;
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                    jsonEncoder.b(requestBody, writer);
                } catch (Throwable writeError) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
                gzipOutputStream.close();
            } catch (Throwable streamError) {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }
                throw streamError;
            }
            if (out != null) {
                out.close();
            }
        } catch (UnknownHostException | ConnectException e) {
            g9_2.i("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new i3.b_2.b_3(500, null, 0L);
        } catch (t7.c_2 | IOException e2) {
            g9_2.i("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new i3.b_2.b_3(400, null, 0L);
        }

        int responseCode = url.getResponseCode();
        g9_2.l("CctTransportBackend", "Status Code: " + responseCode);
        g9_2.l("CctTransportBackend", "Content-Type: " + url.getHeaderField("Content-Type"));
        g9_2.l("CctTransportBackend", "Content-Encoding: " + url.getHeaderField("Content-Encoding"));
        // Any other code, 303 and 308 included, is handled by the non-200 check below.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            // If the Location header is missing, new URL(null) throws MalformedURLException.
            return new i3.b_2.b_3(responseCode, new URL(url.getHeaderField("Location")), 0L);
        }
        if (responseCode != 200) {
            return new i3.b_2.b_3(responseCode, null, 0L);
        }
        // The body is decompressed only when the response declares gzip. Both streams are closed
        // by try-with-resources.
        try (InputStream inputStream = url.getInputStream();
             InputStream responseStream = "gzip".equals(url.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream) : inputStream) {
            // The result's long value is field a of the parsed JSON body.
            return new i3.b_2.b_3(responseCode, null,
                    ((j3.m_2) j3.s_2.a(new BufferedReader(new InputStreamReader(responseStream)))).a);
        }
    }

    @Override
    public void b(String family, Bundle params) {
        ((d7.a_2) target).b.b(family, params);
    }

    @Override
    public void onActivityResult(Object param) {

        switch (kind) {
            case 19: {
                InstallPhotoFragment installPhotoFragment = (InstallPhotoFragment) target;
                Map map = (Map) param;
                int photoRequestCode = InstallPhotoFragment.photoRequestCode;
                Intrinsics.checkNotNullParameter(installPhotoFragment, "this$0");
                // Every permission branch uses the same scan. An empty result map counts as all
                // granted, and the first false stops the scan. A null or non-Boolean value throws.
                Collection grantResults = map.values();
                boolean allGranted = true;
                // The instanceof test always holds for values(), so only emptiness matters.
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
                File file = null;
                if (allGranted) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Nothing happens, and no toast is shown, if no activity can handle the
                    // capture intent.
                    if (intent.resolveActivity(installPhotoFragment.j0().getPackageManager()) != null) {
                        try {
                            File tempFile = File.createTempFile("tempPhoto", ".jpg",
                                    installPhotoFragment.getViewModel().getPhotoDirectory());
                            String absolutePath = tempFile.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "absolutePath");
                            // photoPath is set before the camera launches and names the file the
                            // camera writes into.
                            installPhotoFragment.photoPath = absolutePath;
                            file = tempFile;
                        } catch (IOException e) {
                            // When creation fails, file stays null and the camera is not launched.
                            Toast.makeText(installPhotoFragment.p(), installPhotoFragment.C(R.string.fst_unable_to_create_blank_image_file), 0).show();
                        }
                        if (file != null) {
                            // The authority is the package name plus ".fileprovider". If no
                            // provider with that authority is declared, getUriForFile throws
                            // IllegalArgumentException.
                            Uri uri = FileProvider.getUriForFile(installPhotoFragment.k0(), Intrinsics.stringPlus(installPhotoFragment.k0().getPackageName(), ".fileprovider"), file);
                            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         \u2026 it\n                    )");
                            // "output" is the MediaStore.EXTRA_OUTPUT key, so the full-size image
                            // is written to this URI.
                            intent.putExtra("output", uri);
                            installPhotoFragment.takePhotoLauncher.a(intent, null);
                        }
                    }
                } else {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(installPhotoFragment.k0(), R.string.fst_app_needs_camera_permission, 1).show();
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
                // When the map is not yet set, the grant is ignored. A RemoteException is rethrown
                // unchecked as f5.c_2.
                if (allGranted && locationDetailFragment.map != null) {
                    try {
                        ((e5.b_2) locationDetailFragment.map.n).w0(true);
                    } catch (RemoteException e) {
                        throw new f5.c_2(e);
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
                if (allGranted) {
                    qrCodeScannerFragment.startCamera();
                } else {
                    // The denial toast is shown before navController.k() runs.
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

                    dialogBuilder.setCancelable(false);

                    dialogBuilder.show();
                } else {
                    ViewBinding binding = tutorialFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until it is acted on or
                    // dismissed.
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), tutorialFragment.getString(R.string.fst_location_permission_not_granted), -2);
                    snackbar.setAction(tutorialFragment.getString(R.string.fst_permission_settings), new ToolbarClickDispatcher(tutorialFragment, 13));
                    // -1 is 0xFFFFFFFF, opaque white, and -16777216 is 0xFF000000, opaque black.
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
     * Copies a finished task's outcome into taskSource: its result on success, otherwise its
     * exception. A failed task with a null exception throws NullPointerException.
     */
    @Override
    public Object d(m5.h_2 task) {
        m5.i_2 taskSource = (m5.i_2) target;
        ExecutorService executor = h7.m0_2.a;
        if (task.q()) {
            taskSource.b(task.m());
        } else {
            Exception exception = task.l();
            Objects.requireNonNull(exception);
            taskSource.a(exception);
        }
        return null;
    }

    @Override
    public Object e() {
        q3.j_2 uploader = (q3.j_2) target;
        // Each context returned by uploader.b.S() is passed to uploader.c.a with 1.
        for (k3.q_2 transportContext : uploader.b.S()) {
            uploader.c.a(transportContext, 1);
        }
        return null;
    }

    @Override
    public void f(z7.b_2 provider) {
        e7.c_2 componentProxy = (e7.c_2) target;
        Objects.requireNonNull(componentProxy);
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Throws ClassCastException if the provider's value is not an e7.a_2.
        componentProxy.b.set((e7.a_2) provider.get());
    }

    /**
     * The session and reason arguments are ignored. Under the lock, f() runs only when l is 5; any
     * other state leaves the session untouched.
     */
    public void g(CameraCaptureSession session, int stateCallbackClosedReason, boolean isOnReconfigurationFailure) {
        n0_2 captureSession = (n0_2) target;
        synchronized (captureSession.a) {
            if (captureSession.l == 5) {
                captureSession.f();
            }
            return;
        }
    }

    /**
     * Returns a label describing the operation. The completer is either stored or handed to work
     * queued on an executor, which completes it later.
     */
    @Override
    public Object h(m0.b_2.a_2 param) {

        switch (kind) {
            case 0:
                t_2 cc = (t_2) target;

                m0.b_2.a_2 alertCallback = param;

                cc.p.execute(
                    new h_2(cc, alertCallback, 5)
                );

                // getAndIncrement numbers each release request uniquely: 0, then 1, and so on.
                return "Release[request=" + cc.z.getAndIncrement() + "]";

            case 3:
                w.c_2 camera = (w.c_2) target;
                m0.b_2.a_2 alertCallback1 = param;

                camera.d.execute(
                    new h_2(
                        camera, alertCallback1, 7
                    )
                );

                return "clearCaptureRequestOptions";

            case 6:
                m0.b_2.a_2 completer = param;
                x.h1_2 ur = (x.h1_2) target;

                // The completer is stored under ur.a, so code holding the same lock sees it.
                synchronized (ur.a) {
                    ur.k = completer;
                    return "ProcessingImageReader-close";
                }

            case 4:

                x.u_2 u = (x.u_2) target;
                m0.b_2.a_2 listener2 = param;

                // x.u_2.m is static, so this lock is shared by every instance.
                synchronized (x.u_2.m) {
                    u.p.d(
                        new h_2(u, listener2, 9), b7.g0_2.c()
                    );
                    return "CameraX shutdown";
                }

            default:
                y.o_2 r = (y.o_2) target;
                m0.b_2.a_2 listener = param;
                // The listener is stored under r.a, the same lock other users of r take.
                synchronized (r.a) {
                    r.e = listener;

                    return "CameraRepository-deinit";
                }
        }
    }

    @Override
    public void i(Object param) {
        switch (kind) {
            case 1:
                ((v_2.a_2) target).j(param);
                return;
            case 16: {
                AddSensorFragment addSensorFragment = (AddSensorFragment) target;
                String serialNumber = (String) param;
                int initialIndex = AddSensorFragment.initialIndex;
                Intrinsics.checkNotNullParameter(addSensorFragment, "this$0");
                NavController navController = NavHostFragment.findNavController(addSensorFragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                androidx.navigation.e_2 backStackEntry = navController.d();
                if (backStackEntry != null) {
                    androidx.lifecycle.d0_2 savedState = backStackEntry.a();
                    String scannedSerial = savedState != null ? (String) savedState.b("QR_CODE_SCANNED_SERIAL_NUMBER") : null;
                }
                ViewBinding binding = addSensorFragment.binding;
                Intrinsics.checkNotNull(binding);
                EditText editText = ((ConnectDeviceBinding) binding).searchLayout.getEditText();
                // If the search layout has no EditText, the serial is dropped.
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
                androidx.navigation.e_2 backStackEntry = navController.d();
                if (backStackEntry != null) {
                    androidx.lifecycle.d0_2 savedState = backStackEntry.a();
                    String scannedSerial = savedState != null ? (String) savedState.b("QR_CODE_SCANNED_SERIAL_NUMBER") : null;
                }
                ViewBinding binding = connectDeviceDemoFragment.binding;
                Intrinsics.checkNotNull(binding);
                EditText editText = ((ConnectDeviceBinding) binding).searchLayout.getEditText();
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
                Intrinsics.checkNotNullExpressionValue(serialNumber, "");
                // The sensor and camera checks are independent, and each runs only when its
                // view-model object is non-null.
                if (DeviceUtilsKt.isEwAName(serialNumber) || DeviceUtilsKt.isEwBName(serialNumber)) {
                    Sensor sensor = gt1210Fragment.getViewModel().getActiveChannel();
                    if (sensor != null) {
                        gt1210Fragment.getViewModel().checkSensorSerial(sensor, serialNumber, new GT1210SerialExistsHandlerC(gt1210Fragment));
                    }
                }
                if (DeviceUtilsKt.isEcbAModel(serialNumber) || DeviceUtilsKt.isEcbBModel(serialNumber)) {
                    CargoCamera cargoCamera = gt1210Fragment.getViewModel().getSelectedSlot();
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
        tab.setCustomView(R.layout.fst_layout_tutorial_tab);
    }
}
