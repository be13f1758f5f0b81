// Stand-in for Firebase Realtime Database's log wrapper (a library internal).
package database;

import android.util.Log;

public class DbLogger {
    public void debug(String message, Throwable error) {
        Log.d("RepoOperation", message, error);
    }
}
