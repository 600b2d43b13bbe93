// Stand-in for FirebaseApp: the default app of the running application, with the component
// registry the app's inlined Remote Config code asks for.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static FirebaseApp instance;

    public final Context context;
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** The default app of the running application */
    public static synchronized FirebaseApp getInstance() {
        Context app = ActivityThread.currentApplication();
        // Makes the default app on first use or on a new application; Firebase throws unless
        // initializeApp ran.
        if (instance == null || instance.context != app) instance = new FirebaseApp(app);
        return instance;
    }

    public void checkNotDeleted() {
        if (context == null) throw new IllegalStateException("FirebaseApp was deleted");
    }

    public class ComponentRuntime {
        private final Map<Class<?>, Object> made = new HashMap<>();

        /** One instance of each component for this app */
        public synchronized <T> T get(Class<T> type) {
            Object component = made.get(type);
            if (component == null) {
                try {
                    // Builds any class with a public Context constructor; Firebase returns only
                    // registered components.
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
