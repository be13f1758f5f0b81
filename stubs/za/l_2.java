// Stand-in for Remote Config's real-time update client (a library internal), as reached by the
// tree's merged listener: d marks the stream as stopped, g passes an error on to its listeners.
package za;

import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.LinkedHashSet;
import java.util.Set;

public class l_2 {
    public boolean d;
    public final Set<ConfigUpdateListener> listeners = new LinkedHashSet<>();

    public synchronized void g(FirebaseRemoteConfigException error) {
        for (ConfigUpdateListener listener : listeners) {
            listener.onError(error);
        }
    }
}
