// Stands for a library internal: Crashlytics' analytics event logger; reached only from app.push.ClientAdapter.
package app.core;

import android.os.Bundle;

public interface EventSink {
    void logAnalyticsEvent(String origin, String name, Bundle params);
}
