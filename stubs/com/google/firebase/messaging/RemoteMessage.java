// Stand-in for Firebase Cloud Messaging's RemoteMessage, which can't be had here: one received
// push message, with its notification part when it has one.
package com.google.firebase.messaging;

public class RemoteMessage {

    private final String messageId;
    private final String messageType;
    private final Notification notification;

    public RemoteMessage(String messageId, String messageType, Notification notification) {
        this.messageId = messageId;
        this.messageType = messageType;
        this.notification = notification;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        public Notification(String title, String body) {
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
}
