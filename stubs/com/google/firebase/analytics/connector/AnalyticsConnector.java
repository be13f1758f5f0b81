// Stand-in for Firebase's analytics connector (how other Firebase SDKs log analytics events).
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
