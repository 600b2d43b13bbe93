// Stand-in for Firebase Cloud Messaging's unsubscribeFromTopic step under its obfuscated name.
package c.c.d.f0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.TopicsSubscriber;

public class u implements SuccessContinuation<TopicsSubscriber, Void> {
    private final String topic;

    public u(String topic) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(TopicsSubscriber subscriber) {
        return subscriber.unsubscribeFromTopic(topic);
    }
}
