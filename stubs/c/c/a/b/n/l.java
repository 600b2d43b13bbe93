// Stand-in for Play services' TaskExecutors under its obfuscated name: a posts to the main looper.
package c.c.a.b.n;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class l {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private l() {}
}
