// Stand-in for Firebase Cloud Messaging's message: the bundle the push carries, read as a data map,
// a message id and an optional notification (title, body ...). Tests build one with the Builder
// or from a bundle, as the host does.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    /** The bundle the message arrived with. */
    public Bundle a;
    private Map<String, String> data;
    /** The notification part, read from the bundle's "gcm.n." keys on first use. */
    public Notification c;

    public RemoteMessage(Bundle bundle) {
        this.a = bundle;
    }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : a.keySet()) {
                Object value = a.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }

    public String getMessageId() {
        String id = a.getString("google.message_id");
        return id != null ? id : a.getString("message_id");
    }

    /** The message as the intent it arrived in: its bundle as extras. */
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtras(a);
        return intent;
    }

    public String getFrom() {
        return a.getString("from");
    }

    public Notification getNotification() {
        // A notification exists here only when a gcm.n.title or gcm.n.body key is present; the
        // gcm.n.e flag that setNotification writes is never read.
        if (c == null && a.getString("gcm.n.title") != null || c == null && a.getString("gcm.n.body") != null) {
            Notification n = new Notification();
            n.title = a.getString("gcm.n.title");
            n.body = a.getString("gcm.n.body");
            n.icon = a.getString("gcm.n.icon");
            n.clickAction = a.getString("gcm.n.click_action");
            n.imageUrl = a.getString("gcm.n.image");
            c = n;
        }
        return c;
    }

    public static class Notification {
        public String title;
        public String body;
        public String icon;
        public String clickAction;
        public String imageUrl;

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getIcon() {
            return icon;
        }

        public String getClickAction() {
            return clickAction;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    public static final class Builder {
        private final Bundle bundle = new Bundle();

        public Builder(String to) {
            bundle.putString("google.to", to);
        }

        public Builder setMessageId(String messageId) {
            bundle.putString("google.message_id", messageId);
            return this;
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            for (Map.Entry<String, String> e : data.entrySet()) {
                bundle.putString(e.getKey(), e.getValue());
            }
            return this;
        }

        /**
         * Firebase's RemoteMessage.Builder has no setNotification; this stub adds it, writing the
         * gcm.n. keys that getNotification reads.
         */
        public Builder setNotification(String title, String body) {
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
            bundle.putString("gcm.n.e", "1");
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new Bundle(bundle));
        }
    }
}
