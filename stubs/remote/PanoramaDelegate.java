// Stand-in for the Maps SDK's remote Street View fragment delegate (a library internal binder
// proxy).
package remote;

import android.os.IBinder;

public class PanoramaDelegate extends RemoteProxy {
    public PanoramaDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate");
    }
}
