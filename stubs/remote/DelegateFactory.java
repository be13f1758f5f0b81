// Stand-in for the Maps SDK's remote creator (a library internal): the map and panorama delegates
// live in the Play services APK, which this machine does not have, so getting the creator fails
// as it does on a device without Play services.
package remote;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class DelegateFactory {
    public static DelegateFactory getInstance(Context context) throws GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
    }

    public abstract MapDelegate createMapDelegate(IObjectWrapper activity) throws RemoteException;

    public abstract PanoramaDelegate createPanoramaDelegate(IObjectWrapper activity) throws RemoteException;
}
