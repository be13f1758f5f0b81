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
        if (app == null) {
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

    /** Clears every app; tests start from a fresh registry with it. */
    public static synchronized void clearInstancesForTest() {
        APPS.clear();
    }
}
