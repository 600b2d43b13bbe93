// Stand-in for Firestore's DocumentReference under its obfuscated name.
package c.c.d.y;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

public class h_2 extends DocumentReference {
    public h_2(FirebaseFirestore firestore, String collectionPath, String id) {
        super(firestore, collectionPath, id);
    }
}
