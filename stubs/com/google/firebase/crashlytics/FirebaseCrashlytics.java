// Stand-in for Firebase Crashlytics: there is no crash-report backend here, so recorded
// exceptions are kept in memory and printed.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new c.c.d.s.i();
    /** What has been reported, oldest first. */
    public final List<Throwable> recorded = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        // A null throwable is recorded and printed; Crashlytics ignores it.
        recorded.add(throwable);
        System.err.println("crash report: " + throwable);
    }
}
