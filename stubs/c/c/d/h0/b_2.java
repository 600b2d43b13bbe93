// Stand-in for Remote Config's fetch continuation under its obfuscated name: drops the fetch
// response once it is stored.
package c.c.d.h0;

import c.c.d.h0.q.k;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class b_2 implements SuccessContinuation<k, Void> {
    public static final b_2 a = new b_2();

    @Override
    public Task<Void> then(k fetched) {
        return Tasks.forResult(null);
    }
}
