/*
 * Shared Callable whose call only reads MobileVisionBase.r into a local and returns null.
 */
package vision.mlkit.internal;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import logging.TagLogger;

import java.util.concurrent.Callable;

public final class ModelPreloadTask implements Callable {
    public static final ModelPreloadTask INSTANCE = new ModelPreloadTask();

    @Override
    public final Object call() {
        TagLogger logger =
                MobileVisionBase.r;
        return null;
    }
}
