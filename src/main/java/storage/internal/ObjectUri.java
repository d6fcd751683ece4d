/*
 * Builds a URI under StorageUris.baseUri from a storage URI, with path segment b, the authority as
 * bucket, then o and the object path.
 */
package storage.internal;

import android.net.Uri;

import app.util.DfuHelper;

import network.StorageUris;

public class ObjectUri {
    public final Uri uri;

    public ObjectUri(Uri storageUri) {
        Uri base = StorageUris.baseUri;
        String bucketName = storageUri.getAuthority();
        Uri.Builder builder = base.buildUpon()
                .appendPath("b")
                .appendEncodedPath(bucketName);
        String normalizedPath = DfuHelper.normalizePath(storageUri.getPath());
        // An empty or root path yields the bucket URI alone; otherwise appendPath encodes the
        // whole path as one segment, so slashes become %2F.
        if (normalizedPath.length() > 0 && !"/".equals(normalizedPath)) {
            builder = builder.appendPath("o").appendPath(normalizedPath);
        }
        uri = builder.build();
    }

}
