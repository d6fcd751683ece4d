/*
 * Drives QrCodeScannerFragment inside a two-destination navigation graph, with ML Kit barcode
 * scanning shadowed to return StandInBarcodeScanner. openScanner starts ML Kit if needed, builds
 * the graph, and opens the scanner with an allowedDevice pattern array. It stores the
 * NavController in nav for the assertions. Each test passes a StandInCameraFrame through
 * ScannerAnalyzer. A matching serial pops back to the opener with the part before the comma saved;
 * a non-matching one keeps the scanner open with an error dialog.
 */
package valdatix.mobile.fstlib.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.ui2.QrCodeScanListener;
import standin.StandInBarcodeScanner;
import standin.StandInCameraFrame;

/** Scanning a gateway's QR label: the serial before the comma goes back to the opening screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QrCodeScannerFragmentTest.StandInScanning.class)
public class QrCodeScannerFragmentTest {

    /** ML Kit's barcode model can't run here: its client is the zxing stand-in. */
    @Implements(BarcodeScanning.class)
    public static class StandInScanning {
        /**
         * Replaces BarcodeScanning.getClient, so every scanner the fragment requests is a
         * StandInBarcodeScanner.
         */
        @Implementation
        protected static BarcodeScanner getClient() {
            return new StandInBarcodeScanner();
        }
    }

    /**
     * Set by openScanner and read by the tests' assertions.
     */
    private NavController nav;

    private QrCodeScannerFragment openScanner() {
        // getInstance throws IllegalStateException while ML Kit is not started; only then is its
        // init provider set up.
        try {
            com.google.mlkit.common.sdkinternal.MlKitContext.getInstance();
        } catch (IllegalStateException notStartedYet) {
            Robolectric.setupContentProvider(MlKitInitProvider.class);
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        nav = host.getNavController();
        FragmentNavigator fragments = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class);
        NavGraph graph = new NavGraph(nav.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        FragmentNavigator.Destination opener = fragments.createDestination();
        opener.setId(1);
        opener.setClassName(Fragment.class.getName());
        FragmentNavigator.Destination scanner = fragments.createDestination();
        scanner.setId(2);
        scanner.setClassName(QrCodeScannerFragment.class.getName());
        graph.addDestination(opener);
        graph.addDestination(scanner);
        graph.setStartDestination(1);
        nav.setGraph(graph);
        Bundle args = new Bundle();
        // The first pattern matches a whole value: "GT1210", one capital letter, five digits. The
        // second needs "ECB", then A or B, then nine digits, anchored at the start only.
        args.putStringArray("allowedDevice", new String[]{"^GT1210[A-Z]\\d{5}$", "^ECB[AB]\\d{9}"});
        // Opening from destination 1 leaves the opener on the back stack to receive the serial.
        nav.navigate(2, args);
        shadowOf(Looper.getMainLooper()).idle();
        return (QrCodeScannerFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void scannedSerialMatchingAnAllowedPatternIsReturned() throws Exception {
        QrCodeScannerFragment fragment = openScanner();
        // The serial before the comma, "GT1210A12345", matches the first allowed pattern.
        StandInCameraFrame frame = new StandInCameraFrame("GT1210A12345,2024-05-01", 240);
        new QrCodeScannerFragment.ScannerAnalyzer(new QrCodeScanListener(fragment)).analyze(frame);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, nav.getCurrentDestination().getId());
        assertEquals("GT1210A12345", nav.getCurrentBackStackEntry().getSavedStateHandle().get("QR_CODE_SCANNED_SERIAL_NUMBER"));
        // The analyzer must close the frame once it has been read.
        assertTrue(frame.closed);
    }

    @Test
    public void serialMatchingNoAllowedPatternIsRefusedWithTheMessage() throws Exception {
        QrCodeScannerFragment fragment = openScanner();
        // "EWAA416010001" matches neither allowed pattern.
        new QrCodeScannerFragment.ScannerAnalyzer(new QrCodeScanListener(fragment)).analyze(new StandInCameraFrame("EWAA416010001", 240));
        shadowOf(Looper.getMainLooper()).idle();

        // A refused serial leaves the scanner as the current destination.
        assertEquals(2, nav.getCurrentDestination().getId());
        assertTrue(QrCodeScannerFragment.getErrorDialog(fragment).isShowing());
        // The error dialog shows the valid-QR prompt from the app's resources.
        assertEquals(fragment.getString(com.valdatix.iot.mobile.fst.R.string.fst_please_scan_valid_sensor_qr),
                ((android.widget.TextView) QrCodeScannerFragment.getErrorDialog(fragment).findViewById(android.R.id.message)).getText().toString());
    }
}
