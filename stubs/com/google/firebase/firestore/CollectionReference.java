// Stand-in for Firestore's CollectionReference: add stores a new document under a generated id;
// document(id) is a reference to one of its documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class CollectionReference extends Query {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new HashMap<>());
    }

    public Task<DocumentReference> add(Map<String, Object> data) {
        StringBuilder id = new StringBuilder();
        for (int n = 0; n < 20; n++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        synchronized (firestore) {
            firestore.documents(path).put(id.toString(), new HashMap<>(data));
        }
        return Tasks.forResult(new DocumentReference(firestore, path, id.toString()));
    }

    public DocumentReference document(String id) {
        // Any id is accepted, even null, empty or holding a slash; Firestore rejects these.
        return new DocumentReference(firestore, path, id);
    }
}
