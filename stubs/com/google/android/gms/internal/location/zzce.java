// Stand-in for Play services' settings client implementation (a library internal), made with an
// activity.
package com.google.android.gms.internal.location;

import android.app.Activity;

import com.google.android.gms.location.SettingsClient;

public final class zzce extends SettingsClient {
    public zzce(Activity activity) {
        super(activity);
    }
}
