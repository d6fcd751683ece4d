package app.ui2;

import kotlin.jvm.internal.Intrinsics;

/** Listener to close this proxy when scanning is done. */
public final class ImageProxyCloser implements com.google.android.gms.tasks.OnCompleteListener {

    /** The previous image proxy */
    public final androidx.camera.core.ImageProxy imageProxy;

    /** Constructor with previous image proxy */
    public ImageProxyCloser(androidx.camera.core.ImageProxy imageProxy) {
        this.imageProxy = imageProxy;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task it) {
        androidx.camera.core.ImageProxy imageProxy = this.imageProxy;
        Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
        imageProxy.close();
    }
}
