// Stand-in for FirebaseApp under its obfuscated name: the default app of the running application,
// with the component registry the app's inlined Remote Config code asks for.
package c.c.d;

import android.app.ActivityThread;
import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class h_2 {
    private static h_2 instance;

    public final Context context;
    /** Component registry (ComponentRuntime) */
    public final Components d = new Components();

    private h_2(Context context) {
        this.context = context;
    }

    /** getInstance: the default app of the running application */
    public static synchronized h_2 c() {
        Context app = ActivityThread.currentApplication();
        if (instance == null || instance.context != app) instance = new h_2(app);
        return instance;
    }

    /** checkNotDeleted */
    public void a() {
        if (context == null) throw new IllegalStateException("FirebaseApp was deleted");
    }

    public class Components {
        private final Map<Class<?>, Object> made = new HashMap<>();

        /** get: one instance of each component for this app */
        public synchronized <T> T a(Class<T> type) {
            Object component = made.get(type);
            if (component == null) {
                try {
                    component = type.getConstructor(Context.class).newInstance(context);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("No component " + type.getName(), e);
                }
                made.put(type, component);
            }
            return type.cast(component);
        }
    }
}
