package location.callback;

import android.os.IBinder;

/**
 * Binder proxy that asInterface returns when the binder holds no local LocationCallback.
 */
public final class LocationCallbackProxy extends com.google.android.gms.internal.location.zza implements LocationCallback {
    @Override
    public final void onLocationFinished() {
        throw null;
    }

    public LocationCallbackProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
