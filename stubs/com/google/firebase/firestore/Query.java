// Stand-in for Firestore's Query: the documents of one collection whose fields equal the given
// values.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore firestore;
    final String path;
    final Map<String, Object> equalities;

    Query(FirebaseFirestore firestore, String path, Map<String, Object> equalities) {
        this.firestore = firestore;
        this.path = path;
        this.equalities = equalities;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new LinkedHashMap<>(equalities);
        // A second equality on the same field replaces the first here; in Firestore both must
        // hold, so such a query finds nothing.
        more.put(field, value);
        return new Query(firestore, path, more);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> doc : firestore.documents(path).entrySet()) {
                boolean match = true;
                for (Map.Entry<String, Object> e : equalities.entrySet()) {
                    match &= doc.getValue().containsKey(e.getKey()) && Objects.equals(doc.getValue().get(e.getKey()), e.getValue());
                }
                if (match) found.add(new QueryDocumentSnapshot(doc.getKey(), doc.getValue()));
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }
}
