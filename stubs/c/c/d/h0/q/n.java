// Stand-in for Remote Config's ConfigMetadataClient: the settings kept in shared preferences.
package c.c.d.h0.q;

import android.content.Context;
import android.content.SharedPreferences;

public class n {
    public final SharedPreferences a;

    public n(Context context) {
        a = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }
}
