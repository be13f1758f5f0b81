/*
 * Receiving side of the location callback binder interface. Subclasses implement the three
 * callbacks, and zza routes each incoming transaction code to one of them after reading its
 * parcelable argument. asInterface turns a binder into a LocationCallback. It prefers an
 * implementation living in this process and otherwise wraps the binder in LocationCallbackProxy
 * under the same interface descriptor.
 */
package location.callback;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub extends com.google.android.gms.internal.location.zzb implements LocationCallback {
    public static LocationCallback asInterface(IBinder iBinder) {
        // queryLocalInterface returns an object only when this process registered one for the
        // binder under this descriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
        if (queryLocalInterface instanceof LocationCallback) {
            return (LocationCallback) queryLocalInterface;
        }
        return new LocationCallbackProxy(iBinder, "com.google.android.gms.location.ILocationCallback");
    }

    // Dispatches incoming binder transactions by code: 1 result, 2 availability, 3 finished.
    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            // The parcelable is read before the callback runs, so the subclass receives the
            // decoded LocationResult.
            LocationResult locationResult = (LocationResult) zzc.zza(data, LocationResult.CREATOR);
            zzc.zzb(data);
            onLocationResult(locationResult);
        } else {
            if (code == 2) {
                LocationAvailability locationAvailability = (LocationAvailability) zzc.zza(data, LocationAvailability.CREATOR);
                zzc.zzb(data);
                onLocationAvailability(locationAvailability);
                return true;
            }
            if (code != 3) {
                // Any code other than 1, 2 or 3 returns false, reporting the transaction as not
                // handled.
                return false;
            }
            // Code 3 carries no payload, so nothing is read from data.
            onLocationFinished();
        }
        return true;
    }

    public LocationCallbackStub(String str) {
        super(str);
    }
}
