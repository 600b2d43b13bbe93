// Stand-in for FirebaseCrashlytics under the obfuscated name MainActivity uses: the same object
// as com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().
package c.c.d.s;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class i extends FirebaseCrashlytics {
    /** getInstance */
    public static i a() {
        return (i) FirebaseCrashlytics.getInstance();
    }

    /** recordException */
    public void b(Throwable throwable) {
        recordException(throwable);
    }
}
