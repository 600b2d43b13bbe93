// Stand-in for FirebaseRemoteConfig: getString answers with the activated
// value that a fetch brought (the parameters published in stubs/server/remote-config.tsv), else with
// the default the app set (or "" for a key without one).
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final Context context;
    /** Background executor; here the caller's thread. */
    public final Executor executor = Runnable::run;
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;

    public FirebaseRemoteConfig(Context context) {
        this.context = context;
        fetchHandler = new ConfigFetchHandler(context, executor);
    }

    public String getString(String key) {
        for (ConfigCacheClient cache : new ConfigCacheClient[] {activatedConfigsCache, defaultConfigsCache}) {
            ConfigContainer container = cache.current();
            if (container != null && container.configsJson.has(key)) return container.configsJson.optString(key);
        }
        return "";
    }
}
