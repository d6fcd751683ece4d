// Stand-in for Firebase Storage's FileDownloadTask (com.google.firebase:firebase-storage, not served
// here): only its TaskSnapshot, the result of StorageReference.getFile.
package com.google.firebase.storage;

public class FileDownloadTask {
    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
