package location.callback;

import android.location.Location;
import android.os.IBinder;

/**
 * Binder proxy for LocationListener, built from an IBinder and a descriptor string.
 */
public final class LocationListenerProxy extends com.google.android.gms.internal.location.zza implements LocationListener {
    @Override
    public final void onLocationEnded() {
        throw null;
    }

    // The app gets location updates in its own process only; nothing is sent over a binder.
    @Override
    public final void onLocationChanged(Location location) {
        throw new UnsupportedOperationException("remote callback");
    }

    public LocationListenerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
