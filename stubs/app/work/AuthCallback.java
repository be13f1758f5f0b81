// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (androidx.work's logger). Compile-only.
package app.work;

public abstract class AuthCallback {
    public int level;

    public static AuthCallback instance() {
        throw new UnsupportedOperationException("library internal");
    }

    public abstract void debug(String tag, String message);

    public abstract void warning(String tag, String message);

    public abstract void error(String tag, String message, Throwable error);
}
