// Stand-in for Remote Config's setDefaultsAsync continuation under its obfuscated name.
package c.c.d.h0;

import c.c.d.h0.q.k;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class c_2 implements SuccessContinuation<k, Void> {
    public static final c_2 a = new c_2();

    @Override
    public Task<Void> then(k container) {
        return Tasks.forResult(null);
    }
}
