// Stand-in for Firebase Storage's FirebaseStorage (com.google.firebase:firebase-storage, not served
// here). Objects are served from the folder named by the system property "fst.storage.dir":
// gs://BUCKET/PATH is the file BUCKET/PATH under it. Without the property nothing is found.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    public static final String FOLDER_PROPERTY = "fst.storage.dir";
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        if (fullUrl == null || !fullUrl.startsWith("gs://")) {
            throw new IllegalArgumentException("The storage Uri could not be parsed.");
        }
        String folder = System.getProperty(FOLDER_PROPERTY);
        File file = folder == null ? null : new File(folder, fullUrl.substring("gs://".length()));
        return new StorageReference(file);
    }
}
