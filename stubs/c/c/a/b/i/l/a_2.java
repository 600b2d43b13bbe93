// Stand-in for Play Billing's internal logger under its obfuscated name.
package c.c.a.b.i.l;

import android.util.Log;

public final class a_2 {
    private a_2() {}

    /** logWarn */
    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
