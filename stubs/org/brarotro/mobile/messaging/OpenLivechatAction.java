// Stand-in for the chat SDK's "open chat" action carried by a message ("openLiveChat" in its
// custom payload, optionally with a keyword).
package org.brarotro.mobile.messaging;

public class OpenLivechatAction {
    private final String keyword;

    public OpenLivechatAction(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public static OpenLivechatAction parseFrom(Message message) {
        if (message == null || message.getCustomPayload() == null
                || !message.getCustomPayload().has("openLiveChat")) {
            return null;
        }
        return new OpenLivechatAction(message.getCustomPayload().optString("keyword", null));
    }

    @Override
    public String toString() {
        return "OpenLivechatAction{keyword=" + keyword + "}";
    }
}
