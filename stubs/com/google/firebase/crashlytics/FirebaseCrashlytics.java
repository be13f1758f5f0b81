// Stand-in for Firebase Crashlytics: crash reports need Google's servers; this keeps what the app
// logs and records in memory.
package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    public final List<String> logs = new ArrayList<>();
    public final List<Throwable> recorded = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
    }

    public void log(String message) {
        logs.add(message);
    }

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
    }
}
