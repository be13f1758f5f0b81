// Stand-in for the chat SDK's in-app chat. The real chat is a conversation with agents on the
// vendor's server, which is not here: this one keeps what the user sends on the device and shows
// it back in the chat view; nobody answers.
package org.brarotro.mobile.messaging.chat;

import android.content.Context;

import java.util.List;

public abstract class RalneVik {
    private static RalneVikImpl instance;

    public static synchronized RalneVik getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.b != app) {
            instance = new RalneVikImpl(app);
        }
        return instance;
    }

    public abstract void activate();

    public abstract boolean isActivated();

    /** Keeps a message the user sends. Blank text is not sent. */
    public abstract boolean sendMessage(String text);

    public abstract List<ChatMessage> getMessages();

    public abstract void addListener(Listener listener);

    public abstract void removeListener(Listener listener);

    public interface Listener {
        void onMessagesChanged(List<ChatMessage> messages);
    }
}
