// Stand-in for Firebase Cloud Messaging's topic subscriber: keeps this device's topic
// subscriptions. A topic name must match FCM's rule [a-zA-Z0-9-_.~%]{1,900}.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class TopicsSubscriber {
    private static final Pattern TOPIC = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private final Set<String> topics = new LinkedHashSet<>();

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(check(topic));
        }
        // The subscription is only local and completes at once; FCM's task completes after the
        // server call.
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        synchronized (topics) {
            topics.remove(check(topic));
        }
        return Tasks.forResult(null);
    }

    public boolean isSubscribed(String topic) {
        synchronized (topics) {
            return topics.contains(topic);
        }
    }

    private static String check(String topic) {
        if (topic != null && topic.startsWith("/topics/")) topic = topic.substring("/topics/".length());
        if (topic == null || !TOPIC.matcher(topic).matches()) {
            throw new IllegalArgumentException("Invalid topic name: " + topic + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}.");
        }
        return topic;
    }
}
