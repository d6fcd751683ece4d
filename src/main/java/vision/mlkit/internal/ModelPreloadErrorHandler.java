/*
 * Shared failure listener that passes any model-preload exception to the error method of
 * MobileVisionBase.r, with the tag "MobileVisionBase" and a fixed message.
 */
package vision.mlkit.internal;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import tasks.FailureListener;

public final class ModelPreloadErrorHandler implements FailureListener {
    public static final ModelPreloadErrorHandler INSTANCE = new ModelPreloadErrorHandler();

    @Override
    public final void onFailure(Exception it) {
        MobileVisionBase.r.error("MobileVisionBase",
                "Error preloading model resource", it);
    }
}
