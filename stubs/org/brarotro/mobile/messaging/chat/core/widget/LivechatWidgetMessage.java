// Stand-in for a chat widget message event (JSON from the widget's page).
package org.brarotro.mobile.messaging.chat.core.widget;

import org.json.JSONObject;

public class LivechatWidgetMessage {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String text;

    public LivechatWidgetMessage(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public static final class Companion {
        private Companion() {
        }

        public LivechatWidgetMessage parseOrNull$brarotro_mobile_messaging_android_chat_sdk_release(String json) {
            try {
                JSONObject o = new JSONObject(json);
                return new LivechatWidgetMessage(o.optString("id", null), o.optString("message", null));
            } catch (Exception e) {
                return null;
            }
        }
    }
}
