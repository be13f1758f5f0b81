// Stand-in for the chat SDK's message: id, body and custom payload; chat messages carry the
// "isChat" flag in the payload.
package org.brarotro.mobile.messaging;

import org.json.JSONObject;

public class Message {
    private final String messageId;
    private final String body;
    private final JSONObject customPayload;

    public Message(String messageId, String body, JSONObject customPayload) {
        this.messageId = messageId;
        this.body = body;
        this.customPayload = customPayload;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getBody() {
        return body;
    }

    public JSONObject getCustomPayload() {
        return customPayload;
    }

    public boolean isChatMessage() {
        return customPayload != null && customPayload.optBoolean("isChat", false);
    }
}
