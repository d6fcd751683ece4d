/*
 * Read-only settings for a text recognizer: tag, source, label, a compression flag, and minimum
 * and maximum counts.
 */
package vision.text;

import androidx.annotation.RecentlyNonNull;

public interface RecognizerOptions {
    @RecentlyNonNull
    public String getTag();

    @RecentlyNonNull
    public String getSource();

    @RecentlyNonNull
    public String getLabel();

    public boolean isCompressed();

    public int getMaxCount();

    public int getMinCount();
}
