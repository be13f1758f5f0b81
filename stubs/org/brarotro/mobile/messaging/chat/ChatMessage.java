// Stand-in for one message of the in-app chat: what the user sent and when.
package org.brarotro.mobile.messaging.chat;

public final class ChatMessage {
    public final String text;
    public final long sentAt;

    public ChatMessage(String text, long sentAt) {
        this.text = text;
        this.sentAt = sentAt;
    }
}
