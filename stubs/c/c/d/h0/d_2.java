// Stand-in for Remote Config's activate step under its obfuscated name: the fetched config becomes
// the activated one; true when it was newer than the activated config.
package c.c.d.h0;

import c.c.d.h0.q.k;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class d_2 implements SuccessContinuation<Void, Boolean> {
    private final j config;

    public d_2(j config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        k fetched = config.g.e.current();
        k active = config.e.current();
        if (fetched == null || (active != null && !fetched.b.after(active.b))) {
            return Tasks.forResult(false);
        }
        config.e.c(fetched);
        return Tasks.forResult(true);
    }
}
