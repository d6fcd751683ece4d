package app.ui2;

import kotlin.jvm.internal.Intrinsics;

/** Listener to close this proxy when scanning is done. */
public final class ImageProxyCloser implements m5.c_2 {

    /** The previous image proxy */
    public final x.x0_2 imageProxy;

    /** Constructor with previous image proxy */
    public ImageProxyCloser(x.x0_2 imageProxy) {
        this.imageProxy = imageProxy;
    }

    @Override
    public final void a(m5.h_2 it) {
        x.x0_2 imageProxy = this.imageProxy;
        Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
        imageProxy.close();
    }
}
