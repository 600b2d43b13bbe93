// Stand-in for Remote Config's continuations after a fetch and after setDefaultsAsync: drop the
// stored container.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DiscardContainer implements SuccessContinuation<ConfigContainer, Void> {
    public static final DiscardContainer INSTANCE = new DiscardContainer();

    @Override
    public Task<Void> then(ConfigContainer container) {
        return Tasks.forResult(null);
    }
}
