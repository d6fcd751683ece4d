/*
 * Passes library callbacks to the object held in target; only h() and i() look at kind. a() sends
 * a gzip-compressed JSON POST and turns the outcome into a response made of a status code, an
 * optional redirect URL and a number read from the body. The other methods forward a task outcome,
 * an event bundle or a provider's component to the target, start uploads, or store or schedule a
 * completer under a job label.
 */
package app.callback;

// The library lambdas that R8 merged into CompositeListener: datatransport's CCT backend request,
// Crashlytics' analytics and native-component hand-offs, Play services task continuations,
// datatransport's uploader, and CameraX's capture-session and future-resolver callbacks, all under
// obfuscated names and reaching their libraries' private fields. No app code creates or hands
// them on; Crashlytics is served in no version. This file stays out of the build (README.md).

import a5.g9_2;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;
import android.util.Log;

import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class CompositeLibraryListener implements
    m0.b_2.c_2,
    d0_2.a_2,
    x.n0_2.j_2.b_2,
    s3.b_2.a_2,
    f7.a_2,
    z7.a_2.a_3,
    m5.a_2,
    NavigationView.a_2 {

    public final int kind;

    public final Object target;

    public CompositeLibraryListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * A connection failure yields status 500 and a write or encoding failure yields 400, neither
     * reading a response. Exceptions from getResponseCode or from reading the body leave through
     * the throws clause.
     */
    public Object a(Object param) throws IOException {
        i3.b_2 cctTransportBackend = (i3.b_2) target;
        i3.b_2.a_2 request = (i3.b_2.a_2) param;

        Objects.requireNonNull(cctTransportBackend);
        g9_2.g("CctTransportBackend", "Making request to: %s", request.a);

        HttpURLConnection url =
                (HttpURLConnection) request.a.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
        // backend's g field.
        url.setConnectTimeout(30000);
        url.setReadTimeout(cctTransportBackend.g);
        url.setDoOutput(true);
        url.setInstanceFollowRedirects(false);
        url.setRequestMethod("POST");
        url.setRequestProperty("User-Agent",
                               String.format("datatransport/%s android/",
                                             "3.1.0"));
        url.setRequestProperty("Content-Encoding", "gzip");
        url.setRequestProperty("Content-Type", "application/json");
        url.setRequestProperty("Accept-Encoding", "gzip");
        // The key header is sent only when the request carries a key.
        String apiKey = request.c;
        if (apiKey != null) {
            url.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // If writing fails, the nested catches close the gzip stream and then the raw stream, and
        // add any close failures as suppressed, so the write error is what gets rethrown.
        try {
            OutputStream out = url.getOutputStream();
            try {
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(out);
                try {
                    t7.a_2 encoder = cctTransportBackend.a;
                    j3.o_2 requestBody = request.b;
                    v7.d_2 jsonEncoder = (v7.d_2) encoder;
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                    jsonEncoder.b(requestBody, writer);
                } catch (Throwable writeError) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
                // Closing the gzip stream writes the end of the compressed body before the raw
                // stream is closed.
                gzipOutputStream.close();
            } catch (Throwable streamError) {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }
                throw streamError;
            }
            if (out != null) {
                out.close();
            }
        } catch (UnknownHostException | ConnectException e) {
            // UnknownHostException and ConnectException are subclasses of IOException, so catching
            // them first makes a host or connection failure report 500 rather than 400.
            g9_2.i("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new i3.b_2.b_3(500, null, 0L);
        } catch (t7.c_2 | IOException e2) {
            g9_2.i("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new i3.b_2.b_3(400, null, 0L);
        }

        int responseCode = url.getResponseCode();
        g9_2.l("CctTransportBackend", "Status Code: " + responseCode);
        g9_2.l("CctTransportBackend", "Content-Type: " + url.getHeaderField("Content-Type"));
        g9_2.l("CctTransportBackend", "Content-Encoding: " + url.getHeaderField("Content-Encoding"));
        // A 307 with a Location header returns 307, that URL and 0, while a 404 returns 404, null
        // and 0. A redirect without a Location header makes new URL throw MalformedURLException.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new i3.b_2.b_3(responseCode, new URL(url.getHeaderField("Location")), 0L);
        }
        if (responseCode != 200) {
            return new i3.b_2.b_3(responseCode, null, 0L);
        }
        // The body is unzipped only when Content-Encoding is exactly gzip. Both streams are closed
        // by try-with-resources, and field a of the parsed body becomes the response's number.
        try (InputStream inputStream = url.getInputStream();
             InputStream responseStream = "gzip".equals(url.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream) : inputStream) {
            return new i3.b_2.b_3(responseCode, null,
                    ((j3.m_2) j3.s_2.a(new BufferedReader(new InputStreamReader(responseStream)))).a);
        }
    }

    @Override
    public void b(String family, Bundle params) {
        ((d7.a_2) target).b.b(family, params);
    }

    /**
     * When q() is true, m() is passed to b(); otherwise l() must be non-null, or requireNonNull
     * throws NullPointerException.
     */
    @Override
    public Object d(m5.h_2 task) {
        m5.i_2 taskSource = (m5.i_2) target;
        ExecutorService executor = h7.m0_2.a;
        if (task.q()) {
            taskSource.b(task.m());
        } else {
            Exception exception = task.l();
            Objects.requireNonNull(exception);
            taskSource.a(exception);
        }
        return null;
    }

    /**
     * Asks uploader.c.a, with argument 1, to handle each transport context returned by
     * uploader.b.S().
     */
    @Override
    public Object e() {
        q3.j_2 uploader = (q3.j_2) target;
        for (k3.q_2 transportContext : uploader.b.S()) {
            uploader.c.a(transportContext, 1);
        }
        return null;
    }

    /**
     * Level 3 is Log.DEBUG. The provider's component is stored in componentProxy.b whether or not
     * the line is logged.
     */
    @Override
    public void f(z7.b_2 provider) {
        e7.c_2 componentProxy = (e7.c_2) target;
        Objects.requireNonNull(componentProxy);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        componentProxy.b.set((e7.a_2) provider.get());
    }

    /**
     * Under the session's lock, f() runs only when l equals 5.
     */
    public void g(CameraCaptureSession session, int stateCallbackClosedReason, boolean isOnReconfigurationFailure) {
        n0_2 captureSession = (n0_2) target;
        synchronized (captureSession.a) {
            if (captureSession.l == 5) {
                captureSession.f();
            }
            return;
        }
    }

    /**
     * Kinds 0, 3 and 4 wrap the completer in an h_2 task, with third argument 5, 7 or 9, and hand
     * it to the target's executor or to u.p.d. Kind 6 and every other kind store it in a field
     * under the target's lock.
     */
    @Override
    public Object h(m0.b_2.a_2 param) {

        switch (kind) {
            case 0:
                t_2 cc = (t_2) target;

                m0.b_2.a_2 alertCallback = param;

                cc.p.execute(
                    new h_2(cc, alertCallback, 5)
                );

                // Each release takes the next counter value. If z holds 0, the label is
                // Release[request=0] and z becomes 1.
                return "Release[request=" + cc.z.getAndIncrement() + "]";

            case 3:
                w.c_2 camera = (w.c_2) target;
                m0.b_2.a_2 alertCallback1 = param;

                camera.d.execute(
                    new h_2(
                        camera, alertCallback1, 7
                    )
                );

                return "clearCaptureRequestOptions";

            case 6:
                m0.b_2.a_2 completer = param;
                x.h1_2 ur = (x.h1_2) target;

                synchronized (ur.a) {
                    ur.k = completer;
                    return "ProcessingImageReader-close";
                }

            case 4:

                x.u_2 u = (x.u_2) target;
                m0.b_2.a_2 listener2 = param;

                // This lock is the class-wide x.u_2.m rather than the instance, so it excludes
                // every holder of that lock.
                synchronized (x.u_2.m) {
                    u.p.d(
                        new h_2(u, listener2, 9), b7.g0_2.c()
                    );
                    return "CameraX shutdown";
                }

            default:
                y.o_2 r = (y.o_2) target;
                m0.b_2.a_2 listener = param;
                synchronized (r.a) {
                    r.e = listener;

                    return "CameraRepository-deinit";
                }
        }
    }

    /**
     * Only kind 1 passes the parameter to the target's j(); other kinds return without acting.
     */
    public void i(Object param) {
        switch (kind) {
            case 1:
                ((v_2.a_2) target).j(param);
                return;
        }
    }
}
