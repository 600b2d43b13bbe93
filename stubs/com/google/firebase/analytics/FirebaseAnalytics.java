// Stand-in for Firebase Analytics: no analytics backend here, so logged events are kept in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    /** The measurement client that the app's inlined logEvent calls. */
    public final Measurement measurement = new Measurement();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        // The context is ignored.
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
    }

    public static class Measurement {
        /** Logged events: name and parameters. */
        public final List<Bundle> events = new ArrayList<>();

        /** The call that FirebaseAnalytics.logEvent(name, params) makes, the origin null. */
        public void logEvent(String origin, String name, Bundle params, boolean a, boolean b, Long timestamp) {
            Bundle event = new Bundle(params == null ? new Bundle() : params);
            event.putString("event_name", name);
            events.add(event);
        }
    }
}
