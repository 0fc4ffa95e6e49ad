package com.mk.overseas.sdk.api;

/**
 * Unread support messages, from AIHelp's message-arrival event.
 */
public interface OnAIHelpUnreadMessageListener {

    /**
     * Called each time the message-arrival event reports a count.
     */
    void onUnreadMessageCount(int unreadMessageCount);
}
