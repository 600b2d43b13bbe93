// Stand-in for FirebaseRemoteConfig under its obfuscated name: getString answers with the activated
// value that a fetch brought (the parameters published in stubs/server/remote-config.tsv), else with
// the default the app set (or "" for a key without one).
package c.c.d.h0;

import android.content.Context;
import c.c.d.h0.q.e;
import c.c.d.h0.q.k;
import c.c.d.h0.q.l;
import java.util.concurrent.Executor;

public class j {
    public final Context a;
    /** Background executor; here the caller's thread. */
    public final Executor c_4 = Runnable::run;
    /** Activated config */
    public final e e = new e();
    /** Defaults */
    public final e f = new e();
    /** Fetch handler */
    public final l g;

    public j(Context context) {
        a = context;
        g = new l(context, c_4);
    }

    /** getString */
    public String b(String key) {
        for (e cache : new e[] {e, f}) {
            k container = cache.current();
            if (container != null && container.a.has(key)) return container.a.optString(key);
        }
        return "";
    }
}
