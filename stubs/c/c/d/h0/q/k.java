// Stand-in for Remote Config's ConfigContainer under its obfuscated name: values and fetch time.
package c.c.d.h0.q;

import java.util.Date;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class k {
    /** Fetch time of the defaults */
    public static final Date f = new Date(0L);

    public final JSONObject a;
    public final Date b;

    public k(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization) throws JSONException {
        a = new JSONObject(configs.toString());
        b = fetchTime;
    }
}
