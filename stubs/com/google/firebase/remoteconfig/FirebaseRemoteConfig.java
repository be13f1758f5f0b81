// Stand-in for Firebase Remote Config. The real one fetches values from Google's servers; here
// the app's defaults (res/xml/remote_config_defaults, loaded by the app) are the values, and the
// "server" side is publish(...), which a test or run script uses to change values: the next
// fetch sees them, and the update listeners are told at once.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    public final Context context;
    /** The executor settings and cache work run on. */
    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "firebase-remote-config");
        t.setDaemon(true);
        return t;
    });
    /** The defaults, the last fetched and the active values. */
    public final za.ConfigCache defaultsCache = new za.ConfigCache();
    public final za.ConfigCache fetchedCache = new za.ConfigCache();
    public final za.ConfigCache activatedCache = new za.ConfigCache();
    /** Fetch settings (timeout, minimum interval). */
    public volatile i2.FetchSettings settings = new i2.FetchSettings();

    private final Map<String, String> serverValues = new HashMap<>();
    private final List<ConfigUpdateListener> listeners = new ArrayList<>();

    public FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().get(RemoteConfigComponent.class)
                .get(RemoteConfigComponent.DEFAULT_NAMESPACE);
    }

    /** Fetches the server's values into the fetched set. */
    public Task<Void> fetch() {
        synchronized (serverValues) {
            fetchedCache.putAll(serverValues);
        }
        return Tasks.forResult(null);
    }

    /** Makes the fetched values active; true when that changed the active values. */
    public Task<Boolean> activate() {
        Map<String, String> fetched = fetchedCache.values();
        boolean changed = !fetched.equals(activatedCache.values());
        if (changed) {
            activatedCache.replace(fetched);
        }
        return Tasks.forResult(changed);
    }

    public Task<Boolean> fetchAndActivate() {
        fetch();
        return activate();
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        return () -> {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        };
    }

    /**
     * The stand-in's server side: sets values on the "server"; listeners hear of the changed keys,
     * and the next fetch brings the values in.
     */
    public void publish(Map<String, String> values) {
        Set<String> changed = new HashSet<>();
        synchronized (serverValues) {
            for (Map.Entry<String, String> e : values.entrySet()) {
                if (!e.getValue().equals(serverValues.get(e.getKey()))) {
                    changed.add(e.getKey());
                }
                serverValues.put(e.getKey(), e.getValue());
            }
        }
        if (changed.isEmpty()) {
            return;
        }
        List<ConfigUpdateListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        ConfigUpdate update = new ConfigUpdate(changed);
        for (ConfigUpdateListener listener : copy) {
            listener.onUpdate(update);
        }
    }

    private String value(String key) {
        String value = activatedCache.get(key);
        return value != null ? value : defaultsCache.get(key);
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        String v = value.trim().toLowerCase();
        return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("y") || v.equals("on");
    }

    public long getLong(String key) {
        String value = value(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return DEFAULT_VALUE_FOR_LONG;
            }
        }
    }

    public double getDouble(String key) {
        String value = value(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }
}
