// Stand-in for Firebase Cloud Messaging's RemoteMessage under its obfuscated name: the message's
// bundle as FCM delivers it (l), its data payload (y) and its notification part (z, with title a
// and body b), read from the gcm.notification.* keys as FCM sends them.
package c.c.d.f0;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class g0 {
    /** The bundle delivered by FCM. */
    public final Bundle l;

    public g0(Bundle bundle) {
        l = bundle;
    }

    /** getData: every key that is not one of FCM's own. */
    public Map<String, String> y() {
        Map<String, String> data = new HashMap<>();
        for (String key : l.keySet()) {
            Object value = l.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** getNotification: null when the message has no notification part. */
    public b_2 z() {
        for (String key : l.keySet()) {
            if (key.startsWith("gcm.notification.")) return new b_2(l.getString("gcm.notification.title"), l.getString("gcm.notification.body"));
        }
        return null;
    }

    /** RemoteMessage.Notification */
    public static class b_2 {
        /** title */
        public final String a;
        /** body */
        public final String b;

        b_2(String title, String body) {
            a = title;
            b = body;
        }
    }
}
