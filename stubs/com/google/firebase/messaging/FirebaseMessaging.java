// Stand-in for Firebase Cloud Messaging's client: the task of its topic subscriber, on which the
// app runs the SubscribeToTopic and UnsubscribeFromTopic steps.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public final Task<TopicsSubscriber> topicsSubscriberTask = Tasks.forResult(new TopicsSubscriber());

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }
}
