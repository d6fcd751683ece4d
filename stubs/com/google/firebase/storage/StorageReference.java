// Stand-in for Firebase Storage's StorageReference (com.google.firebase:firebase-storage, not served
// here): one object of the FirebaseStorage stand-in's folder. A missing object fails the task with
// a StorageException, as a download of an absent object does.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        if (file == null || !file.isFile()) {
            return Tasks.forException(new StorageException("Object does not exist at location."));
        }
        if (file.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new IndexOutOfBoundsException("the maximum allowed buffer size was exceeded."));
        }
        try {
            return Tasks.forResult(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<FileDownloadTask.TaskSnapshot> getFile(Uri destinationUri) {
        if (file == null || !file.isFile()) {
            return Tasks.forException(new StorageException("Object does not exist at location."));
        }
        try {
            Files.copy(file.toPath(), new File(destinationUri.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(new FileDownloadTask.TaskSnapshot());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
