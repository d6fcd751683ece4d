package app.ui2;

import android.net.Uri;

import com.google.mlkit.vision.text.internal.TextRecognizerImpl;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import callbacks.FragmentFailureHandler;
import ui.callbacks.FragmentResultHandler;
import valdatix.mobile.fstlib.ui.fragment.CapturePhotoFragment;

public final class CapturePhotoCallback implements x.n0_2.m_2 {

    /**
     * Reference of outer class.
     */
    public final CapturePhotoFragment fragment;

    /** Saved file for this photo capture */
    public final File file;

    /**
     * Constructor of this class.
     *
     * @param fragment reference of outer class
     * @param file saved file for this photo capture
     */
    public CapturePhotoCallback(CapturePhotoFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    /**
     * When photo is taken successfully, take this photo and try to do text recognition.
     */
    @Override
    public void a(x.n0_2.o_2 output) {
        a0.e_2.g(output, "output");
        Uri savedUri = Uri.fromFile(file);
        a0.e_2.l("Photo capture succeeded: ", savedUri);

        try {
            c9.a_2 image = c9.a_2.a(fragment.j0(), savedUri);
            m5.h_2<e9.a_2> result = ((TextRecognizerImpl) e9.b_2.a(g9.a_2.c)).a(image);
            m5.a0_2 task = (m5.a0_2) result;
            Executor executor = m5.j_2.a;
            task.f(executor, new FragmentResultHandler(fragment, 1));
            task.d(executor, new FragmentFailureHandler(fragment, 1));
        }
        catch (IOException e) {
            CapturePhotoFragment.getLoadingDialog(fragment).dismiss();
            e.printStackTrace();
        }
    }

    /**
     * If taking the photo failed, dismiss the loading dialog.
     */
    @Override
    public void b(x.v0 exc) {
        a0.e_2.g(exc, "");
        CapturePhotoFragment.getLoadingDialog(fragment).dismiss();
        a0.e_2.l("Photo capture failed: ", exc.getMessage());
    }
}
