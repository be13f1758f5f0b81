// Stand-in for the Maps SDK's initializer: map rendering needs Google Play services, which this
// machine does not have; initialize only records the call.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean initialized;

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        initialized = true;
        return 0;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
