// Stand-in for Firebase Cloud Messaging's client: registration needs Google's servers, so the
// token is made once on the device and kept in the app's SharedPreferences.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final FirebaseApp app;
    /** The executor token work runs on. */
    public final Executor f = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "firebase-messaging");
        t.setDaemon(true);
        return t;
    });

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        f.execute(() -> {
            try {
                source.setResult(blockingGetToken());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** The stored token, made and stored on first use. */
    public synchronized String blockingGetToken() {
        SharedPreferences prefs = app.getApplicationContext()
                .getSharedPreferences("com.google.android.gms.appid", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            // Firebase's registration tokens come from its servers and are far longer; this one is
            // 24 random bytes written as 48 lowercase hex digits.
            byte[] bytes = new byte[24];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            token = sb.toString();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
