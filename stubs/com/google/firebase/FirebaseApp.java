// Stand-in for Firebase's app registry (com.google.firebase.FirebaseApp): the SDK needs Google's
// servers, so this keeps the application context and hands out the stand-in components.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> APPS = new HashMap<>();

    private final Context applicationContext;
    private final String name;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context context, String name) {
        Context app = context.getApplicationContext();
        this.applicationContext = app != null ? app : context;
        this.name = name;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        FirebaseApp app = APPS.get(DEFAULT_APP_NAME);
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new application object is a new process: its app replaces the old one.
        if (app == null || app.applicationContext != appContext) {
            app = new FirebaseApp(context, DEFAULT_APP_NAME);
            APPS.put(DEFAULT_APP_NAME, app);
        }
        return app;
    }

    public static synchronized FirebaseApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = APPS.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name
                    + " doesn't exist. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return app;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return name;
    }

    /** The app context, as the SDK's internal code reads it. */
    public Context getContext() {
        return applicationContext;
    }

    /** Checks the app is still in use (an app is never deleted here). */
    public void ensureActive() {
    }

    /** The key the SDKs put in the names of this app's persisted files. */
    public String persistenceKey() {
        return android.util.Base64.encodeToString(name.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }

    /** Returns this app's component of the given type, made on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            component = Components.create(this, type);
            if (component != null) {
                components.put(type, component);
            }
        }
        return (T) component;
    }
}
