// Stand-in for Firebase Realtime Database's persistent connection (a library internal): there is
// no server here, so it never connects.
package connection;

import java.util.Map;

import database.DbLogger;

public class PersistentLink {
    public final DbLogger logger = new DbLogger();
    public String authToken;

    public boolean isConnected() {
        return false;
    }

    public void sendAuth(boolean restoreState) {
    }

    public void sendAction(String action, boolean isSensitive, Map<String, Object> data, Object onComplete) {
    }
}
