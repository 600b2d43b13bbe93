// Stand-in for Firebase Storage's metadata of a stored file: its download link.
package com.google.firebase.storage;

public class StorageMetadata {
    public final String downloadUrl;

    StorageMetadata(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
