/*
 * On a successful file download, moves the downloaded file into the app's files directory as
 * licenseAgreement.html and asks the fragment to show it.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import valdatix.mobile.fstlib.ui.fragment.ReadableDocumentFragment;

public final class ReadableDocumentSaveCallback implements OnSuccessListener<Object> {
    public final ReadableDocumentFragment fragment;
    /**
     * The file the download wrote to; it is renamed rather than copied.
     */
    public final File source;

    public ReadableDocumentSaveCallback(ReadableDocumentFragment readableDocumentFragment, File file) {
        this.fragment = readableDocumentFragment;
        this.source = file;
    }

    @Override // m5.e_2
    public final void onSuccess(Object result) {
        ReadableDocumentFragment readableDocumentFragment = this.fragment;
        File file = this.source;
        // The cast requires the result to be a Firebase Storage file download snapshot; the
        // snapshot is not used further.
        FileDownloadTask.TaskSnapshot snapshot = (FileDownloadTask.TaskSnapshot) result;
        String tag = ReadableDocumentFragment.TAG;
        Intrinsics.checkNotNullParameter(readableDocumentFragment, "this$0");
        // move the downloaded file into place and show it
        File filesDir = readableDocumentFragment.requireActivity().getFilesDir();
        File target = new File(filesDir, "licenseAgreement.html");
        System.out.println(target);
        file.renameTo(target);
        readableDocumentFragment.showLicenseAgreement();
    }
}
