// Stand-in for Play services' location entry point.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.location.zzce;

/**
 * Gives only settings clients, not fused location clients.
 */
public final class LocationServices {
    private LocationServices() {
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new zzce(activity);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
