// Stand-in for the camera device (CameraX's ImageAnalysis frames), which can't run on the JVM: a
// YUV_420_888 frame of a QR code label, as a camera pointed at the label hands it to an analyzer.
// The luminance plane holds the code's modules (black 0, white 255); the chroma planes are grey.
package standin;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A square YUV_420_888 frame with zero timestamp and rotation, no Exif data, and a crop rectangle
 * that stays the full frame because setCropRect is ignored, unlike a CameraX frame.
 */
public final class StandInCameraFrame implements ImageProxy, ImageInfo {
    private final int size;
    private final Image image;
    private final PlaneProxy[] planeProxies;
    public boolean closed;

    /** A square frame of side size pixels showing a QR code of text. */
    public StandInCameraFrame(String text, int size) throws WriterException {
        this.size = size;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] luma = new byte[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                luma[y * size + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        byte[] chroma = new byte[(size / 2) * (size / 2)];
        Arrays.fill(chroma, (byte) 128);
        Image.Plane[] planes = {plane(luma, size), plane(chroma.clone(), size / 2), plane(chroma, size / 2)};
        planeProxies = new PlaneProxy[planes.length];
        for (int i = 0; i < planes.length; i++) {
            Image.Plane p = planes[i];
            planeProxies[i] = new PlaneProxy() {
                @Override public int getRowStride() { return p.getRowStride(); }
                @Override public int getPixelStride() { return p.getPixelStride(); }
                @Override public ByteBuffer getBuffer() { return p.getBuffer(); }
            };
        }
        image = new Image() {
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return size; }
            @Override public int getHeight() { return size; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Image.Plane[] getPlanes() { return planes; }
            @Override public void close() { }
        };
    }

    private static Image.Plane plane(byte[] bytes, int rowStride) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new Image.Plane() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return buffer; }
        };
    }

    @Override public int getFormat() { return ImageFormat.YUV_420_888; }
    @Override public int getWidth() { return size; }
    @Override public int getHeight() { return size; }
    @Override public PlaneProxy[] getPlanes() { return planeProxies; }
    /**
     * Closing only sets closed, which a test can check; the wrapped Image is never released.
     */
    @Override public void close() { closed = true; }
    @Override public Rect getCropRect() { return new Rect(0, 0, size, size); }
    @Override public void setCropRect(Rect rect) { }
    @Override public ImageInfo getImageInfo() { return this; }
    @Override public Image getImage() { return image; }
    @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
    @Override public long getTimestamp() { return 0; }
    @Override public int getRotationDegrees() { return 0; }
    @Override public void populateExifData(ExifData.Builder exifBuilder) { }
}
