// Stand-in for Remote Config's ConfigContainer: values and fetch time.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    public final JSONObject configsJson;
    public final Date fetchTime;

    /**
     * The experiments and personalization arguments are dropped here, while Firebase's container
     * keeps both.
     */
    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization) throws JSONException {
        configsJson = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
