// Stand-in for the Maps SDK's remote map fragment delegate (a library internal binder proxy).
package remote;

import android.os.IBinder;

public class MapDelegate extends RemoteProxy {
    public MapDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }
}
