// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), whose service
// can't be reached here; written from the app's calls.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A push message: the sender, the data map and an optional notification (title, body). A run or
 * test builds one with the Builder and hands it to the service's onMessageReceived, e.g.
 * {@code Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new
 * RemoteMessage.Builder("sender").addData("screen_type", "JobDetail").addData("job_id", "42")
 * .setNotification("Title", "Body").build())}.
 */
public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data;
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    /** The data payload, empty when the message has none. */
    public Map<String, String> getData() {
        return data;
    }

    /** The notification payload, or null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Builder {

        private final String from;
        private final Map<String, String> data = new LinkedHashMap<>();
        private Notification notification;

        public Builder(String from) {
            this.from = from;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setNotification(String title, String body) {
            notification = new Notification(title, body);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(from, Collections.unmodifiableMap(new LinkedHashMap<>(data)), notification);
        }
    }
}
