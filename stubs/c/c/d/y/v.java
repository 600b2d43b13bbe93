// Stand-in for Firestore's QueryDocumentSnapshot under its obfuscated name.
package c.c.d.y;

import java.util.Map;

public class v extends i {
    protected v(String id, Map<String, Object> data) {
        super(id, data);
    }
}
