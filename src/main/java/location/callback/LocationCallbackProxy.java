/*
 * Binder proxy that LocationCallbackStub.asInterface returns when the binder has no local
 * LocationCallback. Every callback method here throws rather than forwarding the call, so using
 * the proxy to deliver a callback fails.
 */
package location.callback;

import android.os.IBinder;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackProxy extends com.google.android.gms.internal.location.zza implements LocationCallback {
    @Override
    public final void onLocationFinished() {
        throw null;
    }

    // The app gets location callbacks in its own process only; nothing is sent over a binder.
    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        throw new UnsupportedOperationException("remote callback");
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        throw new UnsupportedOperationException("remote callback");
    }

    /**
     * The descriptor string is handed to the base class together with the remote binder.
     */
    public LocationCallbackProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
