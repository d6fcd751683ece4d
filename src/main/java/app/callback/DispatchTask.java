/*
 * Runs one of five deferred actions chosen by kind, with up to four untyped arguments cast to the
 * types that branch expects. Kind 0 combines two release futures after removing node, kind 1
 * either passes an image to an analysis function or fails the listener, and kind 2 forwards an
 * error carrying a numeric code. Kind 3 releases a preview surface and clears matching futures,
 * and any other kind hands an event to a transport backend looked up by name. Arguments must be
 * given in the order each branch casts them, or run fails with ClassCastException.
 */
package app.callback;

import android.view.Surface;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import x.q1_2;

import y.e1_2;

public final class DispatchTask implements Runnable {

    public final int kind;

    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public DispatchTask(Object arg1, Object arg2, Object arg3, Object arg4, int kind) {
        this.kind = kind;

        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                t_2 cc = (t_2) arg1;
                n0_2 node = (n0_2) arg2;
                y.y_2 releaser = (y.y_2) arg3;
                Runnable completeReleaseAction = (Runnable) arg4;

                // The node is removed from cc.F before cc.u is asked for its future, and
                // releaser.a() runs before releaser.d() is read.
                cc.F.remove(node);
                s6.a_2<Void> future = cc.u(node, false);
                releaser.a();
                // Both futures go to b0.e_2.h as one list, and its result is cast to b0.g_2 below,
                // so that call must return that type.
                s6.a_2 allReleaseFuture = b0.e_2.h(
                        Arrays.asList(new s6.a_2[]{future, releaser.d()}));

                Executor executor = b7.g0_2.c();

                ((b0.g_2) allReleaseFuture).r.d(completeReleaseAction, executor);
                break;

            case 1:

                x.e0_2 analyzer = (x.e0_2) arg1;
                x.x0_2 image = (x.x0_2) arg2;
                x.c0_2.a_2 analyze2DImageFunction = (x.c0_2.a_2) arg3;
                m0.b_2.a_2 listener = (m0.b_2.a_2) arg4;

                // When analyzer.e is false, the analysis function is never called and the
                // listener's c method receives the detached error instead.
                if (analyzer.e) {

                    e1_2 imageProxy = image.x().b();
                    long timestamp = image.x().c();
                    // The capture info pairs the proxy from image.x().b() with the timestamp from
                    // image.x().c() and with analyzer.b.
                    x.e_2 captureInfo = new x.e_2(imageProxy, timestamp, analyzer.b);
                    analyze2DImageFunction.a(new x.m1_2(image, null, captureInfo));

                    listener.a(null);
                } else {
                    listener.c(new c1.j_2("ImageAnalysis is detached"));
                }
                break;

            case 2:

                x.z0_2 r = (x.z0_2) arg1;
                x.z0_2.b_2 errorType = (x.z0_2.b_2) arg2;

                String errorMsg = (String) arg3;
                Throwable errorCause = (Throwable) arg4;

                x.n0_2$b errorForwarder = (x.n0_2$b) r.r_3;

                int errorCodeForErrorType;
                // Only the first error type maps to code 1: ordinal 0 gives selector 1 and code 1,
                // and any other ordinal gives selector 0, which falls to default and code 0.
                switch (errorType.ordinal() == 0 ? 1 : 0) {

                    default:
                        errorCodeForErrorType = 0;
                        break;

                    case 1:
                        errorCodeForErrorType = 1;
                        break;
                }

                errorForwarder.val$a.b(new x.v0(errorCodeForErrorType, errorMsg, errorCause));

                break;

            case 3:

                androidx.camera.view.e_2 textureViewImpl = (androidx.camera.view.e_2) arg1;

                Surface surface = (Surface) arg2;

                s6.a_2<Void> surfaceCloseFuture = (s6.a_2<Void>) arg3;

                q1_2 terminationFuture = (q1_2) arg4;

                Objects.requireNonNull(textureViewImpl);

                x.c1_2.a("TextureViewImpl", "Safe to release surface.", null);

                androidx.camera.view.c_2.a_2 listener3 = textureViewImpl.l;

                // The listener is called and cleared before surface.release().
                if (listener3 != null) {
                    ((g0.g_2) listener3).a();
                    textureViewImpl.l = null;
                }

                surface.release();

                // Each field is cleared only while it still holds the future captured for this
                // surface, so a future stored for a newer surface in the meantime is kept.
                if (textureViewImpl.g == surfaceCloseFuture) {
                    textureViewImpl.g = null;
                }

                if (textureViewImpl.h == terminationFuture) {
                    textureViewImpl.h = null;
                }

                break;

            default:
                p3.a_2 scheduler = (p3.a_2) arg1;
                k3.q_2 metricsEvent0 = (k3.q_2) arg2;
                h3.g_2 errHandler = (h3.g_2) arg3;
                k3.m_2 event = (k3.m_2) arg4;

                Logger logger = p3.a_2.f;

                Objects.requireNonNull(scheduler);
                try {
                    // The backend is looked up by the name from metricsEvent0.b(); a missing
                    // backend is reported to errHandler as an IllegalArgumentException and the
                    // event is dropped.
                    l3.m_2 metricsTransport = scheduler.c.a(metricsEvent0.b());
                    if (metricsTransport == null) {
                        String error = String.format(
                                "Transport backend '%s' is not registered", metricsEvent0.b());

                        p3.a_2.f.warning(error);

                        errHandler.a(new IllegalArgumentException(error));
                    } else {

                        k3.m_2 finalEvent = metricsTransport.a(event);

                        // On this path errHandler receives null, so a null there means the
                        // converted event was queued on scheduler.e.
                        scheduler.e.a(new g0.c_2(scheduler, metricsEvent0, finalEvent, 2));
                        errHandler.a(null);
                    }
                } catch (Exception e) {
                    // Failures in the lookup, the conversion or the queuing are logged and passed
                    // to errHandler, so the caller hears back on every path.
                    p3.a_2.f.warning("Error scheduling event " + e.getMessage());
                    errHandler.a(e);
                }

        }
    }
}
