// Stand-in for Play services' location settings client. Without Play services it asks the
// device's own LocationManager: the check succeeds when a provider the request needs is on
// (GPS for high accuracy, GPS or network otherwise); else it fails with a resolvable error whose
// resolution opens the system location settings, as the real client's dialog would.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    public SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean needGps = false;
        for (LocationRequest r : request.getLocationRequests()) {
            needGps |= r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
        if (needGps ? gps : (gps || network)) {
            return Tasks.forResult(new LocationSettingsResponse(gps, network));
        }
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(
                new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are off", resolution)));
    }
}
