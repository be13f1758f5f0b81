// Stand-in for the chat SDK's logger (the SDK talks to its vendor's server, which is not here).
package org.brarotro.mobile.messaging.logging;

import android.util.Log;

public final class MobileMessagingLogger {
    private MobileMessagingLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
