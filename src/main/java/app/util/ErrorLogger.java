// The app's small helpers under one shortened name: AccountController's (activity check, secret
// input) and the shared string concatenation that DispatchHolder's library cases reach.
package app.util;

import android.app.Activity;

public final class ErrorLogger {
    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static String concatTriple(String a, String b, String c) {
        return a + b + c;
    }

    /** True while the activity is neither finishing nor destroyed. */
    public static boolean isActivityRunning(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** What the api secret hashes: the normalized phone number followed by the public key. */
    public static String buildSecretInput(String phoneNumber, String publicKey) {
        return phoneNumber + publicKey;
    }
}
