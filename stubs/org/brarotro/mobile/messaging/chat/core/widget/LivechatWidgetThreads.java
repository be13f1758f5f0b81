// Stand-in for the chat widget's thread list (JSON from the widget's page).
package org.brarotro.mobile.messaging.chat.core.widget;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class LivechatWidgetThreads {
    public static final Companion Companion = new Companion();
    public final List<LivechatWidgetThread> threads;

    public LivechatWidgetThreads(List<LivechatWidgetThread> threads) {
        this.threads = threads;
    }

    public static final class Companion {
        private Companion() {
        }

        public LivechatWidgetThreads parse$brarotro_mobile_messaging_android_chat_sdk_release(String json) {
            try {
                JSONArray array = new JSONObject(json).getJSONArray("threads");
                List<LivechatWidgetThread> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(LivechatWidgetThread.Companion
                            .parse$brarotro_mobile_messaging_android_chat_sdk_release(array.getJSONObject(i).toString()));
                }
                return new LivechatWidgetThreads(list);
            } catch (JSONException e) {
                throw new IllegalArgumentException("Invalid threads: " + json, e);
            }
        }
    }
}
