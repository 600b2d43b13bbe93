// Stand-in for Remote Config's ConfigCacheClient: holds one config container in memory.
package c.c.d.h0.q;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class e {
    private k container;

    /** put */
    public synchronized Task<k> c(k value) {
        container = value;
        return Tasks.forResult(value);
    }

    /** get */
    public Task<k> b() {
        return Tasks.forResult(current());
    }

    public synchronized k current() {
        return container;
    }
}
