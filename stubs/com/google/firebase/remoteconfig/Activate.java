// Stand-in for Remote Config's activate step: the fetched config becomes the activated one; true
// when it was newer than the activated config.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Activate implements SuccessContinuation<Void, Boolean> {
    private final FirebaseRemoteConfig config;

    public Activate(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        ConfigContainer fetched = config.fetchHandler.fetchedConfigsCache.current();
        ConfigContainer active = config.activatedConfigsCache.current();
        if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) {
            return Tasks.forResult(false);
        }
        // Remote Config then also clears the fetched cache; this stub keeps it.
        config.activatedConfigsCache.put(fetched);
        return Tasks.forResult(true);
    }
}
