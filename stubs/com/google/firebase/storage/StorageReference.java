// Stand-in for Firebase Storage's StorageReference: a path in the bucket to upload a file to.
package com.google.firebase.storage;

import android.net.Uri;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(storage, path.isEmpty() ? name : path + "/" + name);
    }

    /** Starts uploading the file's content; the returned task reports progress and the outcome. */
    public UploadTask putFile(Uri file) {
        return new UploadTask(path, file, (p, bytes) -> {
            synchronized (storage) {
                storage.files.put(p, bytes);
            }
            return "https://firebasestorage.googleapis.com/v0/b/" + FirebaseStorage.BUCKET + "/o/"
                    + Uri.encode(p) + "?alt=media&token=" + java.util.UUID.nameUUIDFromBytes(bytes);
        });
    }
}
