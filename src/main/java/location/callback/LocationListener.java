/*
 * Binder interface for receiving location updates and an end signal.
 */
package location.callback;

import android.location.Location;
import android.os.IInterface;

public interface LocationListener extends IInterface {
    void onLocationChanged(Location location);

    void onLocationEnded();
}
