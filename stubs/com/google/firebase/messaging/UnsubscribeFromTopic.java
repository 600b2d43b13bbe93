// Stand-in for Firebase Cloud Messaging's unsubscribeFromTopic step: unsubscribes the topic
// subscriber from the topic.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class UnsubscribeFromTopic implements SuccessContinuation<TopicsSubscriber, Void> {
    private final String topic;

    public UnsubscribeFromTopic(String topic) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(TopicsSubscriber subscriber) {
        return subscriber.unsubscribeFromTopic(topic);
    }
}
