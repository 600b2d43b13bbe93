// Stand-in for Remote Config's RemoteConfigComponent under its obfuscated name.
package c.c.d.h0;

import android.content.Context;

public class p {
    private final j defaultConfig;

    public p(Context context) {
        defaultConfig = new j(context);
    }

    /** getDefault */
    public j c() {
        return defaultConfig;
    }
}
