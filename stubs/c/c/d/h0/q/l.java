// Stand-in for Remote Config's ConfigFetchHandler under its obfuscated name.
package c.c.d.h0.q;

import android.content.Context;
import java.util.concurrent.Executor;

public class l {
    /** Default minimum fetch interval: 12 hours. */
    public static final long i = 43200L;

    public final Executor c_4;
    /** Fetched config */
    public final e e = new e();
    /** Settings */
    public final n g;

    public l(Context context, Executor executor) {
        c_4 = executor;
        g = new n(context);
    }
}
