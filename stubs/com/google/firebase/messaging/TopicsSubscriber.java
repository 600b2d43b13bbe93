// Stand-in for Firebase Cloud Messaging's topic subscriber: keeps this device's topic
// subscriptions. A topic name must match FCM's rule [a-zA-Z0-9-_.~%]{1,900}.
package com.google.firebase.messaging;

import c.c.a.b.n.j;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class TopicsSubscriber {
    private static final Pattern TOPIC = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private final Set<String> topics = new LinkedHashSet<>();

    public j<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(check(topic));
        }
        return c.c.a.b.d.a_2.W(null);
    }

    public j<Void> unsubscribeFromTopic(String topic) {
        synchronized (topics) {
            topics.remove(check(topic));
        }
        return c.c.a.b.d.a_2.W(null);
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
