package vision.mlkit.internal;

import android.os.SystemClock;

import androidx.annotation.RecentlyNonNull;

import com.google.mlkit.vision.common.InputImage;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Warns at most once per five seconds, and only when five bitmap frames arrive within five seconds
 * of each other.
 */
public class StreamingFormatChecker {
    // Logger for this class.
    public static final GmsLogger LOGGER = new GmsLogger("StreamingFormatChecker", "");

    // LinkedList used as a FIFO queue
    public final LinkedList<Long> frameTimestamps = new LinkedList<>();

    // Last time the warning is logged.
    public long lastWarningTime = -1;

    // Checks the frame format and logs the warning if necessary.
    public void checkFrame(@RecentlyNonNull InputImage frame) {
        // Only checks bitmap frames.
        if (frame.getFormat() != -1) {
            return;
        }

        // elapsedRealtime does not jump when the wall clock is changed, so the window and the
        // cooldown stay correct.
        long currentTime = SystemClock.elapsedRealtime();
        frameTimestamps.add(currentTime);
        // If there is more than 5 frames.
        if (frameTimestamps.size() > 5) {
            // The queue holds at most five entries, so its head is always the fifth most recent
            // frame.
            frameTimestamps.removeFirst();
        }

        // Nothing is checked until five frames have arrived. E.g. frames at 0, 1000, 2000, 3000
        // and 4000 ms span 4000 ms, which is under 5000, so they warn.
        if (frameTimestamps.size() == 5) {
            Long firstFrameTimestamp = frameTimestamps.peekFirst();
            Objects.requireNonNull(firstFrameTimestamp, "null reference");
            // If the past 5 frames processed with the past 5 seconds.
            if (currentTime - firstFrameTimestamp < 5000) {
                if (lastWarningTime != -1
                        && currentTime - lastWarningTime < TimeUnit.SECONDS.toMillis(5)) {
                    // Do not log if we already logged a warning in the past 5 seconds.
                    return;
                }
                // Recording the time before logging starts the cooldown. The initial -1 means no
                // warning has been logged yet.
                lastWarningTime = currentTime;
                LOGGER.w("StreamingFormatChecker",
                        "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap"
                                + " object. This is inefficient. Please use YUV_420_888 format for camera2"
                                + " API or NV21 format for (legacy) camera API and directly pass down the byte array"
                                + " to ML Kit.");
            }
        }
    }
}
