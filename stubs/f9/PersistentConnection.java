// Stand-in for a library internal: the realtime database's persistent connection. Compile-only:
// with no server there is never a connection, so nothing is sent.
package f9;

public class PersistentConnection {
    public h9.DatabaseRepo.Logger logger = new h9.DatabaseRepo.Logger();
    public String appCheckToken;

    public boolean isConnected() {
        return false;
    }

    public void sendAppCheckToken(boolean restoreStateAfterComplete) {
    }

    public void sendAction(String action, boolean isSensitive, java.util.Map<String, Object> data, Object onComplete) {
    }
}
