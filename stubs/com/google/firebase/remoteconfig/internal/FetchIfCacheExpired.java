// Stand-in for Remote Config's fetch-if-cache-expired step. The Remote Config server is stood in
// for by the parameters published in remote-config.tsv under stub.root (stubs/server): a fetch
// brings them, stamped with the time, or an empty config without the file; a fetched config
// younger than the minimum interval is kept instead.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONObject;

public class FetchIfCacheExpired implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalSeconds;

    public FetchIfCacheExpired(ConfigFetchHandler handler, long minimumFetchIntervalSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) throws Exception {
        Date now = new Date();
        ConfigContainer last = cached.isSuccessful() ? cached.getResult() : null;
        if (last != null && now.getTime() - last.fetchTime.getTime() < minimumFetchIntervalSeconds * 1000L) {
            return Tasks.forResult(last);
        }
        return handler.fetchedConfigsCache.put(new ConfigContainer(published(), now, new JSONArray(), new JSONObject()));
    }

    /** The published parameters: a line each, the key, a tab and the value; '#' lines are notes. */
    private static JSONObject published() throws Exception {
        JSONObject values = new JSONObject();
        File file = new File(System.getProperty("stub.root", "stubs/server"), "remote-config.tsv");
        if (!file.isFile()) return values;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            int tab = line.indexOf('\t');
            if (!line.startsWith("#") && tab > 0) values.put(line.substring(0, tab), line.substring(tab + 1));
        }
        return values;
    }
}
