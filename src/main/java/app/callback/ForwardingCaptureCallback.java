package app.callback;

/**
 * Forwards capture outcomes to the completer. Every method does nothing when callback is null, and
 * the map argument is not kept.
 */
public class ForwardingCaptureCallback extends y.e_2 {

    public final m0.b_2.a_2 callback;

    public ForwardingCaptureCallback(u0_2 map, m0.b_2.a_2 callback) {

        super();
        this.callback = callback;
    }

    /**
     * A closed camera is passed to c2.l_2.c with the message "Camera is closed".
     */
    @Override
    public void a() {
        m0.b_2.a_2 c = callback;
        if (c != null) {
            c2.l_2.c("Camera is closed", c);
        }
    }

    @Override
    public void b(y.g_2 cameraCaptureResult) {
        m0.b_2.a_2 c = callback;
        if (c != null) {
            c.a(cameraCaptureResult);
        }
    }

    @Override
    public void c(i5.y_2 failure) {
        m0.b_2.a_2 c = callback;
        if (c != null) {
            // A failure reaches the completer wrapped in y.j_2.b_2.
            c.c(new y.j_2.b_2(failure));
        }
    }
}
