package location.callback;

import android.os.IBinder;

/**
 * Binder proxy for LocationListener, built from an IBinder and a descriptor string.
 */
public final class LocationListenerProxy extends com.google.android.gms.internal.location.zza implements LocationListener {
    @Override
    public final void onLocationEnded() {
        throw null;
    }

    public LocationListenerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
