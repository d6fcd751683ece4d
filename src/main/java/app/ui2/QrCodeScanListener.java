/*
 * Receives each decoded QR string from the scanner fragment and decides whether to accept it as a
 * serial number. Scans are ignored while the error dialog is showing. Otherwise the serial is
 * checked against the regex list stored under "allowedDevice" in the fragment's arguments: an
 * empty list accepts anything, a single pattern must match, and several patterns need at least one
 * match. An accepted serial is written to the previous back stack entry under
 * "QR_CODE_SCANNED_SERIAL_NUMBER" and the fragment navigates up. A rejected one shows the error
 * dialog with a message.
 */
package app.ui2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;

import com.valdatix.iot.mobile.fst.R;

import java.util.regex.Pattern;

import valdatix.mobile.fstlib.ui.fragment.QrCodeScannerFragment;

/** Class to receive scanned QR bar code. */
public final class QrCodeScanListener extends kotlin.jvm.internal.Lambda implements app.function.Function1 {

    /** Reference of the QR code scanner fragment. */
    public final QrCodeScannerFragment fragment;

    /**
     * Constructor of this class.
     *
     * @param fragment Reference of the QRCodeScanner fragment.
     */
    public QrCodeScanListener(QrCodeScannerFragment fragment) {
        // Arity 1 matches the single barcode argument that invoke takes.
        super(1);
        this.fragment = fragment;
    }

    /**
     * Listener's listener that sets current received barcode string.
     *
     * @param obj The received barcode string.
     */
    @Override
    public Object invoke(Object obj) {
        String string = (String) obj;
        Intrinsics.checkNotNullParameter(string, "barcodeString");
        // While the error dialog is visible, every scan is dropped, so repeated results cannot
        // re-show the dialog or navigate away beneath it.
        if (!QrCodeScannerFragment.getErrorDialog(fragment).isShowing()) {
            final String serialNumber;
            // Only the text before the first comma is kept, so "ABC123,v2,x" gives "ABC123". A
            // leading comma leaves an empty serial.
            if (kotlin.text.StringsKt.contains(string, ",", false)) {
                Object first = kotlin.text.StringsKt.split(string, new String[]{","}, false, 0).get(0);
                serialNumber = (String) (first);
            } else {
                serialNumber = string;
            }
            final Bundle arguments = this.fragment.getArguments();
            // With no arguments or no "allowedDevice" array, the scan is silently ignored and the
            // screen stays open.
            if (arguments != null) {
                final String[] listOfRegexString = arguments.getStringArray("allowedDevice");
                if (listOfRegexString != null) {
                    QrCodeScannerFragment qrFragment = this.fragment;
                    String s = null;
                    check:
                    {
                        // An empty pattern list means no restriction, so the serial is accepted
                        // without any check.
                        if (listOfRegexString.length == 0) {
                            androidx.navigation.NavBackStackEntry entry = QrCodeScannerFragment.getNavController(qrFragment).getPreviousBackStackEntry();
                            if (entry != null) {
                                androidx.lifecycle.SavedStateHandle handle = entry.getSavedStateHandle();
                                if (handle != null) {
                                    handle.set("QR_CODE_SCANNED_SERIAL_NUMBER", serialNumber);
                                }
                            }
                            ((NavController) qrFragment.navController.getValue()).navigateUp();
                        } else {
                            boolean noMatch = true;
                            if (listOfRegexString.length == 1) {
                                final String regex = listOfRegexString[0];
                                Intrinsics.checkNotNullExpressionValue(regex, "regexString");
                                // Patterns are compiled on every scan, and an invalid one makes
                                // Pattern.compile throw PatternSyntaxException.
                                Pattern compile = Pattern.compile(regex);
                                Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                                Intrinsics.checkNotNullParameter(serialNumber, "input");
                                // matches() requires the whole serial to fit the pattern, not just
                                // a part of it.
                                if (!compile.matcher(serialNumber).matches()) {
                                    int resId = R.string.fst_please_scan_valid_sensor_qr;
                                    s = qrFragment.getString(resId);
                                    int messageId;
                                    if (Intrinsics.areEqual(regex, "")) {
                                        messageId = R.string.fst_please_scan_door_sensor_qr;
                                        s = qrFragment.getString(messageId);
                                    } else {
                                        final String s2 = "";
                                        if (Intrinsics.areEqual(regex, s2)) {
                                            messageId = R.string.fst_please_scan_temperature_sensor_qr;
                                            s = qrFragment.getString(messageId);
                                        }
                                    }
                                }
                            } else {
                                // noMatch starts true and is ANDed with each miss, so it stays
                                // true only if every pattern fails. For example, with two patterns
                                // where the second matches, the result is true & false = false,
                                // and the serial is accepted.
                                for (final String regex2 : listOfRegexString) {
                                    Intrinsics.checkNotNullExpressionValue(regex2, "regexString");
                                    final Pattern compile2 = Pattern.compile(regex2);
                                    Intrinsics.checkNotNullExpressionValue(compile2, "compile(pattern)");
                                    Intrinsics.checkNotNullParameter(serialNumber, "input");
                                    noMatch &= !compile2.matcher(serialNumber).matches();
                                }
                                if (noMatch) {
                                    int resId2 = R.string.fst_please_scan_valid_sensor_qr;
                                    s = qrFragment.getString(resId2);
                                }
                            }
                            // A non-null message means rejection. The dialog gets the text before
                            // it is shown, and the screen stays open for another scan.
                            if (s != null) {
                                QrCodeScannerFragment.getErrorDialog(qrFragment).setMessage(s);
                                ((AlertDialog) qrFragment.errorDialogLazy.getValue()).show();
                            }
                            else {
                                // The result goes through the previous entry's saved state so the
                                // screen that opened the scanner can read it after navigateUp. If
                                // there is no previous entry, the value is dropped but navigation
                                // still happens.
                                androidx.navigation.NavBackStackEntry value = QrCodeScannerFragment.getNavController(qrFragment).getPreviousBackStackEntry();
                                if (value != null) {
                                    androidx.lifecycle.SavedStateHandle handle2 = value.getSavedStateHandle();
                                    if (handle2 != null) {
                                        handle2.set("QR_CODE_SCANNED_SERIAL_NUMBER", serialNumber);
                                    }
                                }
                                NavController navController = (NavController)qrFragment.navController.getValue();
                                navController.navigateUp();
                            }
                        }
                    }
                }
            }
        }

        // Returns Unit because the Function1 contract requires a return value, while the real
        // result here is only a side effect.
        return Unit.INSTANCE;
    }
}
