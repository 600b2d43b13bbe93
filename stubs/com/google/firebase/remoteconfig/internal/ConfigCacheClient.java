// Stand-in for Remote Config's ConfigCacheClient: holds one config container in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private ConfigContainer container;

    /**
     * Memory only, unlike Firebase's ConfigCacheClient, which also writes the container to disk.
     */
    public synchronized Task<ConfigContainer> put(ConfigContainer value) {
        container = value;
        return Tasks.forResult(value);
    }

    public Task<ConfigContainer> get() {
        return Tasks.forResult(current());
    }

    public synchronized ConfigContainer current() {
        return container;
    }
}
