// Stand-in for Firebase Cloud Messaging's client: c() = getInstance, h = the task of its topic
// subscriber, on which the app runs the subscribe (c.c.d.f0.t) and unsubscribe (c.c.d.f0.u) steps.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** topicsSubscriberTask */
    public final Task<TopicsSubscriber> h = Tasks.forResult(new TopicsSubscriber());

    /** getInstance */
    public static FirebaseMessaging c() {
        return INSTANCE;
    }
}
