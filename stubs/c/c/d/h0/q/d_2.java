// Stand-in for Remote Config's fetch-if-cache-expired step under its obfuscated name. No Remote
// Config server can be reached here, so a fetch brings an empty config stamped with the time; a
// fetched config younger than the minimum interval is kept instead.
package c.c.d.h0.q;

import c.c.a.b.n.j;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONObject;

public class d_2 implements Continuation<k, j<k>> {
    private final l handler;
    private final long minimumFetchIntervalSeconds;

    public d_2(l handler, long minimumFetchIntervalSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public j<k> then(Task<k> cached) throws Exception {
        Date now = new Date();
        k last = cached.isSuccessful() ? cached.getResult() : null;
        if (last != null && now.getTime() - last.b.getTime() < minimumFetchIntervalSeconds * 1000L) {
            return c.c.a.b.d.a_2.W(last);
        }
        return handler.e.c(new k(new JSONObject(), now, new JSONArray(), new JSONObject()));
    }
}
