// Stand-in for the chat SDK's in-app chat implementation: the sent messages are kept in the
// app's SharedPreferences. Fields b (context) and m (tap intent builder) and the accessors h()
// (the SDK core) and a() (activity starter) are the SDK's internal members the tree reads.
package org.brarotro.mobile.messaging.chat;

import android.content.Context;
import android.content.SharedPreferences;

import org.brarotro.mobile.messaging.MobileMessaging;
import org.brarotro.mobile.messaging.app.ActivityStarterWrapper;
import org.brarotro.mobile.messaging.app.ContentIntentWrapper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RalneVikImpl extends RalneVik {
    public final Context b;
    public ContentIntentWrapper m;
    private final SharedPreferences prefs;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private boolean activated;

    RalneVikImpl(Context context) {
        this.b = context;
        this.prefs = context.getSharedPreferences("org.brarotro.mobile.messaging.chat", 0);
    }

    @Override
    public synchronized void activate() {
        activated = true;
    }

    @Override
    public synchronized boolean isActivated() {
        return activated;
    }

    public MobileMessaging h() {
        return MobileMessaging.getInstance(b);
    }

    public ActivityStarterWrapper a() {
        return new ActivityStarterWrapper(b);
    }

    @Override
    public boolean sendMessage(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        List<ChatMessage> messages;
        synchronized (this) {
            JSONArray stored = load();
            try {
                stored.put(new JSONObject().put("text", text.trim()).put("sentAt", System.currentTimeMillis()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            prefs.edit().putString("messages", stored.toString()).apply();
            messages = parse(stored);
        }
        for (Listener listener : listeners) {
            listener.onMessagesChanged(messages);
        }
        return true;
    }

    @Override
    public synchronized List<ChatMessage> getMessages() {
        return parse(load());
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private JSONArray load() {
        try {
            return new JSONArray(prefs.getString("messages", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static List<ChatMessage> parse(JSONArray array) {
        List<ChatMessage> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) {
                list.add(new ChatMessage(o.optString("text"), o.optLong("sentAt")));
            }
        }
        return Collections.unmodifiableList(list);
    }
}
