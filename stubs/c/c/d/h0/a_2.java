// Stand-in for Remote Config's setConfigSettingsAsync body under its obfuscated name: stores the
// minimum fetch interval where the fetch handler reads it.
package c.c.d.h0;

import java.util.concurrent.Callable;

public class a_2 implements Callable<Void> {
    private final j config;
    private final o settings;

    public a_2(j config, o settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}
