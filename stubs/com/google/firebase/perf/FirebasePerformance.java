// Stand-in for Firebase Performance Monitoring: its traces go to Google's servers; here traces
// only measure time locally.
package com.google.firebase.perf;

import com.google.firebase.FirebaseApp;

public class FirebasePerformance {
    public static FirebasePerformance getInstance() {
        return FirebaseApp.getInstance().get(FirebasePerformance.class);
    }
}
