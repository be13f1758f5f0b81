// Stand-in for Play services' connection error texts (a library internal): c gives the message
// for a status code, b the text of the button that resolves it.
package com.google.android.gms.common.internal;

import android.content.Context;

public final class r {
    private r() {
    }

    public static String c(Context context, int status) {
        switch (status) {
            case 1:
                return "This app won't run without Google Play services, which are missing from your device.";
            case 2:
                return "This app won't run unless you update Google Play services.";
            case 3:
                return "This app won't run unless you enable Google Play services.";
            default:
                return "Google Play services are not available (error " + status + ").";
        }
    }

    public static String b(Context context, int status) {
        switch (status) {
            case 1:
                return "Install";
            case 2:
                return "Update";
            case 3:
                return "Enable";
            default:
                return "OK";
        }
    }
}
