// Stand-in for FirebaseRemoteConfigSettings.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    /**
     * The second argument is ignored and no fetch timeout is kept, unlike Firebase's settings,
     * which hold one.
     */
    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        minimumFetchIntervalInSeconds = builder.minimumFetchInterval;
    }

    public static class Builder {
        /** In seconds */
        public long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;

        public Builder() {}
    }
}
