// Stand-in for a chat widget thread (JSON from the widget's page).
package org.brarotro.mobile.messaging.chat.core.widget;

import org.json.JSONException;
import org.json.JSONObject;

public class LivechatWidgetThread {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String status;

    public LivechatWidgetThread(String id, String status) {
        this.id = id;
        this.status = status;
    }

    public static final class Companion {
        private Companion() {
        }

        public LivechatWidgetThread parse$brarotro_mobile_messaging_android_chat_sdk_release(String json) {
            try {
                JSONObject o = new JSONObject(json);
                return new LivechatWidgetThread(o.getString("id"), o.optString("status", null));
            } catch (JSONException e) {
                throw new IllegalArgumentException("Invalid thread: " + json, e);
            }
        }

        public LivechatWidgetThread parseOrNull$brarotro_mobile_messaging_android_chat_sdk_release(String json) {
            try {
                return parse$brarotro_mobile_messaging_android_chat_sdk_release(json);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }
}
