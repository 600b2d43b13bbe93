// Stand-in for Firebase Storage: uploaded files are kept in memory in this process, by path in
// one bucket.
package com.google.firebase.storage;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    static final String BUCKET = "buildlaw-local.appspot.com";
    /** path -> stored bytes */
    final Map<String, byte[]> files = new LinkedHashMap<>();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
