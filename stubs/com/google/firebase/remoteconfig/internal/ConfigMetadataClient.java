// Stand-in for Remote Config's ConfigMetadataClient: the settings kept in shared preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(Context context) {
        frcMetadata = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }
}
