// Stand-in for the chat SDK's handler of a tapped chat notification.
package org.brarotro.mobile.messaging.chat.core;

import org.brarotro.mobile.messaging.Message;

public interface RalneVikNotificationInteractionHandler {
    void onNotificationInteracted(Message message);
}
