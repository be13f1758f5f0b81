// Stand-in for Firebase's component runtime: makes the stand-in component an app asks for.
package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

final class Components {
    private Components() {
    }

    static Object create(FirebaseApp app, Class<?> type) {
        if (type == FirebaseCrashlytics.class) {
            return new FirebaseCrashlytics();
        }
        if (type == FirebasePerformance.class) {
            return new FirebasePerformance();
        }
        if (type == FirebaseInstallationsApi.class || type == FirebaseInstallations.class) {
            return new FirebaseInstallations(app);
        }
        if (type == RemoteConfigComponent.class) {
            return new RemoteConfigComponent(app);
        }
        return null;
    }
}
