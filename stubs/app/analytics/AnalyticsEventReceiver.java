// Stand-in for a library internal (renamed), reached only by app.multi.DispatchHolder's library
// cases (Crashlytics' analytics event receiver). Compile-only.
package app.analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
