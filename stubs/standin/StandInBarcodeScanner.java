// Stand-in for ML Kit's barcode-scanning model (com.google.mlkit:barcode-scanning), whose native
// detector can't run on the JVM. It reads QR codes for real, with zxing core, from the luminance
// plane of a YUV camera frame (or the pixels of a bitmap) and answers as BarcodeScanner.process
// does: a Task with the Barcodes found (none when the frame shows no readable code).
package standin;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Decodes only QR codes, with zxing, from a media image's luma plane or a bitmap's pixels,
 * ignoring rotation and crop; ML Kit's scanner also reads other formats and reports each code's
 * position.
 */
public final class StandInBarcodeScanner implements BarcodeScanner {

    @Override
    public Task<List<Barcode>> process(InputImage image) {
        LuminanceSource source;
        Image media = image.getMediaImage();
        if (media != null) {
            Image.Plane luma = media.getPlanes()[0];
            ByteBuffer buffer = luma.getBuffer().duplicate();
            buffer.rewind();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            source = new PlanarYUVLuminanceSource(bytes, luma.getRowStride(), media.getHeight(), 0, 0,
                    media.getWidth(), media.getHeight(), false);
        } else {
            Bitmap bitmap = image.getBitmapInternal();
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        }
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return Tasks.forResult(Collections.singletonList(new Barcode(new QrSource(result.getText()))));
        } catch (ReaderException notFound) {
            return Tasks.forResult(Collections.emptyList());
        }
    }

    /**
     * MlImage input throws in this stub, while ML Kit's scanner processes it.
     */
    @Override public Task<List<Barcode>> process(MlImage image) { throw new UnsupportedOperationException("MlImage"); }
    @Override public Task<List<Barcode>> process(Bitmap bitmap, int rotation) { return process(InputImage.fromBitmap(bitmap, rotation)); }
    @Override public Task<List<Barcode>> process(Image image, int rotation) { return process(InputImage.fromMediaImage(image, rotation)); }
    /**
     * The matrix is ignored here; ML Kit uses it to map the returned coordinates.
     */
    @Override public Task<List<Barcode>> process(Image image, int rotation, Matrix matrix) { return process(image, rotation); }
    @Override public Task<List<Barcode>> process(ByteBuffer buffer, int width, int height, int rotation, int format) {
        return process(InputImage.fromByteBuffer(buffer, width, height, rotation, format));
    }
    @Override public int getDetectorType() { return TYPE_BARCODE_SCANNING; }
    @Override public Feature[] getOptionalFeatures() { return new Feature[0]; }
    @Override public void close() { }

    /** A decoded QR code as ML Kit's Barcode reads it: its text is both raw and display value. */
    private static final class QrSource implements BarcodeSource {
        private final String text;

        QrSource(String text) { this.text = text; }

        @Override public int getFormat() { return Barcode.FORMAT_QR_CODE; }
        /**
         * Every code is typed as plain text here; ML Kit parses content into types such as URL or
         * Wi-Fi.
         */
        @Override public int getValueType() { return Barcode.TYPE_TEXT; }
        /**
         * Position is null in this stub; ML Kit gives the detected box and corners.
         */
        @Override public Rect getBoundingBox() { return null; }
        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
        @Override public String getDisplayValue() { return text; }
        @Override public String getRawValue() { return text; }
        @Override public byte[] getRawBytes() { return text.getBytes(); }
        @Override public Point[] getCornerPoints() { return null; }
    }
}
