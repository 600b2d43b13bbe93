// Stand-in for Firestore's QuerySnapshot under its obfuscated name.
package c.c.d.y;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import java.util.List;

public class w extends QuerySnapshot {
    public w(List<QueryDocumentSnapshot> documents) {
        super(documents);
    }
}
