// Stand-in for Firebase Cloud Messaging's subscribeToTopic step: subscribes the topic subscriber
// to the topic.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class SubscribeToTopic implements SuccessContinuation<TopicsSubscriber, Void> {
    private final String topic;

    public SubscribeToTopic(String topic) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(TopicsSubscriber subscriber) {
        return subscriber.subscribeToTopic(topic);
    }
}
