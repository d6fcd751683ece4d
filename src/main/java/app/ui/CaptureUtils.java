/*
 * Takes the newest pending camera frame and closes it at once, logging the frame or a failure to
 * get it. Also carries static helpers: register a binding factory, join a label around a fragment,
 * read a short from a byte range.
 */
package app.ui;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import app.registry.Binding;
import app.registry.BindingKey;

/**
 * Discards images that were acquired by mistake and holds small helper functions.
 */
public final class CaptureUtils implements ImageReaderProxy.OnImageAvailableListener {
    public static final CaptureUtils INSTANCE = new CaptureUtils();

    public static void putBinding(Binding $this$putBinding, HashMap factories, Binding type, HashMap parent) {
        Objects.requireNonNull($this$putBinding);
        factories.put(BindingKey.class, type);
        Collections.unmodifiableMap(new HashMap(parent));
    }

    @Override
    public void onImageAvailable(ImageReaderProxy image) {
        ImageCapture.Defaults defaults = ImageCapture.DEFAULT_CONFIG;
        // Try-with-resources closes the frame as soon as it is logged; a null result is logged as
        // null and not closed.
        try (ImageProxy imageProxy = image.acquireLatestImage()) {
            Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: " + imageProxy);
        } catch (IllegalStateException exception) {
            Log.e("ImageCapture", "Failed to acquire latest image.", exception);
        }

    }

    public static String joinLabel(String left, androidx.fragment.app.Fragment fragment, String right) {
        return left + fragment + right;
    }

    public static short readShort(byte[] byteArr, int start, int end, ByteOrder byteOrder) {
        // Copies bytes start (inclusive) to end (exclusive) and reads the first two in the given
        // order. For example, bytes 0x01,0x02 give 258 big-endian and 513 little-endian. A range
        // of fewer than two bytes throws BufferUnderflowException.
        return ByteBuffer.wrap(Arrays.copyOfRange(byteArr, start, end)).order(byteOrder).getShort();
    }
}
