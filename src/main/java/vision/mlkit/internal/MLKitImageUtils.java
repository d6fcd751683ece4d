/*
 * Helpers that use the ML Kit InputImage format code to wrap a frame's pixel source in an
 * IObjectWrapper and to estimate the frame's size in bytes. Both switch on the same codes, with -1
 * meaning a bitmap frame. They differ on unknown formats: wrapping throws an MlKitException, while
 * size estimation returns 0.
 */
package vision.mlkit.internal;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Build;

import androidx.annotation.RecentlyNonNull;

import app.util.Strings;

import com.google.mlkit.common.MlKitException;

import com.google.mlkit.vision.common.InputImage;

import com.google.android.gms.common.internal.GmsLogger;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Objects;

public class MLKitImageUtils {
    // Logger for this class.
    public static final GmsLogger LOGGER = new GmsLogger("MLKitImageUtils", "");
    public static MLKitImageUtils INSTANCE = new MLKitImageUtils();

    // Wraps the frame's media image or bitmap; -1 marks a bitmap frame.
    @RecentlyNonNull
    public IObjectWrapper toInputImage(@RecentlyNonNull InputImage frame) throws MlKitException {
        switch (frame.getFormat()) {
            case ImageFormat.YUV_420_888:
                Image mediaImage = frame.getMediaImage();
                // YUV_420_888 frames are passed on as their android.media.Image.
                return ObjectWrapper.wrap(mediaImage);
            case ImageFormat.YV12:
            case ImageFormat.NV21:
                Objects.requireNonNull(null, "null reference");
                throw null;
            case -1:
                Bitmap inputBitmap = frame.getBitmapInternal();
                Objects.requireNonNull(inputBitmap, "null reference");
                return ObjectWrapper.wrap(inputBitmap);
            default:
                // The message carries the numeric format; for example, a JPEG frame (256) gives
                // "Unsupported image format: 256".
                throw new MlKitException(Strings.concat(37, "Unsupported image format: ", frame.getFormat()),
                        3);
        }
    }

    /**
     * Bitmap.getAllocationByteCount needs API 19, hence the KITKAT target.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public int getImageSize(@RecentlyNonNull InputImage frame) {
        switch (frame.getFormat()) {
            case ImageFormat.NV21:
            case ImageFormat.YV12:
                Objects.requireNonNull(null, "null reference");
                throw null;
            case ImageFormat.YUV_420_888:
                Image.Plane[] planes = frame.getPlanes();
                Objects.requireNonNull(planes, "null reference");
                // Counts the Y plane plus half again for the two quarter-size chroma planes; a Y
                // buffer limit of 307200 (640x480) gives 460800.
                return planes[0].getBuffer().limit() * 3 / 2;
            case -1:
                Bitmap bitmap = frame.getBitmapInternal();
                Objects.requireNonNull(bitmap, "null reference");
                // The allocation size can exceed the pixel data size when the bitmap's memory was
                // reused for a smaller image.
                return bitmap.getAllocationByteCount();
            default:
                return 0;
        }
    }

}
