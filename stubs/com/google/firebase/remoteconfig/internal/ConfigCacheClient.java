// Stand-in for Remote Config's ConfigCacheClient: holds one config container in memory.
package com.google.firebase.remoteconfig.internal;

import c.c.a.b.n.j;

public class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized j<ConfigContainer> put(ConfigContainer value) {
        container = value;
        return c.c.a.b.d.a_2.W(value);
    }

    public j<ConfigContainer> get() {
        return c.c.a.b.d.a_2.W(current());
    }

    public synchronized ConfigContainer current() {
        return container;
    }
}
