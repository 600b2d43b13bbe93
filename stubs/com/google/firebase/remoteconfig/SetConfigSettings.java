// Stand-in for Remote Config's setConfigSettingsAsync body: stores the minimum fetch interval where
// the fetch handler reads it.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public class SetConfigSettings implements Callable<Void> {
    private final FirebaseRemoteConfig config;
    private final FirebaseRemoteConfigSettings settings;

    public SetConfigSettings(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.fetchHandler.frcMetadata.frcMetadata.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}
