// Stand-in for Remote Config's ConfigFetchHandler.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    /** 12 hours */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    /** Settings */
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Context context, Executor executor) {
        this.executor = executor;
        frcMetadata = new ConfigMetadataClient(context);
    }
}
