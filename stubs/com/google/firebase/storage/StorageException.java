// Stand-in for Firebase Storage's StorageException (com.google.firebase:firebase-storage, not served
// here): the failure of a download from the FirebaseStorage stand-in.
package com.google.firebase.storage;

public class StorageException extends Exception {
    StorageException(String message) {
        super(message);
    }
}
