// Stand-in for Firestore's DocumentSnapshot under its obfuscated name (a = getData).
package c.c.d.y;

import com.google.firebase.firestore.DocumentSnapshot;
import java.util.Map;

public class i extends DocumentSnapshot {
    protected i(String id, Map<String, Object> data) {
        super(id, data);
    }
}
