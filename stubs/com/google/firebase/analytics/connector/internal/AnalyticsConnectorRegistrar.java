// Stand-in for Firebase's analytics connector registrar (a library internal): its component
// factory makes a connector that logs into the app's analytics stand-in.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static AnalyticsConnector _lambda$getComponents$0(Object container) {
        return (origin, name, params) -> FirebaseAnalytics
                .getInstance(FirebaseApp.getInstance().getApplicationContext()).logEvent(name, params);
    }
}
