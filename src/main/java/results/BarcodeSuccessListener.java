package results;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import valdatix.mobile.fstlib.ui.fragment.QrCodeScannerFragment;

/**
 * Success side of a frame's barcode scan: each barcode found that carries a raw value is handed to
 * the analyzer's onResult.
 */
public final class BarcodeSuccessListener implements OnSuccessListener<List<Barcode>> {
    public final QrCodeScannerFragment.ScannerAnalyzer analyzer;
    public final int kind;

    public BarcodeSuccessListener(QrCodeScannerFragment.ScannerAnalyzer analyzer, int kind) {
        this.analyzer = analyzer;
        this.kind = kind;
    }

    @Override
    public void onSuccess(List<Barcode> barcodes) {
        for (Barcode barcode : barcodes) {
            String rawValue = barcode.getRawValue();
            if (rawValue != null) {
                analyzer.onResult.invoke(rawValue);
            }
        }
    }
}
