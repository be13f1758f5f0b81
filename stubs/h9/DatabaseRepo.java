// Stand-in for a library internal: the realtime database's repo (its logger and connection).
package h9;

public class DatabaseRepo {
    public Logger logger = new Logger();
    public f9.PersistentConnection connection = new f9.PersistentConnection();

    // Stand-in for the database's log wrapper.
    public static class Logger {
        public void debug(String message, Throwable error) {
            android.util.Log.d("RepoOperation", message, error);
        }
    }
}
