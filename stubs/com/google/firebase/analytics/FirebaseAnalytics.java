// Stand-in for Firebase Analytics: events need Google's servers, so logEvent records each event
// (name and parameters) in memory, where tests can read them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;

import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement client every event goes through. */
    public final zzdf a = new zzdf();

    private final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.zza(name, params);
    }

    /** The names of the events logged so far, oldest first. */
    public List<String> getLoggedEventNames() {
        return a.names;
    }
}
