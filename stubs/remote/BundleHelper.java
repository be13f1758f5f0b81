// Stand-in for the Maps SDK's bundle helper (a library internal): copies the map state between
// the fragment's bundle and the one sent to the remote side.
package remote;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleHelper {
    private BundleHelper() {
    }

    public static void copy(Bundle from, Bundle to) {
        if (from == null || to == null) {
            return;
        }
        Bundle state = from.getBundle("map_state");
        if (state != null) {
            to.putBundle("map_state", state);
        }
    }

    public static void putParcelable(Bundle bundle, String key, Parcelable value) {
        bundle.putParcelable(key, value);
    }
}
